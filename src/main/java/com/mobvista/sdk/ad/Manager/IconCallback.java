/*
 * Captures every argument of a showAdView call so that the same call can be made again later, with
 * the same ad type, entity, view, icon flag and listener. run makes that call on whatever thread
 * executes it.
 */
package com.mobvista.sdk.ad.Manager;

import com.mobvista.sdk.ad.Manager.Interface.AdListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.ad.view.p;
import com.mobvista.sdk.common.AdType;

/** run once the icon is cached: shows the ad */
final class IconCallback implements Runnable {
    private final AdDownloadController controller;
    private final p view;
    private final ApkAdEntity entity;
    private final boolean loadIcon;
    private final AdListener listener;
    private final AdType adType;

    IconCallback(AdDownloadController controller, p view, ApkAdEntity entity, String localFilePath,
            boolean loadIcon, AdListener listener, AdType adType) {
        this.controller = controller;
        this.view = view;
        this.entity = entity;
        this.loadIcon = loadIcon;
        this.listener = listener;
        this.adType = adType;
    }

    @Override
    public final void run() {
        controller.showAdView(adType, entity, view, loadIcon, listener);
    }
}
