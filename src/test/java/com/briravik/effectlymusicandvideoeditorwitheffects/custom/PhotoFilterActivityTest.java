/*
 * Opens PhotoFilterActivity with one picked photo and checks its two rows of choices, four filters
 * and six transitions, through the selected state of each row's children. Tapping a child moves
 * that mark and changes what the activity uses: the renderer's filter or movieType. The back arrow
 * finishes the activity and empties Temp.photoList, which setUp seeds before each test.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.filter.GrayMovieFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo movie: the picked photos with the filter and transition choices. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFilterActivityTest {

    @Before
    public void setUp() {
        // The list is static, so it is cleared first; otherwise a pick from an earlier test would
        // still be in it.
        Temp.photoList.clear();
        Temp.photoList.add("/sdcard/DCIM/a.png");
    }

    /** The labels of the marked choices. */
    private static String marked(LinearLayout choices) {
        // Joins the text of every selected child with no separator: one selection gives its label,
        // and two would give both labels run together.
        String names = "";
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (choices.getChildAt(i).isSelected()) names += ((TextView) choices.getChildAt(i)).getText();
        }
        return names;
    }

    @Test
    public void listsChoicesAppliesTheTappedOneAndBackEmptiesThePick() {
        // Opened with the Intent SlideShowActivity sends.
        PhotoFilterActivity activity = Robolectric.buildActivity(PhotoFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoFilterActivity.class)).setup().get();
        LinearLayout filters = activity.findViewById(R.id.ll_filters);
        LinearLayout transfers = activity.findViewById(R.id.ll_transfers);
        // These counts fix the layout of the rows: 4 filter choices and 6 transition choices.
        assertEquals(4, filters.getChildCount());
        assertEquals(6, transfers.getChildCount());
        // Before any tap, None and Left Right are the marked choices.
        assertEquals("None", marked(filters));
        assertEquals("Left Right", marked(transfers));
        // getGLView must return the gl_texture view from the layout.
        assertEquals(activity.findViewById(R.id.gl_texture), activity.getGLView());

        // Index 1 is Gray and index 2 is Scale, as the assertions after idle() show.
        filters.getChildAt(1).performClick();
        transfers.getChildAt(2).performClick();
        // Runs the work the clicks posted before the marks and the chosen values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gray", marked(filters));
        assertTrue(activity.movieRenderer.getMovieFilter() instanceof GrayMovieFilter);
        assertEquals("Scale", marked(transfers));
        assertEquals(PhotoMovieFactory.PhotoMovieType.SCALE, activity.movieType);

        // Back both finishes the activity and clears the shared photo list.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(Temp.photoList.isEmpty());
    }
}
