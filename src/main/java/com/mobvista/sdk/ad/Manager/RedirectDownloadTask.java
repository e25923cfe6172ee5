/*
 * Runnable queued by AdDownloadController.startDownload. It resolves an ad's redirect chain and
 * passes the result to common.f.a. The shared set k.a, keyed by campaign id, gets the id before
 * getRedirectUrl and loses it afterwards; a task that finds its id already present returns at
 * once. The resolved url replaces the entity's redirect url. A true result from f.a rebinds the
 * controller's current view through bindAd(null, null) and then calls onGPDownload; a false result
 * calls onLocalDownload.
 */
package com.mobvista.sdk.ad.Manager;

import com.kugou.download.IProgressListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.c.o;

final class RedirectDownloadTask implements Runnable {
    private final ApkAdEntity entity;
    private final com.mobvista.sdk.ad.Manager.Interface.a callback;
    private final IProgressListener listener;
    final AdDownloadController owner;

    RedirectDownloadTask(AdDownloadController adController, ApkAdEntity apkAdEntity,
            IProgressListener iProgressListener, com.mobvista.sdk.ad.Manager.Interface.a holder) {
        owner = adController;
        entity = apkAdEntity;
        listener = iProgressListener;
        callback = holder;
    }

    @Override
    public final void run() {
        if (!com.mobvista.sdk.utils.k.a.contains(entity.getCampaignid())) {
            com.mobvista.sdk.utils.k.a.add(entity.getCampaignid());
        } else {
            return;
        }

        o resp = owner.getRedirectUrl(entity);
        com.mobvista.sdk.utils.k.a.remove(entity.getCampaignid());

        if (resp != null) {
            entity.setRedirecturl(resp.c());
            if (com.mobvista.sdk.common.f.a(owner.context, entity, listener, resp)) {
                owner.bindAd(null, null);
                if (callback != null) {
                    callback.onGPDownload();
                }
            } else if (callback != null) {
                callback.onLocalDownload();
            }
        }
    }
}
