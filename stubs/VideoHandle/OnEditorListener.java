package VideoHandle;

/**
 * Stand-in for the FFmpeg wrapper's OnEditorListener: how an {@link EpEditor#exec} run ends.
 * Every call arrives on the main thread.
 */
public interface OnEditorListener {
    /**
     * The output file was written.
     */
    void onSuccess();

    /**
     * ffmpeg could not be started, exited with an error, or wrote no output.
     */
    void onFailure();

    /**
     * The share of the output written so far, from 0 to 1.
     */
    void onProgress(float progress);
}
