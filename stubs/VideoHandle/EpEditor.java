package VideoHandle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the FFmpeg wrapper's EpEditor: turns an {@link EpVideo} and an
 * {@link OutputOption} into one command for the system's {@code ffmpeg} (found on PATH), runs it
 * on a background thread, and reports progress and the outcome to the listener on the main
 * thread.
 */
public class EpEditor {
    private static final String TAG = "EpEditor";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private EpEditor() {
    }

    /**
     * Where the result goes, and optionally the frame size to scale the video to before pictures
     * are drawn on it.
     */
    public static class OutputOption {
        final String outPath;
        int width = 0;
        int height = 0;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Starts the encode and returns at once. onSuccess is called only when ffmpeg exits cleanly
     * and the output file exists and is not empty; anything else ends in onFailure.
     */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        final List<String> command = buildCommand(epVideo, outputOption);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final float clipLength = epVideo.clipStart >= 0 ? epVideo.clipEnd - epVideo.clipStart : -1;
        new Thread(() -> {
            boolean written = false;
            try {
                Log.d(TAG, "exec: " + command);
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                float total = clipLength;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher matcher = DURATION.matcher(line);
                        if (total <= 0 && matcher.find()) {
                            total = Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                                    + Float.parseFloat(matcher.group(3));
                        } else if (line.startsWith("out_time_us=") && total > 0) {
                            // -progress reports the written length in microseconds.
                            long writtenUs = parseLong(line.substring("out_time_us=".length()));
                            float progress = Math.max(0f, Math.min(1f, writtenUs / 1000000f / total));
                            mainHandler.post(() -> listener.onProgress(progress));
                        } else if (!line.startsWith("out_time") && !line.contains("=")) {
                            Log.d(TAG, line);
                        }
                    }
                }
                int exitCode = process.waitFor();
                File output = new File(outputOption.outPath);
                written = exitCode == 0 && output.isFile() && output.length() > 0;
                if (exitCode != 0) {
                    Log.e(TAG, "ffmpeg exited with " + exitCode);
                }
            } catch (Exception e) {
                Log.e(TAG, "ffmpeg could not run: " + e.getMessage());
            }
            final boolean success = written;
            mainHandler.post(() -> {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }, "EpEditor").start();
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // ffmpeg writes "N/A" before the first frame.
            return 0;
        }
    }

    /**
     * The video filter chain runs: scale to the output size (rounded down to even numbers, as
     * H.264 in yuv420p needs), each picture scaled to its size and overlaid at its corner, then
     * the rotation and flip. The clip is an input seek to the start plus an output length of
     * end − start. Audio, if any, is kept.
     */
    static List<String> buildCommand(EpVideo epVideo, OutputOption outputOption) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-hide_banner");
        command.add("-nostdin");
        if (epVideo.clipStart >= 0) {
            command.add("-ss");
            command.add(seconds(epVideo.clipStart));
        }
        command.add("-i");
        command.add(epVideo.videoPath);
        for (EpDraw draw : epVideo.draws) {
            command.add("-i");
            command.add(draw.picPath);
        }

        StringBuilder graph = new StringBuilder();
        String current = "[0:v]";
        if (outputOption.width > 0 && outputOption.height > 0) {
            graph.append(String.format(Locale.US, "%sscale=%d:%d[scaled];", current,
                    even(outputOption.width), even(outputOption.height)));
            current = "[scaled]";
        }
        for (int i = 0; i < epVideo.draws.size(); i++) {
            EpDraw draw = epVideo.draws.get(i);
            graph.append(String.format(Locale.US, "[%d:v]scale=%d:%d[pic%d];%s[pic%d]overlay=%d:%d[drawn%d];",
                    i + 1, Math.max(1, (int) draw.width), Math.max(1, (int) draw.height), i,
                    current, i, draw.x, draw.y, i));
            current = "[drawn" + i + "]";
        }
        List<String> steps = new ArrayList<>();
        switch (((epVideo.rotation % 360) + 360) % 360) {
            case 90:
                steps.add("transpose=clock");
                break;
            case 180:
                steps.add("hflip,vflip");
                break;
            case 270:
                steps.add("transpose=cclock");
                break;
            default:
                break;
        }
        if (epVideo.isFlip) {
            steps.add("hflip");
        }
        steps.add("format=yuv420p");
        graph.append(current).append(String.join(",", steps)).append("[out]");

        command.add("-filter_complex");
        command.add(graph.toString());
        command.add("-map");
        command.add("[out]");
        command.add("-map");
        command.add("0:a?");
        if (epVideo.clipStart >= 0) {
            command.add("-t");
            command.add(seconds(epVideo.clipEnd - epVideo.clipStart));
        }
        command.add("-c:v");
        command.add("libx264");
        command.add("-c:a");
        command.add("aac");
        command.add("-movflags");
        command.add("+faststart");
        command.add("-progress");
        command.add("pipe:1");
        command.add("-nostats");
        command.add(outputOption.outPath);
        return command;
    }

    private static int even(int size) {
        return Math.max(2, size - size % 2);
    }

    private static String seconds(float value) {
        return String.format(Locale.US, "%.3f", value);
    }
}
