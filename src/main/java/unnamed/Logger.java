/*
 * Writes the app's log lines to logcat under one tag, at info, debug or error level.
 */
package unnamed;

import android.util.Log;

/**
 * The app's debug log: every call form its callers use, written to logcat under one tag.
 */
public final class Logger {
    private static final String TAG = "EdgeLighting";

    private Logger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable error) {
        // A throwable with no message logs the text "null", along with its stack trace.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
