package app.util;

import android.util.Log;

/**
 * Builds log and label text, and logs caught exceptions. The builder starts a StringBuilder with
 * the given text, so callers can append to it; logError writes the message and the exception's
 * stack trace under the tag.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static void logError(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.toString(), e);
    }
}
