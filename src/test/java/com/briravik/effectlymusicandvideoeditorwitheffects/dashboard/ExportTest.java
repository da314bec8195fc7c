/*
 * Runs ExportActivity under Robolectric against a real ffmpeg-made .mp4 copied into the app's
 * output folder. The activity is started with the same path extra the editor sends. Each test
 * first resets the static host state, then taps buttons through a helper that spaces clicks out
 * and drains the main looper. It then checks the intents the activity started, the latest toast
 * and the ExoPlayer's state. Installed apps are registered through the shadow package manager, so
 * a share tap either starts a chooser or shows a toast.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PrefManager;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The export screen: preview of the exported file, sharing to the seven apps, home. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    /**
     * Robolectric's application, used to build intents, reach the shadow package manager and read
     * the package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File video;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built, because ButterKnife's click gate, FileProvider's
        // root cache and the ad lists are static and survive from earlier tests.
        Host.reset();
        // Placed under external storage so the FileProvider content URI for it ends in "/Effectly
        // Video Editor/export.mp4", as the share check expects.
        video = Mp4.copyTo(new File(Environment.getExternalStorageDirectory(), "Effectly Video Editor/export.mp4"));
        // The legacy MediaMetadataRetriever reads no file: give it the size ffmpeg wrote (320x240).
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
    }

    /** Started as the editor starts it after an export. */
    private ExportActivity start() {
        Intent intent = new Intent(app, ExportActivity.class).putExtra("Export_video_path", video.getAbsolutePath());
        // setup() drives create, start and resume; the idle that follows runs whatever those steps
        // posted to the main looper before anything is asserted.
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(ExportActivity activity, int id) {
        // Moves the clock 600 ms before each click so that taps made back to back are spaced out,
        // then drains the work the click posted so its results are visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers both the package and a launcher activity with a MAIN/LAUNCHER filter, so the app
     * shows up to a package lookup and to a launcher-intent query alike.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void previewsSharesToAnInstalledAppToastsForAMissingOneAndGoesHome() throws Exception {
        // Only WhatsApp is installed, so the WhatsApp tap must share while the YouTube tap further
        // down must toast.
        install(StringUtils.Package_Whatsapp);
        ExportActivity activity = start();
        SimpleExoPlayer player = (SimpleExoPlayer) activity.playerView.getPlayer();
        assertTrue(player.getPlayWhenReady());
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        // Right after start the preview overlay is hidden and the player is looping the exported
        // file.
        assertEquals(View.GONE, activity.videoPreviewLayout.getVisibility());

        tap(activity, R.id.iv_whatsapp);
        // getNextStartedActivity removes the intent it returns, so the null check after the
        // YouTube tap sees only starts made after this one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(StringUtils.Package_Whatsapp, send.getPackage());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus ".provider", which is the FileProvider whose
        // cache Host.reset clears.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Effectly Video Editor/export.mp4"));

        tap(activity, R.id.iv_youtube);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Need to Install YouTube First !!", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.iv_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Going home must clear the task above MainActivity, finish this screen and stop the
        // player, which leaves playWhenReady false and the state idle.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        assertFalse(player.getPlayWhenReady());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void eachShareButtonNamesItsOwnAppAndCountsTowardsTheAdStep() {
        ExportActivity activity = start();
        // Parallel arrays: buttons[i] must pair with apps[i], because each toast names the app
        // behind its own button.
        int[] buttons = {R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_insta, R.id.iv_twitter,
                R.id.iv_printrest, R.id.iv_youtube, R.id.iv_telegram};
        String[] apps = {"WhatsApp", "FaceBook", "Instagram", "Twitter", "Pinterest", "YouTube", "Telegram"};
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i]);
            assertEquals("Need to Install " + apps[i] + " First !!", ShadowToast.getTextOfLatestToast());
        }
        // No app is installed in this test, so none of the seven taps starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // One for opening the screen, one for each accepted share tap.
        assertEquals(8, new PrefManager(activity).getInt(StringUtils.downloadPosition, 0));
    }

    @Test
    public void anEmptyBannerSlotIgnoresTapsAndTheScreenGoingAwayReleasesThePlayer() {
        Intent intent = new Intent(app, ExportActivity.class).putExtra("Export_video_path", video.getAbsolutePath());
        // The controller is kept so the lifecycle can be driven to destroy without a Back press.
        ActivityController<ExportActivity> controller = Robolectric.buildActivity(ExportActivity.class, intent).setup();
        ExportActivity activity = controller.get();
        SimpleExoPlayer player = (SimpleExoPlayer) activity.playerView.getPlayer();
        // Host.reset turns ads off, so the banner slot holds nothing and tapping it must start no
        // activity.
        tap(activity, R.id.ad_container);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Destroyed without Back, as on rotation.
        controller.pause().stop().destroy();
        // An idle state after destroy shows the screen stopped the player on its own teardown
        // path.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
