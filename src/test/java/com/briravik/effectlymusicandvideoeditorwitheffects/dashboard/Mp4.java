/*
 * Generates, on first use, a 2-second 320x240 test pattern at 10 fps by running ffmpeg, and keeps
 * it in a static field for the rest of the run. Each call copies that sample over the target.
 * ffmpeg must be on the PATH; a non-zero exit or an empty output raises IllegalStateException.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A real two-second .mp4 made once with ffmpeg and copied where a test needs it. */
final class Mp4 {
    private static File sample;

    static File copyTo(File target) throws Exception {
        // Made again if the temp file has disappeared since it was last cached.
        if (sample == null || !sample.exists()) {
            File made = File.createTempFile("sample", ".mp4");
            made.deleteOnExit();
            Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                    "-i", "testsrc=duration=2:size=320x240:rate=10", made.getAbsolutePath())
                    .redirectErrorStream(true).start();
            if (p.waitFor() != 0 || made.length() == 0) throw new IllegalStateException("ffmpeg failed");
            sample = made;
        }
        // Creates the target's folder first, because Files.copy does not create missing parent
        // directories.
        target.getParentFile().mkdirs();
        Files.copy(sample.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }
}
