/*
 * Makes sure the click count table has a row for the ad's campaign and type. A new row with zero
 * clicks is inserted only when the lookup finds none, so later clicks have a row to count against
 * and an existing count is never reset to zero.
 */
package com.mobvista.sdk.ad.Manager;

import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.common.AdType;

/** records a shown ad, so that its clicks are counted */
final class ShownAdRecorder implements Runnable {
    private final AdDownloadController controller;
    private final AdType adType;
    private final ApkAdEntity entity;

    ShownAdRecorder(AdDownloadController controller, AdType adType, ApkAdEntity entity) {
        this.controller = controller;
        this.adType = adType;
        this.entity = entity;
    }

    @Override
    public final void run() {
        com.mobvista.sdk.a.b dao = new com.mobvista.sdk.a.b(controller.context);
        if (dao.a("campaignId=? AND adType=?", new String[] {
                String.valueOf(entity.getCampaignid()), adType.toString() }) == null) {
            dao.a(new com.mobvista.sdk.ad.entity.d(entity.getCampaignid(), 0L), adType);
        }
    }
}
