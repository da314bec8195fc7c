/*
 * Runs the app's start three ways against a local HTTP endpoint and checks what the splash leaves
 * in the static fields of StringUtils, SplashActivity and Temp. Each test points both API fields
 * at one base URL with pointAt, runs AppStart.run() to reach the home screen, then reads the six
 * ad ids through ids() and the four static ad lists. These fields are static and outlive a test,
 * so resetStatics puts them back before every test and stopServer shuts AdServer down after it.
 * When the server answers, the remote ids and the prefixed image URLs must appear and the home
 * slots must open their URLs; when it is stopped or answers empty, the string-resource ids are
 * expected and the lists stay empty.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.SplashActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The start: the splash fetches the ad configuration and the static ad lists from the stand-in
 * server (or falls back to the string resources when it is down), then the home screen opens and
 * its static slots open the matching store URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdConfigTest {
    /**
     * Added as the last path segment of the ad-config URL in pointAt.
     */
    private static final String PACKAGE = "com.briravik.effectlymusicandvideoeditorwitheffects";
    /**
     * Prefix of the URLs the home slots must open; each check adds the slot's kind, e.g. STORE +
     * "coin".
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.standin.";

    /**
     * Restores every static field the splash writes: ads off, position -1, empty ids, no
     * interstitial and empty lists. Without this, a value left by an earlier test could make a
     * later assertion pass or fail.
     */
    @Before
    public void resetStatics() {
        StringUtils.isEnableAds = false;
        StringUtils.setCountPosition = -1;
        StringUtils.New_APP_ID = StringUtils.New_Interstitial = StringUtils.New_Banner = "";
        StringUtils.New_Native = StringUtils.New_OpenAd = StringUtils.New_RewardAd = "";
        SplashActivity.interstitialAd = null;
        Temp.bannerStaticAdView = new ArrayList<>();
        Temp.fullScreenStaticAd = new ArrayList<>();
        Temp.coinStaticAdView = new ArrayList<>();
        Temp.nativeStaticAds = new ArrayList<>();
        // The server-up test expects size 1, so it has to start again from 0.
        Temp.size = 0;
    }

    /**
     * Runs after every test, even when the test has already stopped AdServer itself.
     */
    @After
    public void stopServer() {
        AdServer.stop();
    }

    /**
     * Both URLs are built from one base B: the ad config comes from B/api/google-ad/ followed by
     * PACKAGE, and the static lists come from B/api/apps-banner/get-all.
     */
    private static void pointAt(String base) {
        StringUtils.ADMOB_ADS_API = base + "/api/google-ad/" + PACKAGE;
        StringUtils.STATIC_ADS_API = base + "/api/apps-banner/get-all";
    }

    /**
     * The order is app id, interstitial, banner, native, open ad, reward ad. The expected arrays
     * use the same order, so assertArrayEquals compares them slot by slot.
     */
    private static String[] ids() {
        return new String[]{StringUtils.New_APP_ID, StringUtils.New_Interstitial, StringUtils.New_Banner,
                StringUtils.New_Native, StringUtils.New_OpenAd, StringUtils.New_RewardAd};
    }

    /** Opens the URL behind one static slot; the wait lets the 500 ms click debounce pass. */
    private static String clickUrl(StartActivity home, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StringUtils.click_time_validation));
        home.findViewById(id).performClick();
        // Runs the work that the click posted, so the started Intent has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns, so each clickUrl call sees only
        // the Intent from its own click.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void serverUp_remoteIdsAndPrefixedListsThenHomeSlotsOpenTheirUrls() throws Exception {
        // AdServer.start() returns the base URL that both API fields then point at.
        pointAt(AdServer.start());

        // run() returns once the home screen is up, so everything the splash fetched is already in
        // the statics.
        StartActivity home = AppStart.run();

        String fake = "ca-app-pub-0000000000000099";
        // The app id is joined to the shared prefix with ~, and each ad unit id is joined with /.
        assertArrayEquals(new String[]{fake + "~0000000000", fake + "/0000000003", fake + "/0000000002",
                fake + "/0000000004", fake + "/0000000001", fake + "/0000000005"}, ids());
        assertTrue(StringUtils.isEnableAds);
        // 3 here and -1 in the server-down case show that this value comes from the response.
        assertEquals(3, StringUtils.setCountPosition);
        // Each relative bannerURL gets imageBase in front of it.
        String base = "http://127.0.0.1:8765/images/";
        assertEquals(1, Temp.size);
        // Index 0 of each of the four lists holds the entry the server sent for that kind.
        assertEquals(base + "banner_red.png", Temp.bannerStaticAdView.get(0).getBannerURL());
        assertEquals(base + "fullscreen_blue.png", Temp.fullScreenStaticAd.get(0).getBannerURL());
        assertEquals(base + "coin_yellow.png", Temp.coinStaticAdView.get(0).getBannerURL());
        assertEquals(base + "native_green.png", Temp.nativeStaticAds.get(0).getBannerURL());

        // The coin slot is VISIBLE because a coin ad arrived; without one it is INVISIBLE, as the
        // server-down case shows.
        assertEquals(View.VISIBLE, home.coins1.getVisibility());
        // The banner container, the coin image and the top static image each open the URL of their
        // own kind; the top image uses the native entry.
        assertEquals(STORE + "banner", clickUrl(home, R.id.ad_container));
        assertEquals(STORE + "coin", clickUrl(home, R.id.iv_coins1));
        assertEquals(STORE + "native", clickUrl(home, R.id.iv_static_top));
    }

    @Test
    public void serverDown_resourceIdsCountMinusOneAndHomeStillOpens() throws Exception {
        // Starting the server and then stopping it gives a base URL where nothing answers, so
        // every request fails.
        String base = AdServer.start();
        AdServer.stop();
        pointAt(base);

        StartActivity home = AppStart.run();

        // The fall-back ids are read from the string resources through the home activity, so the
        // test compares the exact values the app has.
        assertArrayEquals(new String[]{home.getString(R.string.appId), home.getString(R.string.interstitialId),
                home.getString(R.string.bannerId), home.getString(R.string.nativeId),
                home.getString(R.string.open_add_id), home.getString(R.string.reward_video_id)}, ids());
        assertFalse(StringUtils.isEnableAds);
        assertEquals(-1, StringUtils.setCountPosition);
        // The failed fetch leaves the lists as resetStatics made them.
        assertTrue(Temp.bannerStaticAdView.isEmpty() && Temp.coinStaticAdView.isEmpty());
        // No coin ad: the slot keeps its space but shows nothing.
        assertEquals(View.INVISIBLE, home.coins1.getVisibility());
    }

    @Test
    public void emptyAnswers_resourceIdsNoStaticAdsAndHomeStillOpens() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress().getPort().
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // Status 200 with length -1 sends no body, so every path answers successfully but
            // empty.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            pointAt("http://127.0.0.1:" + empty.getAddress().getPort());
            StartActivity home = AppStart.run();
            // An empty 200 answer still falls back to the resource banner id, the same as a failed
            // request.
            assertEquals(home.getString(R.string.bannerId), StringUtils.New_Banner);
            assertTrue(Temp.bannerStaticAdView.isEmpty() && Temp.nativeStaticAds.isEmpty());
        } finally {
            // Stopped in finally so the server closes even when an assertion fails.
            empty.stop(0);
        }
    }
}
