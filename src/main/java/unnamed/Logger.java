/*
 * Singleton over android.util.Log: info writes at the info level, while error and logError both
 * write at the error level under the given tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the app's messages to the Android log.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public final void info(String tag, String message) {
        Log.i(tag, message);
    }

    public final void error(String tag, String message) {
        Log.e(tag, message);
    }

    public final void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
