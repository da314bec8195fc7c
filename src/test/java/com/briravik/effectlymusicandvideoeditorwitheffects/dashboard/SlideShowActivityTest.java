/*
 * Runs SlideShowActivity over three real 4x4 PNGs entered in a fresh media store with DATE_ADDED
 * 100, 300 and 200. Taps go through helpers that click a list item, or a child view of it, and
 * then advance the clock 600 ms. Each test checks the grid order, the selected-count text, the
 * strip and selectedImagePathList. It also checks the static Temp.photoList and the
 * PhotoFilterActivity start that done produces. Host.reset is not called here, so setUp and
 * tearDown handle the shared static state themselves.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.PhotoFilterActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/** The photo picker: the media store's images, picking into the strip, and done to the photo movie. */
@RunWith(RobolectricTestRunner.class)
public class SlideShowActivityTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Named by DATE_ADDED, not by file name: a.png (100) is oldest, c.png (200) is middle and
     * b.png (300) is newest.
     */
    private String oldest, middle, newest;

    @Before
    public void setUp() throws Exception {
        Temp.photoList.clear();
        FakeMediaStore.install();
        oldest = image("a.png", 100);
        newest = image("b.png", 300);
        // The store returns rows in insertion order (a, b, c) and ignores sortOrder, so the
        // newest-first order checked later must come from the screen itself.
        middle = image("c.png", 200);
    }

    /** Lets ButterKnife's click lock (static, kept between tests) open again after a last click. */
    @After
    public void tearDown() {
        settle();
    }

    /** A real PNG on disk, entered in the media store's images. */
    private String image(String name, long addDate) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real image is written so that checks on whether the file exists and is non-empty
            // find it.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        insert(file.getAbsolutePath(), addDate);
        return file.getAbsolutePath();
    }

    private void insert(String path, long addDate) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, path);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        row.put(MediaStore.Images.Media.DATE_ADDED, addDate);
        // SIZE is the file's real length on disk.
        row.put(MediaStore.Images.Media.SIZE, new File(path).length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Opened with the Intent MainActivity sends. */
    private SlideShowActivity open() {
        SlideShowActivity activity = Robolectric.buildActivity(SlideShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)).setup().get();
        settle();
        return activity;
    }

    /** Runs posted work and the next frames, past the screen's 500 ms click lock. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps item position of the list (or its child view childId, when not 0). */
    private void tap(SlideShowActivity activity, int list, int position, int childId) {
        // Works only for positions already bound and laid out, which holds for these short lists.
        View item = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        settle();
    }

    private void tapGrid(SlideShowActivity activity, int position) {
        tap(activity, R.id.rv_image_list, position, 0);
    }

    private String count(SlideShowActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_selected_image_count)).getText().toString();
    }

    private int stripSize(SlideShowActivity activity) {
        // Counts laid-out children, which equals the item count while the strip fits on screen.
        return ((RecyclerView) activity.findViewById(R.id.rv_image_selection)).getChildCount();
    }

    @Test
    public void pickTwoRemoveOneFromStripAndOpenTheMovie() {
        SlideShowActivity activity = open();
        // "All Images", newest first
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_image_list)).getChildCount());
        assertEquals(newest, activity.imagePathList.get(0).getPath());
        // Newest first: b at index 0, c at index 1 and a at index 2.
        assertEquals(oldest, activity.imagePathList.get(2).getPath());

        // Grid positions 0 and 1 are newest and middle.
        tapGrid(activity, 0);
        tapGrid(activity, 1);
        assertEquals("Selected Images : 2", count(activity));
        assertEquals(2, stripSize(activity));

        // Removing strip item 0 (newest) leaves only middle, which is what done hands on.
        tap(activity, R.id.rv_image_selection, 0, R.id.iv_remove);
        assertEquals("Selected Images : 1", count(activity));
        assertEquals(1, stripSize(activity));

        activity.findViewById(R.id.iv_done).performClick();
        assertEquals(Arrays.asList(middle), Temp.photoList);
        assertEquals(PhotoFilterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void duplicatesRemovalByPathAndByIndexAndTheStripChoice() {
        SlideShowActivity activity = open();
        tapGrid(activity, 0);
        tapGrid(activity, 1);
        tapGrid(activity, 0); // no longer marked: added again
        assertEquals(Arrays.asList(newest, middle, newest), activity.selectedImagePathList);
        tapGrid(activity, 0); // marked: removes the first copy of its path
        // The first newest, at index 0, is removed, and the copy added later stays.
        assertEquals(Arrays.asList(middle, newest), activity.selectedImagePathList);
        assertEquals("Selected Images : 2", count(activity));

        tap(activity, R.id.rv_image_selection, 0, 0); // choose a strip item
        // The tapped strip index becomes the adapter's selection.
        assertEquals(0, activity.imageSelectionAdapter.selection);
        tap(activity, R.id.rv_image_selection, 0, 0); // tap the chosen one again
        // Tapping the chosen item again clears the choice, shown as -1.
        assertEquals(-1, activity.imageSelectionAdapter.selection);

        // The strip's remove button deletes by index, so index 1 (the newest copy) goes and middle
        // remains.
        tap(activity, R.id.rv_image_selection, 1, R.id.iv_remove); // the strip removes by index
        assertEquals(Arrays.asList(middle), activity.selectedImagePathList);
    }

    @Test
    public void doneNeedsAPickAndDropsVanishedFiles() {
        SlideShowActivity activity = open();
        activity.findViewById(R.id.iv_done).performClick();
        // An empty pick shows a toast and starts no activity.
        assertEquals("Please select images !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Lets the click lock set by the done tap lapse before the grid taps.
        settle();
        tapGrid(activity, 0);
        tapGrid(activity, 1);
        // The file is deleted after being picked, so done drops it and only middle reaches
        // photoList.
        new File(newest).delete();
        activity.findViewById(R.id.iv_done).performClick();
        assertEquals(Arrays.asList(middle), Temp.photoList);
    }

    @Test
    public void noDataViewWhenNoImageFileExists() {
        // Reinstalling discards the three rows from setUp.
        FakeMediaStore.install();
        // This path is never written to disk, so the only image row points to a missing file.
        insert(new File(folder.getRoot(), "gone.png").getPath(), 1);
        SlideShowActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_done).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_data_view).getVisibility());
    }

    @Test
    public void anEmptyBannerSlotIgnoresTapsAndTheBannerIsFreedAtDestroy() {
        // Cleared here because this class does not call Host.reset.
        Temp.bannerStaticAdView.clear();
        ActivityController<SlideShowActivity> controller = Robolectric.buildActivity(SlideShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)).setup();
        SlideShowActivity activity = controller.get();
        settle();
        activity.findViewById(R.id.ad_container).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Host.WatchedBanner banner = new Host.WatchedBanner(activity);
        // Swapped in after setup, so destroy acts on a banner whose destroy call can be observed.
        activity.bannerView = banner;
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
