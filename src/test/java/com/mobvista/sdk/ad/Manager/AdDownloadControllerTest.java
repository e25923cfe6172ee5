/*
 * Robolectric tests for AdDownloadController against a local HTTP server. For a GET the server
 * sends a small PNG; paths starting with /to redirect, and other HEAD requests get the apk content
 * type. Each test builds ads whose icon, tracking and redirect URLs point at that server, calls
 * the controller, and then checks the effects: GET counts per path, the Banner's show count and
 * click outcome, rows in the click count table, and activities started on the application.
 * Asynchronous work is awaited by polling while draining the main looper.
 */
package com.mobvista.sdk.ad.Manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mobvista.sdk.ad.entity.ApkAdEntity;
import com.mobvista.sdk.ad.entity.c;
import com.mobvista.sdk.ad.view.BannerAdImageLayout;
import com.mobvista.sdk.common.AdType;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadControllerTest {
    /**
     * Test view that counts setEntity calls as shows, records which download callback a click
     * reached, and reports a refresh time of 1. Its fields are volatile so the polling test thread
     * sees writes made on other threads.
     */
    static class Banner extends BannerAdImageLayout {
        volatile int shows;
        volatile String clickLedTo;

        Banner() { super(RuntimeEnvironment.getApplication()); }

        @Override public int getRefreshTime() { return 1; }

        @Override public void setEntity(ApkAdEntity entity) { shows++; super.setEntity(entity); }

        @Override public void onGPDownload() { clickLedTo = "store"; }

        @Override public void onLocalDownload() { clickLedTo = "apk"; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final AdDownloadController controller = new AdDownloadController(app);
    private final Banner banner = new Banner();
    /**
     * GET count per request path. It is concurrent because the server thread writes it while the
     * test thread reads it.
     */
    private final Map<String, Integer> gets = new ConcurrentHashMap<>();
    private HttpServer server;
    private String base;
    private int adShows;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port; base is built from the actual port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/to")) {
                // /toStore redirects to a market URL and /toApk to /app.apk on this server. Any
                // other /to path redirects to itself, so /toLoop never ends.
                exchange.getResponseHeaders().add("Location", path.equals("/toStore") ? "market://details?id=x" : base + (path.equals("/toApk") ? "/app.apk" : path));
                // A length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(302, -1);
            } else if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, -1);
            } else {
                gets.merge(path, 1, Integer::sum);
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Stops any refresh a test started, so that its timer does not keep running after the
        // test.
        controller.stopRefresh();
        server.stop(0);
    }

    private c ad(long campaignId, String packageName, String redirect) {
        // Every ad shares the same icon and tracking URLs, so the per-path counts add up across
        // all ads shown within one test.
        return new c(campaignId, base + "/icon.png", base + "/track", packageName, base + redirect);
    }

    private int gets(String path) {
        return gets.getOrDefault(path, 0);
    }

    /**
     * Polls up to 500 times at 20 ms, about ten seconds in all. Each round idles the main looper
     * so that posted work runs. The test fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks up the row by campaign only, ignoring ad type; null means the ad was never recorded.
     */
    private com.mobvista.sdk.ad.entity.d countRow(long campaignId) {
        return new com.mobvista.sdk.a.b(app).a("campaignId=?", new String[] { String.valueOf(campaignId) });
    }

    @Test
    public void showAdLoadsTheIconOnceReportsTrackingAndRecordsTheAd() throws Exception {
        c ad = ad(1, "x", "/toApk");
        // The first show, with the icon flag true, must draw the icon, call the listener once and
        // fetch the tracking URL once.
        controller.showAdView(AdType.banner, ad, banner, true, () -> adShows++);
        await(() -> banner.getDrawable() != null && adShows == 1 && gets("/track") == 1);
        // The recorded row starts at zero clicks.
        assertEquals(0L, countRow(1).e());

        // A second show of the same ad sets the entity again at once. It must not fetch the icon
        // or tracking URL again or call the new listener, and the sleep gives any such stray
        // request time to arrive.
        controller.showAdView(AdType.banner, ad, banner, false, () -> adShows++);
        assertEquals(2, banner.shows);
        Thread.sleep(200);
        assertEquals(1, gets("/icon.png"));
        assertEquals(1, gets("/track"));
        assertEquals(1, adShows);
    }

    @Test
    public void reportTrackingGetsTheUrl() throws Exception {
        controller.reportTracking(base + "/track");
        await(() -> gets("/track") == 1);
    }

    @Test
    public void clicksAreCountedForShownAdsOnly() throws Exception {
        c ad = ad(2, "x", "/toApk");
        // Showing the ad records it asynchronously, hence the await. Only then does
        // incrementClickCount raise the count from 0 to 1. Campaign 3 was never shown, so it gets
        // no row at all.
        controller.showAdView(AdType.banner, ad, banner, false, null);
        await(() -> countRow(2) != null);
        AdDownloadController.incrementClickCount(AdType.banner, ad, 0, app);
        assertEquals(1L, countRow(2).e());

        AdDownloadController.incrementClickCount(AdType.banner, ad(3, "x", "/toApk"), 0, app);
        assertNull(countRow(3));
    }

    @Test
    public void boundBannerRefreshesUntilStopped() throws Exception {
        // Bound with shown false, the ad should refresh at least twice and still fetch the
        // tracking URL only once, not once per tick.
        controller.bindAd(banner, new a(ad(4, "x", "/toApk"), false));
        await(() -> banner.shows >= 2 && gets("/track") == 1);
        // The short wait and looper drain let any tick that was already posted finish before the
        // count is taken. The following 1.5 s must then add no shows.
        controller.stopRefresh();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        int shows = banner.shows;
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shows, banner.shows);
        assertEquals(1, gets("/track"));
    }

    @Test
    public void clickOnInstalledAppLaunchesIt() {
        // The ad's package is the test app's own, so it is installed, and a click should launch
        // the app's launch activity rather than download anything.
        banner.setEntity(ad(5, app.getPackageName(), "/toApk"));
        controller.onClick(banner);
        assertEquals("com.alnelio.v.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clickDownloadsTheApkThenInstallsIt() throws Exception {
        // Package "absent" is not installed, so the click should start a download. The view is
        // disabled at once, and the test waits for the local-download callback.
        banner.setEntity(ad(6, "absent", "/toApk"));
        controller.onClick(banner);
        assertFalse(banner.isEnabled());
        await(() -> "apk".equals(banner.clickLedTo));

        // A second click should install the file downloaded for campaign 6 instead of downloading
        // again, so /app.apk is fetched exactly once.
        controller.onClick(banner);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("6.apk"));
        assertEquals(1, gets("/app.apk"));
    }

    @Test
    public void clickRedirectedToMarketOpensTheStorePage() throws Exception {
        // The redirect's market URL names package x, but the store page opened must use the ad's
        // own package, "absent".
        banner.setEntity(ad(7, "absent", "/toStore"));
        controller.onClick(banner);
        await(() -> "store".equals(banner.clickLedTo));
        assertEquals("market://details?id=absent", shadowOf(app).getNextStartedActivity().getDataString());

        banner.clickLedTo = null;
        // /toLoop redirects to itself without end, and the click is still expected to end on the
        // store page.
        banner.setEntity(ad(8, "absent", "/toLoop"));
        controller.onClick(banner);
        await(() -> "store".equals(banner.clickLedTo));
    }
}
