/*
 * Keeps the editor's trim state in step with the two-thumb slice seek bar. On each change it may
 * seek the video, updates both thumb labels, stores the range in the player state and as whole
 * seconds, and shows the range length as hh:mm:ss.
 */
package app.ui.listeners;

import com.briravik.effectlymusicandvideoeditorwitheffects.custom.VideoSliceSeekBar;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

import app.util.TextFormatter;

public final class VideoSeekBarListener implements VideoSliceSeekBar.SeekBarChangeListener {
    @Override
    public final void SeekBarValueChanged(int leftThumb, int rightThumb) {
        // Seeks only while the left thumb is selected, and seeks to the left progress.
        if (activity.videoSliceSeekBar.getSelectedThumb() == VideoSliceSeekBar.SELECT_THUMB_LEFT) {
            activity.videoView.seekTo(activity.videoSliceSeekBar.getLeftProgress());
        }
        activity.leftPointerView.setText(EditorActivity.formatTimeUnit(leftThumb));
        activity.rightPointerView.setText(EditorActivity.formatTimeUnit(rightThumb));
        activity.playerState.setStart(leftThumb);
        activity.playerState.setStop(rightThumb);
        // Thumb values are milliseconds cut down to whole seconds; for example, 61500 gives 61.
        activity.trimStartSeconds = leftThumb / 1000;
        activity.trimEndSeconds = rightThumb / 1000;
        // For example, start 5 and end 3725 give 3720 seconds: 3720/3600 = 1 hour, 3720%3600/60 =
        // 2 minutes and 3720%60 = 0 seconds, shown as 01:02:00.
        activity.durationText.setText(TextFormatter.builder("duration : ").append(String.format("%02d:%02d:%02d",
                ((activity.trimEndSeconds - activity.trimStartSeconds) / 3600), ((activity.trimEndSeconds - activity.trimStartSeconds) % 3600) / 60,
                ((activity.trimEndSeconds - activity.trimStartSeconds) % 60))).toString());
    }

    public final EditorActivity activity ;

    public VideoSeekBarListener (EditorActivity activity) {
        this.activity = activity ;
    }
}
