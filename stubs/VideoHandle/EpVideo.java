package VideoHandle;

import java.util.ArrayList;

/**
 * Stand-in for the FFmpeg wrapper's EpVideo: one source video and what to do to it, collected
 * here and turned into an ffmpeg command by {@link EpEditor#exec}.
 */
public class EpVideo {
    final String videoPath;
    /**
     * Clip bounds in seconds; a negative start means "not clipped".
     */
    float clipStart = -1;
    float clipEnd = -1;
    int rotation = 0;
    boolean isFlip = false;
    final ArrayList<EpDraw> draws = new ArrayList<>();

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Keeps only the part from start to end, both in seconds from the beginning of the source,
     * as the editor passes them.
     */
    public void clip(float start, float end) {
        clipStart = start;
        clipEnd = end;
    }

    /**
     * Turns the picture clockwise by 0, 90, 180 or 270 degrees; isFlip mirrors it left to right
     * as well.
     */
    public void rotation(int rotation, boolean isFlip) {
        this.rotation = rotation;
        this.isFlip = isFlip;
    }

    /**
     * Draws a picture over the video, after any output scaling and before the rotation, so it
     * turns with the picture it was drawn on.
     */
    public void addDraw(EpDraw epDraw) {
        draws.add(epDraw);
    }
}
