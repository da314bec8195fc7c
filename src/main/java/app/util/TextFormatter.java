package app.util;

import android.util.Log;

/**
 * Builds log and label text, and logs caught exceptions. Every builder starts a StringBuilder with
 * the given text, so callers can append to it; the log methods write the message and the
 * exception's stack trace under the tag.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder format(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder formatMessage(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildMessage(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder messageBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void logError(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.toString(), e);
    }

    public static void logException(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.toString(), e);
    }
}
