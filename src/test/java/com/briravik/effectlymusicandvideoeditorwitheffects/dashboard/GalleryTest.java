/*
 * Runs GalleryActivity opened with the exact intent that MainActivity's gallery button starts.
 * Each test resets the static host state, installs an empty media store and grants storage and
 * camera permissions, then inserts video rows. It clicks cards through their view holders, reads
 * the started editor intent or the latest toast, and checks which of the list, the done button and
 * the no-data view is shown.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.GalleryVideosAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.models.Model_Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The gallery: the device's .mp4 videos from the media store, one selected, done opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each openGallery call so that a test can drive the latest gallery to destroy.
     */
    private ActivityController<GalleryActivity> controller;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        FakeMediaStore.install();
        // Granted up front because, without them, the gallery button only requests permissions and
        // starts nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void addVideo(String path) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, path);
        // Each row carries only DATA and a bucket name; any other column the gallery asks for
        // comes back null from the store.
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera");
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Opens the gallery the way the saved-videos screen does. */
    private GalleryActivity openGallery() {
        // MainActivity is built first so that the gallery receives the same intent and extras the
        // real button sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_gallery).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
        GalleryActivity gallery = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private static GalleryVideosAdapter.MyViewHolder card(GalleryActivity gallery, int position) {
        // Works only for positions that are bound and laid out, which holds for the short lists
        // used here.
        return (GalleryVideosAdapter.MyViewHolder) gallery.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String path(GalleryActivity gallery, int position) {
        return ((Model_Video) gallery.al_video.get(position)).getStr_path();
    }

    @Test
    public void listsOnlyMp4VideosAndDoneOpensTheEditorWithTheChosenOne() {
        addVideo("/storage/emulated/0/DCIM/Camera/one.mp4");
        addVideo("/storage/emulated/0/DCIM/Camera/two.3gp");
        addVideo("/storage/emulated/0/Movies/three.mkv");
        addVideo("/storage/emulated/0/Movies/four.mp4");
        GalleryActivity gallery = openGallery();

        // Four rows go in, but the .3gp and .mkv are left out, so 2 cards remain.
        assertEquals(2, gallery.recyclerView.getAdapter().getItemCount());
        assertTrue(path(gallery, 0).endsWith(".mp4") && path(gallery, 1).endsWith(".mp4"));
        assertEquals(View.VISIBLE, gallery.doneView.getVisibility());
        assertEquals(View.GONE, gallery.noDataView.getVisibility());

        // Tapping card 1 after card 0 moves the single choice: card 0 goes back to clear and card
        // 1 takes the accent colour.
        card(gallery, 0).rl_select.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        card(gallery, 1).rl_select.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getColor(R.color.colorClear), card(gallery, 0).rl_select.getCardBackgroundColor().getDefaultColor());
        assertEquals(app.getColor(R.color.colorAccent), card(gallery, 1).rl_select.getCardBackgroundColor().getDefaultColor());

        gallery.doneView.performClick();
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(path(gallery, 1), editor.getStringExtra("Export_video_path"));
        // The screen empties its stored path once done has sent it to the editor.
        assertEquals("", gallery.exportVideoPath);
    }

    @Test
    public void noSelectionToastsAndALibraryWithoutMp4ShowsTheNoDataView() {
        addVideo("/storage/emulated/0/DCIM/Camera/one.mp4");
        addVideo("/storage/emulated/0/DCIM/Camera/two.webm");
        GalleryActivity gallery = openGallery();
        assertEquals(1, gallery.al_video.size());
        // A second tap on the chosen card takes the choice back.
        card(gallery, 0).rl_select.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap on the same card withdraws the choice, so done has nothing to send.
        card(gallery, 0).rl_select.performClick();
        gallery.doneView.performClick();
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals("please select video", ShadowToast.getTextOfLatestToast());

        // Reinstalling drops the earlier rows, so the second gallery sees only the .webm and
        // therefore no .mp4 at all.
        FakeMediaStore.install();
        addVideo("/storage/emulated/0/DCIM/Camera/two.webm");
        // This overwrites controller with the new gallery's controller.
        GalleryActivity empty = openGallery();
        assertEquals(View.VISIBLE, empty.noDataView.getVisibility());
        assertEquals(View.GONE, empty.doneView.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }

    @Test
    public void anEmptyBannerSlotIgnoresTapsAndTheBannerIsFreedAtDestroy() {
        GalleryActivity gallery = openGallery();
        gallery.findViewById(R.id.ad_container).performClick();
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // Swapped in after setup, so destroy acts on a banner whose destroy call can be observed.
        Host.WatchedBanner banner = new Host.WatchedBanner(gallery);
        gallery.bannerView = banner;
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
