/*
 * Drives the editor activity's media player from audio-focus changes: a short loss pauses it, a
 * duckable loss lowers both channels to 20% volume, regaining focus restores full volume and
 * restarts playback, and a permanent loss stops it.
 */
package app.ui.listeners;

import android.media.AudioManager;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

public final class EditorAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                activity.mediaPlayer.pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                activity.mediaPlayer.setVolume(0.2f, 0.2f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // Full volume is restored before starting because an earlier duck may have left it
                // at 0.2.
                activity.mediaPlayer.setVolume(1.0f, 1.0f);
                activity.mediaPlayer.start();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                activity.mediaPlayer.stop();
        }
    }

    public final EditorActivity activity ;

    public EditorAudioFocusListener (EditorActivity activity) {
        this.activity = activity ;
    }
}
