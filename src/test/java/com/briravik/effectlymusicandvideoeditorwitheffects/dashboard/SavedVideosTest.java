/*
 * Runs MainActivity over the app's output folder under external storage. Each test resets the
 * static host state and empties that folder, then starts the screen and discards the intents it
 * started while opening. Tests copy real .mp4 files into the folder and inspect the adapter's
 * items and view types. They click rows, dialog buttons and the capture, gallery and photo-picker
 * buttons, and check started intents, requested permissions and delivered results. Permission and
 * all-files-access state are set through the shadow application and AppOpsManager.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.CreationsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** The saved-videos screen (MainActivity): list, play, delete, and the capture, gallery and photo-picker buttons. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File saved;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // The same folder ExportTest writes its export into.
        saved = new File(Environment.getExternalStorageDirectory(), "Effectly Video Editor");
        saved.mkdirs();
        // Empties the folder so only the files a test copies in are listed.
        for (File f : saved.listFiles()) f.delete();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started during startup, so the first getNextStartedActivity in a test
        // returns the one from its own tap.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void listsPlaysAndDeletesSavedVideos() throws Exception {
        Mp4.copyTo(new File(saved, "first.mp4"));
        Mp4.copyTo(new File(saved, "second.mp4"));
        MainActivity activity = start();

        RecyclerView list = activity.creationRecyclerView;
        assertEquals(View.VISIBLE, activity.creationView.getVisibility());
        // Two files give 4 items, because each video is followed by an ad row; videos sit at
        // positions 0 and 2.
        assertEquals(4, list.getAdapter().getItemCount());
        CreationsAdapter.ViewHolder row = (CreationsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        String name = row.fileName.getText().toString();
        String other = ((CreationsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(2)).fileName.getText().toString();
        String[] names = {name, other};
        // Sorted before comparing, because only the set of names is checked, not their order in
        // the list.
        Arrays.sort(names);
        assertEquals("[first.mp4, second.mp4]", Arrays.toString(names));

        row.itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("content", play.getData().getScheme());
        assertEquals(app.getPackageName() + ".provider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("/" + name));
        // The viewer is granted read access, since the file is handed over as a content URI.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        row.moreView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the delete of row 0's file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(saved, name).exists());
        assertEquals(1, saved.listFiles().length);
        // One file is left, so the list holds 2 items: that video and its ad row.
        assertEquals(2, activity.creationRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void eachVideoIsFollowedByAnAdRowAndAnEmptyFolderShowsTheNativeArea() throws Exception {
        MainActivity activity = start();
        assertEquals(View.GONE, activity.creationView.getVisibility());
        // With an empty folder the list is hidden and the native ad area is shown instead.
        assertEquals(View.VISIBLE, activity.nativeAdsView.getVisibility());

        for (String n : new String[]{"a.mp4", "b.mp4", "c.mp4"}) Mp4.copyTo(new File(saved, n));
        // Re-reads the folder after the files were copied in while the screen was already open.
        activity.validateView(0);
        assertEquals(View.VISIBLE, activity.creationView.getVisibility());
        assertEquals(View.GONE, activity.nativeAdsView.getVisibility());
        RecyclerView.Adapter<?> adapter = activity.creationRecyclerView.getAdapter();
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) types[i] = adapter.getItemViewType(i);
        // Three videos alternate with ad rows: type 0 for a video and 1 for an ad, giving six
        // items.
        assertEquals("[0, 1, 0, 1, 0, 1]", Arrays.toString(types));
        // No ads are loaded, so the ad slot at position 1 holds null.
        assertNull(activity.tempRecyclerViewItems.get(1));
    }

    @Test
    public void buttonsAskForPermissionsFirstThenOpenCaptureGalleryAndPicker() {
        MainActivity activity = start();
        activity.findViewById(R.id.ll_gallery).performClick();
        // Without permissions the gallery button starts nothing and requests permissions, CAMERA
        // among them.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        int[] buttons = {R.id.ll_gallery, R.id.ll_slideShow, R.id.ll_capture};
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            // Advances the clock before each of the back-to-back button taps, so none is swallowed
            // by the previous click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            activity.findViewById(buttons[i]).performClick();
            opened[i] = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(GalleryActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(SlideShowActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, opened[2].getAction());

        // The camera app hands back the media-store entry of the new video.
        FakeMediaStore.install();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, "/storage/emulated/0/DCIM/Camera/clip.mp4");
        Uri captured = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // Delivers the camera result for the capture intent; the screen turns the returned store
        // URI into the file path it hands to the editor.
        shadowOf(activity).receiveResult(opened[2], Activity.RESULT_OK, new Intent().setData(captured));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/storage/emulated/0/DCIM/Camera/clip.mp4", editor.getStringExtra("Export_video_path"));
    }

    @Test
    public void withoutAllFilesAccessAMissingCameraPermissionOpensTheAccessSettings() {
        MainActivity activity = start();
        // An errored MANAGE_EXTERNAL_STORAGE app-op means no all-files access; storage is granted
        // but CAMERA is not.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ll_capture).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void adSlotsWithNoAdsIgnoreTaps() {
        MainActivity activity = start();
        activity.findViewById(R.id.ad_container).performClick();
        // Drains the first tap's posted work before the second slot is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_static_top).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
