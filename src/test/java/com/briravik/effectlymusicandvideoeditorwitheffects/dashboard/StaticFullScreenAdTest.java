/*
 * Drives GalleryActivity under Robolectric to check the static full-screen ad. One
 * FullScreenStaticAd is queued in Temp, and the stored download position is set so that a launch
 * falls on or off the ad step. The test then checks the overlay's visibility, its store link and
 * its close button. A second test pins down the count arithmetic in StringUtils, and checks that
 * no interstitial is due without a loaded SplashActivity.interstitialAd.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.FullScreenStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The static full-screen ad (StaticInterstitialHelper) and the count rules in StringUtils that gate it. */
@RunWith(RobolectricTestRunner.class)
public class StaticFullScreenAdTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.reset();
        FakeMediaStore.install();
    }

    private GalleryActivity openGalleryOnVisit(int visit) {
        // Each visit builds a fresh gallery after writing visit − 1, so visit 3 stores 2. The test
        // expects the ad on visit 3 and not on visit 2, so it expects the launch to count as the
        // stored value plus one.
        new PrefManager(app).setInt(StringUtils.downloadPosition, visit - 1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(app, GalleryActivity.class)).setup().get();
        // Runs the work posted to the main looper during setup, so the ad and content views have
        // their final visibility before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void shownOnTheCountStepClosedAndClickedToTheStore() {
        StringUtils.isEnableAds = true;
        StringUtils.setCountPosition = 3;
        FullScreenStaticAd ad = new FullScreenStaticAd();
        ad.setAppStoreURL(STORE);
        ad.setBannerURL("");
        Temp.fullScreenStaticAd.add(ad);

        GalleryActivity notYet = openGalleryOnVisit(2);
        assertEquals(View.GONE, notYet.adFullView.getVisibility());
        assertEquals(View.VISIBLE, notYet.parentView.getVisibility());

        GalleryActivity gallery = openGalleryOnVisit(3);
        assertEquals(View.VISIBLE, gallery.adFullView.getVisibility());
        assertEquals(View.GONE, gallery.parentView.getVisibility());

        // Clicking the ad image should open the store URL with ACTION_VIEW. getNextStartedActivity
        // reads the intent that Robolectric recorded instead of launching anything.
        gallery.adFullImageView.performClick();
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        gallery.adCloseView.performClick();
        assertEquals(View.GONE, gallery.adFullView.getVisibility());
        assertEquals(View.VISIBLE, gallery.parentView.getVisibility());
    }

    @Test
    public void countRules() {
        StringUtils.setCountPosition = 3;
        // With a step of 3, only multiples count, 0 included, while 4 and 5 fall between steps.
        assertTrue(StringUtils.isCountAds(0) && StringUtils.isCountAds(3) && StringUtils.isCountAds(6));
        assertFalse(StringUtils.isCountAds(4) || StringUtils.isCountAds(5));
        // A step of -1 divides every count, for example 7 % -1 is 0, so 7 is due.
        StringUtils.setCountPosition = -1;
        assertTrue(StringUtils.isCountAds(7));
        // A step of 0 is expected to throw ArithmeticException, as integer division or remainder
        // by zero does in Java.
        StringUtils.setCountPosition = 0;
        assertThrows(ArithmeticException.class, () -> StringUtils.isCountAds(1));

        // No interstitial, or one that never loaded: never due, and the count is not even looked at.
        assertFalse(StringUtils.isInterstitialAds(0) || StringUtils.isInterstitialWithoutCountAds());
        SplashActivity.interstitialAd = new InterstitialAd(app);
        assertFalse(StringUtils.isInterstitialAds(0) || StringUtils.isInterstitialWithoutCountAds());
    }
}
