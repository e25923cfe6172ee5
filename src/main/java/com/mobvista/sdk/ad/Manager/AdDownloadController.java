/*
 * Drives display, periodic refresh, tracking and APK download for ad views. bindAd gives a view to
 * a new timer that runs RefreshTask at the view's refresh interval. A what=2 message reaching a
 * redraws the held banner entity through showAdView. showAdView asks the image loader for the icon
 * and, when a bitmap comes back, fills the view and may report tracking. A click calls
 * startDownload, which may queue a RedirectDownloadTask through the inherited a(Runnable); that
 * task resolves redirects with getRedirectUrl.
 */
package com.mobvista.sdk.ad.Manager;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.framework.download.CoreDownloadHelp;
import com.framework.download.DownloadOperator;
import com.framework.download.DownloadServiceUtil;
import com.kugou.download.DownloadFile;
import com.kugou.download.IProgressListener;
import com.mobvista.base.q;
import com.mobvista.sdk.ad.Manager.Interface.AdListener;
import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.ad.view.BannerAdImageLayout;
import com.mobvista.sdk.ad.view.o;
import com.mobvista.sdk.ad.view.p;
import com.mobvista.sdk.common.AdType;
import com.mobvista.sdk.utils.SDKUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public final class AdDownloadController extends q implements View.OnClickListener {
    /**
     * Holds the banner entity that a what=2 message redraws. Only bindAd sets it, and only when it
     * is given a non-null holder.
     */
    private a adHolder;
    /**
     * Timer that carries the bound view. It is null until the first bindAd, and a bindAd with a
     * null view takes its view from here.
     */
    o refreshTimer;
    private AdListener adListener;
    Context context;

    private com.mobvista.sdk.utils.a imageLoader = new com.mobvista.sdk.utils.a();

    public AdDownloadController(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Looks up the count record for this campaign and ad type, escaping both values with
     * sqlEscapeString. It adds one to the record's e value and writes it back. Nothing happens
     * when no record matches.
     */
    public static void incrementClickCount(AdType adType, ApkAdEntity adEntity, int creativeId,
            Context context) {
        com.mobvista.sdk.a.b dao = new com.mobvista.sdk.a.b(context);
        com.mobvista.sdk.ad.entity.d adCountEntity = dao.a("campaignId="
                + DatabaseUtils.sqlEscapeString(String.valueOf(adEntity.getCampaignid()))
                + " AND adType=" + DatabaseUtils.sqlEscapeString(adType.toString()),
                null);
        if (adCountEntity != null) {
            adCountEntity.e(adCountEntity.e() + 1L);
            dao.a(adCountEntity, adType);
        }
    }

    /**
     * Set when bindAd starts a schedule and cleared by stopRefresh. Since bindAd calls stopRefresh
     * first, its check of this flag always passes.
     */
    private boolean refreshScheduled = false;

    /**
     * stop refresh
     */
    public final void stopRefresh() {
        // A null timer is skipped, and the flag is cleared either way.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        this.refreshScheduled = false;
    }

    /**
     * Acts only on what=2, where message.obj must be the BannerAdImageLayout to draw into.
     * loadIcon is passed as true only while holder.wasShown() is false, so tracking and onAdShow
     * fire for a banner that has not been shown yet.
     */
    @Override
    protected final void a(Message message) {
        switch (message.what) {
            case 2:
                if (adHolder != null) {
                    showAdView(AdType.banner,
                            (com.mobvista.sdk.ad.entity.c) adHolder.getEntity(),
                            (BannerAdImageLayout) message.obj, 
                            !adHolder.wasShown(),
                                    adListener);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * bind view and adentity
     * 
     * @param pView
     * @param holder
     */
    public final void bindAd(p pView, a holder) {
        // With no view given and no timer to take one from, there is nothing to bind.
        if (pView == null && refreshTimer == null) {
            return;
        }

        if (pView == null) {
            // Takes the view from the current timer; RedirectDownloadTask relies on this when it
            // calls bindAd(null, null).
            pView = refreshTimer.a();
        }
        if (pView != null) {
            if (holder != null) {
                this.adHolder = holder;
            }

            // Any earlier timer is cancelled before a new one is built, so one controller runs at
            // most one schedule.
            stopRefresh();
            refreshTimer = new o();
            refreshTimer.a(pView);
            if (!refreshScheduled && refreshTimer != null) {
                final p pushView = refreshTimer.a();
                if (pushView != null) {
                    refreshTimer.cancel();
                    refreshTimer = new o();
                    refreshTimer.a(pushView);
                    refreshScheduled = true;
                    // Runs RefreshTask at once and then at a period of the refresh time times
                    // 1000. For example, a refresh time of 30 gives a period of 30000 ms.
                    refreshTimer.schedule(new RefreshTask(this),
                            0L, refreshTimer.a().getRefreshTime() * 1000L);
                }
            }
        }
    }

    /**
     * @param adEntity
     * @param view
     * @param loadIcon
     *            when true and the icon is already available, the tracking url is reported and
     *            the listener is told that the ad was shown
     */
    public final void showAdView(final AdType adType, 
            ApkAdEntity adEntity, final p view, 
            final boolean loadIcon, final AdListener listener) {
        // A null entity or view does nothing. A non-null listener is kept so that later what=2
        // redraws reuse it.
        if (adEntity == null || view == null) {
            return;
        }
        if (listener != null) {
            this.adListener = listener;
        }
        
        String url = adEntity.getIconUrl();
        final String localFilePath = SDKUtils.b(url);
        // If the loader returns null, nothing more happens here. The IconCallback it receives
        // carries the view, entity, path, flag, listener and type.
        Bitmap bitmap = imageLoader.a(this.context, url, url,
                localFilePath, 
                new IconCallback(this, view, adEntity, localFilePath, loadIcon, listener, adType));
        if (bitmap != null) {
            // When the inherited d_2 is set, a ShownAdRecorder for this type and entity is posted
            // to it.
            if (d_2 != null) {
                d_2.post(new ShownAdRecorder(this, adType, adEntity));
            }
            view.setEntity(adEntity);
            if (localFilePath != null) {
                // The last four characters of the path pick the renderer. A path ending in .gif,
                // such as icon.gif, goes to setGif; any other path goes to setImageViewBitmap.
                if (!localFilePath.substring(localFilePath.length() - 4).equals(".gif")) {
                    view.setImageViewBitmap(bitmap);
                } else {
                    view.setGif(localFilePath);
                }
            }
            // Tracking and onAdShow happen only here, with a bitmap in hand and loadIcon true.
            if (loadIcon) {
                // add tracking code
                this.reportTracking(adEntity.getTrackingUrl());
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        }
    }

    /**
     * reports the tracking url
     * @param url
     */
    public final void reportTracking(String url) {
        // A null url sends nothing. Otherwise the url travels as the payload of a what=1 message
        // sent through the inherited d.
        if (url != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = url;
            d(message);
        }
    }

    @Override
    protected final void c(Message msg) {
        // Only what=1 with a String payload is acted on: the string goes to the a method of a new
        // common.b.
        switch (msg.what) {
            case 1:
                if (msg.obj instanceof String) {
                    new com.mobvista.sdk.common.b().a(
                            (String) msg.obj);
                }
                break;
            default:
                break;
        }
    }

    /**
     * start download apk task
     */
    public final boolean startDownload(
            ApkAdEntity entity,
            IProgressListener listener,
            com.mobvista.sdk.ad.Manager.Interface.a holder) {
        // Returns true only when a RedirectDownloadTask was queued. It returns false for a null
        // entity, an installed package, a finished local file, or a download already running under
        // the same key.
        boolean result = false;
        if (entity != null) {
            if (CoreDownloadHelp.checkAppExistSimple(this.context,
                    entity.getPackageName())) {
                SDKUtils.b(context,
                        entity.getPackageName());
            } else {
                DownloadFile file = new DownloadOperator(this.context)
                        .query(com.mobvista.sdk.common.f.a(entity));
                // A record counts as a finished file only if its state equals 5 and
                // com.mobvista.a.a.b.b accepts its path. Its path then goes to g.a instead of a
                // new download.
                boolean fileIsExist = file != null && file.getState() == 5
                        && com.mobvista.a.a.b.b(file.getFilePath());
                if (fileIsExist) {
                    com.mobvista.a.a.g.a(this.context, file.getFilePath());
                } else {
                    // The key from common.f.a(entity) is checked against running downloads, so a
                    // repeat click while one runs queues nothing.
                    if (!DownloadServiceUtil.isDownloading(com.mobvista.sdk.common.f.a(entity))) {
                        // For an entity of type c, the refresh timer is stopped before the task is
                        // queued.
                        if (entity instanceof com.mobvista.sdk.ad.entity.c) {
                            this.stopRefresh();
                        }
                        this.a(
                                new RedirectDownloadTask(this, entity,
                                        listener, holder));
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Follows redirects one hop at a time with HEAD requests. Each new location and the hop count
     * are recorded in the response. It stops at the first reply that is not a 301 or 302 with a
     * usable Location. It returns null only when the entity or its redirect url is null.
     */
    com.mobvista.sdk.c.o getRedirectUrl(ApkAdEntity adEntity) {
        if (adEntity == null || adEntity.getRedirecturl() == null) {
            return null;
        }
        
        String urlLocation = adEntity.getRedirecturl();

        com.mobvista.sdk.c.o mRedirectResponse = new com.mobvista.sdk.c.o();
        mRedirectResponse.b(urlLocation);
        int Redirect_Code = 0;

        URL url;
        long beginTime = System.currentTimeMillis();
        int trys = 0;
        try {
            // Each hop has a 20 s connect timeout and a 150 s read timeout.
            final int timeout = 20 * 1000;
            final int readtimeout = 150 * 1000;
            // The loop ends after 10 tries even if the server still redirects, leaving the last
            // location in the response.
            do {
                trys++;
                url = new URL(urlLocation);
                HttpURLConnection urlCon = (HttpURLConnection) url
                        .openConnection(); 
                urlCon.setConnectTimeout(timeout);
                urlCon.setReadTimeout(readtimeout);
                urlCon.setRequestMethod("HEAD");
                // Automatic following is off, so each Location can be checked and counted here.
                urlCon.setInstanceFollowRedirects(false);
                urlCon.connect();

                final int RESP_CODE = urlCon.getResponseCode();
                final String Location_URL = urlCon
                        .getHeaderField("Location");
                urlCon.disconnect();
                // A Location starting with market: is not followed; that reply is treated as the
                // final one.
                if ((RESP_CODE == HttpURLConnection.HTTP_MOVED_PERM || RESP_CODE == HttpURLConnection.HTTP_MOVED_TEMP)
                        && !TextUtils.isEmpty(Location_URL)
                        && !Location_URL.startsWith("market:")) {
                    urlLocation = new URL(url, Location_URL).toString();
                    mRedirectResponse.b(urlLocation);
                    mRedirectResponse.a(mRedirectResponse.b() + 1);
                } else {
                    // The final reply's content type is saved. An APK or octet-stream type sets
                    // the code logged below to 1; any other type leaves it at 0.
                    String contentType = urlCon.getContentType();
                    mRedirectResponse.a(contentType);
                    if (contentType != null && (
                            contentType.equals("application/vnd.android.package-archive") || 
                            contentType.equals("application/octet-stream"))) {
                        Redirect_Code = 1;
                    }
                    break;
                }
            } while (trys < 10);
        } catch (Exception e) {
            // On any exception the response built so far is returned. The log record holds the
            // tries made, the elapsed ms, a code of 0 and the last location tried.
            e.printStackTrace();
            com.mobvista.sdk.e.e.a(new com.mobvista.sdk.e.c(
                    this.context, trys, System.currentTimeMillis() - beginTime,
                    0, adEntity.getCampaignid(),
                    urlLocation));
            return mRedirectResponse;
        }

        // On success the log records the tries, the elapsed time and the code.
        com.mobvista.sdk.e.e.a(new com.mobvista.sdk.e.c(
                this.context,
                trys, System.currentTimeMillis() - beginTime, Redirect_Code,
                adEntity.getCampaignid()));
        return mRedirectResponse;
    }

    @Override
    public final void onClick(View v) {
        // Only views of type p react. prepareDownload(true) is called only when startDownload
        // queued a task.
        if (v instanceof p) {
            p pv = (p) v;
            // if we can trigger a download
            if (this.startDownload(pv.getEntity(), pv.getListener(), pv)) {
                pv.prepareDownload(true);
            }
        }
    }

}
