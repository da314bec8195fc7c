/*
 * Robolectric tests that build the home screen with ads disabled, fixed static-ad lists and no
 * network. They then drive it through view clicks, back presses and direct callback calls. Started
 * screens are read back from the shadow activity's queue, and toasts from ShadowToast. Looper time
 * is advanced by hand, so the screen's click debounce and its delayed finish can be either crossed
 * or held open. The static fields of StringUtils, StartActivity and Temp are reset before each
 * build, because the screen reads them and the tests assert against them.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.briravik.effectlymusicandvideoeditorwitheffects.ad.AdmobMeditionBannerHelper;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.MainActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.BannerStaticAd;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The home screen (StartActivity), opened with the Intent the splash sends: start button,
 * drawer rows, static ad slot clicks (the debounce, online URL, offline toast), exit dialog,
 * what's-new dialog and the notification channel with the topic subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The page that the rate row, the share text and the update button are expected to open.
     */
    private static final String APP_URL =
            "https://play.google.com/store/apps/details?id=com.briravik.effectlymusicandvideoeditorwitheffects";
    /**
     * The page carried by the one static banner. A banner click must open this page, not the app's
     * own page.
     */
    private static final String BANNER_URL = "https://play.google.com/store/apps/details?id=com.example.banner";

    private ConnectivityManager connectivity;
    private NetworkInfo online;
    private StartActivity home;

    @Before
    public void openHome() {
        Context app = RuntimeEnvironment.getApplication();
        // These are static fields, so each test sets them before the screen is built instead of
        // depending on what another test left behind.
        StringUtils.isEnableAds = false;
        StringUtils.setCountPosition = -1;
        StringUtils.isRate = StringUtils.isShare = StringUtils.isMore = false;
        // Cleared so the what's-new test checks a dialog made by this screen.
        StartActivity.whatsNewDialog = null;
        StartActivity.isUpdating = false;
        BannerStaticAd banner = new BannerStaticAd();
        banner.setBannerURL("http://127.0.0.1:1/images/banner.png");
        banner.setAppStoreURL(BANNER_URL);
        // Fresh lists: one banner in the banner slot and nothing in the other slots.
        Temp.bannerStaticAdView = new ArrayList<>();
        Temp.bannerStaticAdView.add(banner);
        Temp.fullScreenStaticAd = new ArrayList<>();
        Temp.coinStaticAdView = new ArrayList<>();
        Temp.nativeStaticAds = new ArrayList<>();

        // Offline while the screen starts, so its store version check (a real request to the store)
        // is not made; online again afterwards.
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so it can be restored once the screen is up.
        online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // setup() runs create, start and resume and makes the window visible, so the content views
        // exist when the tests click them.
        home = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    /**
     * Idling after the click runs whatever the handler posted before the test asserts.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due. The clock does not move, so an open debounce window
        // stays open.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's 500 ms click debounce pass. */
    private static void waitDebounce() {
        // Reads the screen's own debounce value, so these waits track any change to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StringUtils.click_time_validation));
    }

    private Intent nextStarted() {
        // Each call removes one intent from the shadow's queue, so null means nothing else was
        // started since the last read.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startButtonOpensTheSavedVideos() {
        // The start button's target is checked by class name only.
        click(R.id.iv_start);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerRowsRateShareMorePolicy() {
        click(R.id.ll_rate_app);
        assertEquals(APP_URL, nextStarted().getDataString());
        // Each later row first waits out the debounce, so a window still open from the previous
        // click cannot drop it.
        waitDebounce();
        click(R.id.ll_share_app);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row starts a chooser. Its wrapped SEND intent carries the text, which must end
        // with the app's page.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_URL));
        waitDebounce();
        click(R.id.ll_other);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", nextStarted().getDataString());
        waitDebounce();
        click(R.id.ll_policy);
        assertEquals("https://sites.google.com/view/example-studio-privacy-policy/home", nextStarted().getDataString());
    }

    @Test
    public void staticBannerClickIsDebouncedOpensUrlOnlineAndToastsOffline() {
        click(R.id.ad_container);
        assertEquals(BANNER_URL, nextStarted().getDataString());
        // A second click inside the 500 ms window is dropped.
        click(R.id.ad_container);
        assertNull(nextStarted());
        // Once the clock passes the window, the slot accepts clicks again and the next click opens
        // the page.
        waitDebounce();
        click(R.id.ad_container);
        assertEquals(BANNER_URL, nextStarted().getDataString());

        waitDebounce();
        // With no active network, the click starts nothing and shows the no-internet toast
        // instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(R.id.ad_container);
        assertNull(nextStarted());
        assertEquals(home.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staticSlotsWithNoAdsIgnoreTaps() {
        // The screen shares these lists with Temp; no native ad was set.
        Temp.bannerStaticAdView.clear();
        click(R.id.ad_container);
        click(R.id.iv_static_top);
        // The back press opens the exit dialog, and its own static slot is tapped as well. One
        // null read covers all three taps, since none of them may start anything.
        home.onBackPressed();
        home.exitConfirmationDialog.findViewById(R.id.iv_static).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void exitDialogCancelStaysCloseFinishes() {
        home.onBackPressed();
        // Kept for the second back press: the close button is looked up on this same dialog
        // object.
        Dialog exit = home.exitConfirmationDialog;
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit.findViewById(R.id.btn_close).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void whatsNewDialogOnlyForAnotherVersionAndUpdateOpensTheStore() {
        home.currentVersion = "1.0.3";
        // onPostExecute is called directly with a store version, so no request is made. The dialog
        // must already exist after an equal version, or isShowing would throw.
        home.new GetVersionCode().onPostExecute("1.0.3");
        assertFalse(StartActivity.whatsNewDialog.isShowing());
        // A different version shows the dialog and sets isUpdating.
        home.new GetVersionCode().onPostExecute("1.0.4");
        assertTrue(StartActivity.whatsNewDialog.isShowing());
        assertTrue(StartActivity.isUpdating);

        Button update = StartActivity.whatsNewDialog.findViewById(R.id.bt_update);
        update.performClick();
        assertFalse(StartActivity.whatsNewDialog.isShowing());
        assertFalse(StartActivity.isUpdating);
        // The update click stores its choice as true under update in the updatepref preferences.
        assertTrue(home.getSharedPreferences("updatepref", Context.MODE_PRIVATE).getBoolean("update", false));
        assertEquals(APP_URL, nextStarted().getDataString());
        assertFalse(home.isFinishing());
        // Finishing is delayed: the screen is still open right after the click and finishes only
        // once 500 ms of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationChannelAndTopicSubscription() throws Exception {
        // The channel is looked up with the app_name string as its id, and it must have low
        // importance.
        NotificationChannel channel = home.getSystemService(NotificationManager.class)
                .getNotificationChannel(home.getString(R.string.app_name));
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        // The push stand-in only records the topic; read it back.
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        assertTrue(((Collection<?>) topics.get(FirebaseMessaging.getInstance())).contains("general"));
    }

    @Test
    public void aBannerCallbackSwapsItsOwnBannerAndPlaceholderAfterALaterLoad() {
        // The overridden setAdListener stores the listener in this array instead of attaching it,
        // so the test can call its callbacks by hand.
        AdListener[] listener = new AdListener[1];
        AdView banner = new AdView(home) {
            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }
        };
        ImageView placeholder = new ImageView(home);
        AdmobMeditionBannerHelper.load(banner, placeholder);
        // A second load with another placeholder must not redirect the first listener. The
        // callbacks below must still change only the first banner and its placeholder.
        AdmobMeditionBannerHelper.load(null, new ImageView(home));

        // A load shows the banner and hides the placeholder, and a later failure reverses both.
        listener[0].onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
        listener[0].onAdFailedToLoad(new LoadAdError(3, "no fill"));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }
}
