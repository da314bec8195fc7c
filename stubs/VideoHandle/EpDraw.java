package VideoHandle;

/**
 * Stand-in for the FFmpeg wrapper's EpDraw: a picture drawn over the whole video, its top-left
 * corner at x, y and scaled to width × height pixels of the frame it is drawn on.
 */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    /**
     * Marks an animated picture. The editor only passes still PNGs (false); a still picture is
     * held for the whole clip.
     */
    final boolean isAnimation;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }
}
