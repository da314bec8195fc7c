/*
 * When playback finishes, refreshes the editor's time labels and progress seek bar from the
 * activity's video view, and shows the play icon again.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

public final class EditorCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer unusedResource) {
        // Position and duration come from the video view, not from the MediaPlayer argument, and
        // are stored on the activity.
        activity.currentPosition = activity.videoView.getCurrentPosition();
        activity.totalDuration = activity.videoView.getDuration();
        activity.endTimeText.setText(activity.timeConversion((long) activity.totalDuration));
        activity.startTimeText.setText(activity.timeConversion((long) activity.currentPosition));
        // The maximum is set before the progress so the progress is not clamped to an older,
        // smaller maximum.
        activity.progressSeekBar.setMax((int) activity.totalDuration);
        activity.progressSeekBar.setProgress((int) activity.currentPosition);
        activity.playButton.setBackgroundResource(R.drawable.ic_action_trim_play);
    }

    public final EditorActivity activity ;

    public EditorCompletionListener (EditorActivity activity) {
        this.activity = activity ;
    }
}
