package com.mobvista.sdk.ad.Manager;

import java.util.TimerTask;

/** the refresh tick: the main thread shows the bound ad again */
final class RefreshTask extends TimerTask {
    private final AdDownloadController controller;

    RefreshTask(AdDownloadController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.d_2.obtainMessage(2, controller.refreshTimer.a()).sendToTarget();
    }
}
