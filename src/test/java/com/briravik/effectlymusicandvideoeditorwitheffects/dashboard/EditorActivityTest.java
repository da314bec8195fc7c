/*
 * Drives EditorActivity on a generated clip. setUp makes a 4-second 320×240 video with the ffmpeg
 * command, reads its duration and size with ffprobe, and registers them with Robolectric's
 * metadata-retriever and media-player shadows, so the activity sees the real values. Each test
 * calls startEditor, which builds the activity into controller, hands it a prepared MediaPlayer
 * and idles past the double-click guard; the test then works the UI with tap, drag and
 * clickSwatch. Export tests use await, which alternates idling the main looper with short sleeps
 * until ffmpeg's background callbacks arrive, and then probe the output file. ffmpeg and ffprobe
 * must be on the host's path; run throws with their output when either exits with a non-zero code.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.FrameAdapter;
import com.briravik.effectlymusicandvideoeditorwitheffects.custom.TextEditorDialogFragment;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The editor as the gallery opens it: a real 4 s, 320×240 .mp4 (made with ffmpeg), the host's
 * player and metadata answering from that file, and exports run through the system's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    /**
     * The generated clip under DCIM; ffmpegFailureReachesOnFailure deletes it to make the export
     * fail.
     */
    private File source;
    /**
     * Exports are written here; tests check that an output sits directly in this folder, or that
     * the folder stays empty.
     */
    private File savedFolder;
    /**
     * Kept so a test can drive pause, stop and destroy on the activity; each startEditor call
     * replaces it.
     */
    private ActivityController<EditorActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The flag is static, so it is forced off here so that a value from another test class
        // does not carry over.
        StringUtils.isEnableAds = false;
        source = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        source.getParentFile().mkdirs();
        // -y overwrites the clip on every run. testsrc is ffmpeg's generated test pattern, here 4
        // s at 10 frames per second, which makes 40 frames.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=4:size=320x240:rate=10",
                source.getAbsolutePath());
        // The saved-videos screen, shown before the gallery, creates this folder.
        savedFolder = new File(Environment.getExternalStorageDirectory(), "Effectly Video Editor");
        savedFolder.mkdirs();
        // What a phone's media framework reports for the file.
        Map<String, String> probe = probe(source);
        String path = source.getAbsolutePath();
        // ffprobe gives seconds as a decimal; for example, 4.000000 becomes "4000", the
        // milliseconds that the duration key holds.
        String durationMs = String.valueOf(Math.round(Double.parseDouble(probe.get("duration")) * 1000));
        // The values are registered under both a path data source and a Uri data source, so a
        // lookup either way finds them.
        for (DataSource ds : new DataSource[]{DataSource.toDataSource(path),
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path))}) {
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe.get("width"));
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe.get("height"));
        }
        // MediaInfo gives the player shadow this path's duration; the second argument, 0, is its
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(Integer.parseInt(durationMs), 0));
    }

    @Test
    public void draggingTheTrimThumbsChangesLabelsClipAndSeeks() {
        EditorActivity editor = startEditor();
        assertEquals("00:00", editor.leftPointerView.getText().toString());
        assertEquals("00:04", editor.rightPointerView.getText().toString());
        assertEquals("duration : 00:00:04", editor.durationText.getText().toString());

        tap(editor.findViewById(R.id.ll_trim));
        View bar = editor.videoSliceSeekBar;
        int width = bar.getWidth();
        // Moves the right thumb from the far edge to 7/8 of the width, about 0.875 × 4000 = 3500
        // ms, which the label shows as 00:03.
        drag(bar, width - 1, width * 0.875f);
        // Moves the left thumb to about 0.3 × 4000 = 1200 ms, shown as 00:01. The labels show
        // whole seconds, so the span counts as 00:00:02.
        drag(bar, 1, width * 0.3f);

        assertEquals("00:01", editor.leftPointerView.getText().toString());
        assertEquals("00:03", editor.rightPointerView.getText().toString());
        assertEquals("duration : 00:00:02", editor.durationText.getText().toString());
        // Checked as one-second ranges, because only the whole seconds in the labels are fixed by
        // the drag.
        assertTrue(editor.videoSliceSeekBar.getLeftProgress() >= 1000 && editor.videoSliceSeekBar.getLeftProgress() < 2000);
        assertTrue(editor.videoSliceSeekBar.getRightProgress() >= 3000 && editor.videoSliceSeekBar.getRightProgress() < 4000);
        // Dragging the left thumb moves the player to it.
        assertEquals(editor.videoSliceSeekBar.getLeftProgress(), editor.videoView.getCurrentPosition());
    }

    @Test
    public void playPauseRunsFromLeftThumbAndStopsAtRightThumb() {
        EditorActivity editor = startEditor();
        // Other apps' sound stops: the editor holds the audio focus while it is shown.
        assertNotNull(shadowOf((android.media.AudioManager) editor.getSystemService(android.content.Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener);
        editor.videoSliceSeekBar.setLeftProgress(1000);
        editor.videoSliceSeekBar.setRightProgress(3000);
        // Setting the thumbs in code does not stop playback; the video is still playing from
        // startEditor.
        assertTrue(editor.videoView.isPlaying());

        tap(editor.playButton);
        assertFalse(editor.videoView.isPlaying());
        // Resuming restarts from the left thumb at 1000 ms, not from the point where playback was
        // paused.
        tap(editor.playButton);
        assertTrue(editor.videoView.isPlaying());
        assertEquals(1000, editor.videoView.getCurrentPosition());

        // Once the position reaches the right thumb, 100 ms of looper time is enough for playback
        // to stop.
        editor.videoView.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(editor.videoView.isPlaying());
    }

    @Test
    public void brushDrawsWithThePickedColourUntilThePanelCloses() {
        EditorActivity editor = startEditor();
        tap(editor.findViewById(R.id.ll_draw));
        // Swatch 0 is the blue picker colour, as the paint check below shows.
        clickSwatch(editor.rvColor, 0);
        View canvasView = editor.mPhotoEditorView;
        drag(canvasView, 20, 120);
        // A finished stroke counts as one added view.
        assertEquals(1, editor.addedViewsCount);

        // Drawing into a fresh bitmap canvas lets ShadowLegacyCanvas record each path and its
        // paint.
        Canvas canvas = new Canvas(Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888));
        canvasView.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(1, drawn.getPathPaintHistoryCount());
        assertEquals(ContextCompat.getColor(editor, R.color.blue_color_picker), drawn.getDrawnPathPaint(0).getColor());
        // A delta of 0, so the stroke width must be exactly 5.
        assertEquals(5f, drawn.getDrawnPathPaint(0).getStrokeWidth(), 0f);

        // Back closes the draw panel, so the same drag afterwards draws nothing and the count
        // stays at 1.
        editor.onBackPressed();
        drag(canvasView, 20, 120);
        assertEquals(1, editor.addedViewsCount);
    }

    @Test
    public void textIsAddedSelectedRestyledAndEdited() {
        EditorActivity editor = startEditor();
        tap(editor.findViewById(R.id.ll_text));
        // The dialog is a fragment looked up by TextEditorDialogFragment.TAG.
        View dialog = dialogView(editor);
        ((EditText) dialog.findViewById(R.id.add_text_edit_text)).setText("Hello");
        // Swatch 2 gives green.
        clickSwatch(dialog.findViewById(R.id.add_text_color_picker_recycler_view), 2);
        tap(dialog.findViewById(R.id.add_text_done_tv));
        TextView text = findText(editor, "Hello");
        assertEquals(ContextCompat.getColor(editor, R.color.green_color_picker), text.getCurrentTextColor());
        assertEquals(1, editor.addedViewsCount);

        // Font and colour picks need a selected text.
        editor.fontTypeView.performItemClick(null, 0, 0);
        // The toast text is trimmed before the comparison.
        assertEquals("Select Text", ShadowToast.getTextOfLatestToast().trim());
        // Reset so that the next check sees the toast from the colour pick, not the one from the
        // font pick.
        ShadowToast.reset();
        clickSwatch(editor.textColorRecyclerView, 4);
        assertEquals("Select Text", ShadowToast.getTextOfLatestToast().trim());

        // The TextView sits inside a wrapper view; that parent is what gets clicked and becomes
        // selectedTextView.
        View item = (View) text.getParent();
        item.performClick();
        assertSame(item, editor.selectedTextView);
        editor.fontTypeView.performItemClick(null, 0, 0);
        // The activity's typeface field holds the choice from position 0, and the text now uses
        // that same object.
        assertSame(editor.typeface, text.getTypeface());
        clickSwatch(editor.textColorRecyclerView, 4);
        // Swatch 4 is red.
        assertEquals(ContextCompat.getColor(editor, R.color.red_color_picker), text.getCurrentTextColor());

        // A long press reopens the dialog with the text; done changes that same text.
        item.performLongClick();
        // Lets the reopened dialog fragment attach before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = dialogView(editor);
        EditText field = dialog.findViewById(R.id.add_text_edit_text);
        assertEquals("Hello", field.getText().toString());
        field.setText("Bye");
        tap(dialog.findViewById(R.id.add_text_done_tv));
        assertEquals("Bye", text.getText().toString());
        // Done edits the existing view in place, so the count stays at 1.
        assertEquals(1, editor.addedViewsCount);
    }

    @Test
    public void emojiTapAddsItToTheCanvas() {
        EditorActivity editor = startEditor();
        tap(editor.findViewById(R.id.ll_stickers));
        RecyclerView grid = editor.emojiRecyclerView;
        // The first cell's label is read before the tap, so the search below looks for that exact
        // emoji.
        String emoji = ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtEmoji)).getText().toString();
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(findText(editor, emoji));
        assertEquals(1, editor.addedViewsCount);
    }

    @Test
    public void exportWithATextBurnsItInTwoPassesAndOpensExport() throws Exception {
        EditorActivity editor = startEditor();
        tap(editor.findViewById(R.id.ll_trim));
        View bar = editor.videoSliceSeekBar;
        // Moves the right thumb to about 0.9 × 4000 = 3600 ms. The probe below still expects 3.0 s
        // ± 0.15, so the export keeps whole seconds of the cut.
        drag(bar, bar.getWidth() - 1, bar.getWidth() * 0.9f);
        // Back closes the trim panel before the text tool opens.
        editor.onBackPressed();
        tap(editor.findViewById(R.id.ll_text));
        ((EditText) dialogView(editor).findViewById(R.id.add_text_edit_text)).setText("Hi");
        tap(dialogView(editor).findViewById(R.id.add_text_done_tv));
        editor.onBackPressed();
        // tv_rotation_0 opens the rotation panel, where 90° is then chosen.
        tap(editor.findViewById(R.id.tv_rotation_0));
        tap(editor.findViewById(R.id.tv_rotation_90));

        tap(editor.findViewById(R.id.iv_export));
        // Polls, because the export finishes on ffmpeg's background thread.
        Intent next = awaitStarted(editor);
        assertEquals(ExportActivity.class.getName(), next.getComponent().getClassName());
        File out = new File(next.getStringExtra("Export_video_path"));
        assertEquals(savedFolder.getAbsolutePath(), out.getParent());
        // The name is VideoEditor_ followed by an 8-digit group and a 6-digit group, e.g.
        // VideoEditor_12345678_123456.mp4.
        assertTrue(out.getName().matches("VideoEditor_\\d{8}_\\d{6}\\.mp4"));
        Map<String, String> probe = probe(out);
        assertEquals(3.0, Double.parseDouble(probe.get("duration")), 0.15);
        // Turned by 90°: the w×h canvas size comes out as h×w.
        assertEquals(editor.w, Integer.parseInt(probe.get("height")));
        assertEquals(editor.h, Integer.parseInt(probe.get("width")));
        // After a successful export, neither the overlay PNG nor the intermediate file at
        // createdVideoPath is left behind.
        assertFalse(new File(editor.getExternalCacheDir(), "my_images/Edit.png").exists());
        assertFalse(new File(editor.createdVideoPath).exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void exportWithoutAddedViewsHandsOnTheUntouchedFileOrEncodesOnce() throws Exception {
        EditorActivity untouched = startEditor();
        tap(untouched.findViewById(R.id.iv_export));
        // No wait is needed: with nothing added and no trim, export starts at once with the source
        // path itself and writes nothing into savedFolder.
        Intent next = shadowOf(untouched).getNextStartedActivity();
        assertEquals(source.getAbsolutePath(), next.getStringExtra("Export_video_path"));
        assertEquals(0, savedFolder.list().length);

        // A second editor on the same clip: trimming alone leads to one encode, which keeps
        // 320×240 because no rotation was picked.
        EditorActivity trimmed = startEditor();
        tap(trimmed.findViewById(R.id.ll_trim));
        View bar = trimmed.videoSliceSeekBar;
        drag(bar, bar.getWidth() - 1, bar.getWidth() * 0.9f);
        trimmed.onBackPressed();
        tap(trimmed.findViewById(R.id.iv_export));
        File out = new File(awaitStarted(trimmed).getStringExtra("Export_video_path"));
        assertEquals(savedFolder.getAbsolutePath(), out.getParent());
        Map<String, String> probe = probe(out);
        assertEquals(3.0, Double.parseDouble(probe.get("duration")), 0.15);
        assertEquals("320", probe.get("width"));
        assertEquals("240", probe.get("height"));
    }

    @Test
    public void ffmpegFailureReachesOnFailure() {
        EditorActivity editor = startEditor();
        tap(editor.findViewById(R.id.ll_text));
        ((EditText) dialogView(editor).findViewById(R.id.add_text_edit_text)).setText("Hi");
        tap(dialogView(editor).findViewById(R.id.add_text_done_tv));
        // The clip is deleted after the editor has loaded it, so ffmpeg fails during the export.
        assertTrue(source.delete());

        tap(editor.findViewById(R.id.iv_export));
        File overlay = new File(editor.getExternalCacheDir(), "my_images/Edit.png");
        // Waits until the overlay file is gone and the progress dialog is closed, which is where
        // the failure path ends. After that, no activity has started and nothing has been saved.
        await(() -> !overlay.exists() && !editor.progressDialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(0, savedFolder.list().length);
    }

    @Test
    public void anOverlayThatCannotBeWrittenLeavesNoProgressDialogUp() throws Exception {
        EditorActivity editor = startEditor();
        tap(editor.findViewById(R.id.ll_text));
        ((EditText) dialogView(editor).findViewById(R.id.add_text_edit_text)).setText("Hi");
        tap(dialogView(editor).findViewById(R.id.add_text_done_tv));
        // A file where the overlay's folder should be: the PNG cannot be written.
        assertTrue(new File(editor.getExternalCacheDir(), "my_images").createNewFile());

        tap(editor.findViewById(R.id.iv_export));
        // Checked right after the tap, without waiting: the dialog is already down and no activity
        // has started.
        assertFalse(editor.progressDialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void rotation180And270AreChosenInTheRotationPanel() {
        EditorActivity editor = startEditor();
        // The 0° button opens the panel that holds the other angles.
        tap(editor.findViewById(R.id.tv_rotation_0));
        assertEquals(View.VISIBLE, editor.tvRotation180.getVisibility());
        tap(editor.tvRotation180);
        assertEquals(180, editor.rotationAngle);
        tap(editor.tvRotation270);
        assertEquals(270, editor.rotationAngle);
    }

    @Test
    public void aPausedVideoStaysPausedWhenTheEditorIsLeftAndTheTimeLabelStopsAtDestroy() {
        EditorActivity editor = startEditor();
        // This tap pauses the video that startEditor left playing.
        tap(editor.playButton);
        controller.pause();
        assertFalse(editor.videoView.isPlaying());

        controller.stop().destroy();
        // After destroy the label is overwritten; three seconds of looper time later it is
        // unchanged, so nothing updates it anymore.
        editor.startTimeText.setText("--");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("--", editor.startTimeText.getText().toString());
    }

    @Test
    public void staticAdSlotsWithNoAdsIgnoreTaps() {
        EditorActivity editor = startEditor();
        // With no static ads loaded in this test, neither the container nor the image starts an
        // activity.
        tap(editor.adContainer);
        editor.staticAdImageView.performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void timeFormattingAndDurationLabelRules() {
        // Minutes never roll over into hours: 3 700 000 ms is 61 min 40 s, so the result is 61:40.
        assertEquals("02:05", EditorActivity.formatTimeUnit(125_000));
        assertEquals("61:40", EditorActivity.formatTimeUnit(3_700_000));
        EditorActivity editor = startEditor();
        // An hours field appears only when there are hours: 3 725 000 ms is 1 h 2 min 5 s, giving
        // 01:02:05, while 125 000 ms gives 02:05.
        assertEquals("01:02:05", editor.timeConversion(3_725_000));
        assertEquals("02:05", editor.timeConversion(125_000));

        // The label counts whole seconds between the thumbs, as hh:mm:ss.
        editor.videoSliceSeekBar.setMaxValue(4_000_000);
        editor.videoSliceSeekBar.setLeftProgress(65_000);
        editor.videoSliceSeekBar.setRightProgress(3_725_000);
        // 3 725 000 − 65 000 = 3 660 000 ms, which is 3660 s, or 01:01:00.
        assertEquals("duration : 01:01:00", editor.durationText.getText().toString());
        assertEquals("01:05", editor.leftPointerView.getText().toString());
        // The pointer labels show minutes and seconds only: 3725 s gives 62:05.
        assertEquals("62:05", editor.rightPointerView.getText().toString());

        // getDuration cuts down to whole seconds and gives 0 when the host has no duration.
        Uri uri = Uri.parse("file:///sdcard/other.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(editor, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "12999");
        // 12 999 ms gives 12, because the value is cut down to whole seconds, not rounded.
        assertEquals(12, EditorActivity.getDuration(editor, uri));
        assertEquals(0, EditorActivity.getDuration(editor, Uri.parse("file:///sdcard/none.mp4")));
    }

    @Test
    public void aTappedFrameIsKeptInTheSelectionList() {
        EditorActivity editor = startEditor();
        ArrayList<Boolean> selection = new ArrayList<>(Arrays.asList(false, false));
        // Two items share one drawable; the adapter updates the selection list in place.
        FrameAdapter adapter = new FrameAdapter(editor, new ArrayList<>(Arrays.asList(R.drawable.img, R.drawable.img)), selection);
        // The emoji grid serves only as the parent for inflating the holder.
        FrameAdapter.MyViewHolder holder = (FrameAdapter.MyViewHolder) adapter.onCreateViewHolder(editor.emojiRecyclerView, 0);
        adapter.onBindViewHolder(holder, 1);
        // The first tap sets position 1 to true, and the second tap sets it back to false.
        holder.rl_select.performClick();
        assertEquals(Arrays.asList(false, true), selection);
        holder.rl_select.performClick();
        assertEquals(Arrays.asList(false, false), selection);
    }

    // ---- host and user helpers ----

    /**
     * Opens the editor with the gallery's intent, then answers the player as the host does once
     * the file is prepared.
     */
    private EditorActivity startEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("Export_video_path", source.getAbsolutePath());
        // setup() takes the activity through create, start and resume and makes its view visible.
        controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        EditorActivity editor = controller.get();
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(source.getAbsolutePath());
            player.prepare();
            // The VideoView shadow gets its duration from the prepared player, and then its
            // OnPreparedListener is called directly with that player.
            shadowOf(editor.videoView).setDuration(player.getDuration());
            shadowOf(editor.videoView).getOnPreparedListener().onPrepared(player);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // 600 ms takes the clock past the double-click guard, so the test's first tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return editor;
    }

    /** A click, then the time the app's double-click guard needs. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void clickSwatch(RecyclerView list, int position) {
        // Scrolling and then idling 50 ms lays out the holder at that position, so the lookup
        // below can find it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The click goes to the inner color_picker_view, not to the item root.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.color_picker_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down at fromX, a move to the midpoint, a move to toX and an up, 10 ms apart on the
     * view's vertical middle; for 20 → 120 the moves land at 70 and 120.
     */
    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(EditorActivity editor) {
        // Looked up by tag each time, so after the dialog is reopened this returns the new
        // dialog's view.
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG);
        return dialog.getView();
    }

    private static TextView findText(EditorActivity editor, String text) {
        ArrayList<View> found = new ArrayList<>();
        editor.mPhotoEditorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a duplicated text fails here.
        assertEquals(1, found.size());
        return (TextView) found.get(0);
    }

    private static Intent awaitStarted(EditorActivity editor) {
        // A one-element array lets the lambda store the Intent, since a local variable captured by
        // a lambda cannot be reassigned.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(editor).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Lets ffmpeg's background thread post its callbacks to the main looper. */
    private static void await(BooleanSupplier done) {
        // 3000 rounds with a 10 ms sleep each allow about 30 s before the timeout.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Returns the first video stream's width and height and the container's duration as strings,
     * e.g. width=320, height=240, duration=4.000000.
     */
    private static Map<String, String> probe(File file) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String line : run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1", file.getAbsolutePath()).split("\n")) {
            String[] pair = line.split("=", 2);
            // A limit of 2 keeps any '=' that is inside the value, and lines without '=' are
            // skipped.
            if (pair.length == 2) values.put(pair[0].trim(), pair[1].trim());
        }
        return values;
    }

    private static String run(String... command) throws Exception {
        // stderr is merged into stdout, so ffmpeg's error text ends up in the exception message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            // All output is read before waitFor, so the process cannot stall on a full output
            // pipe.
            for (String line; (line = reader.readLine()) != null; ) out.append(line).append('\n');
        }
        if (process.waitFor() != 0) throw new IllegalStateException(out.toString());
        return out.toString();
    }
}
