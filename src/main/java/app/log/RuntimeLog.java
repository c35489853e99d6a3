/*
 * Logging helpers that prefix every tag with "TRuntime." and write to the Android log only when
 * Log.isLoggable allows that tag at the matching level. As a result, format strings are built only
 * for enabled messages.
 */
package app.log;

import android.util.Log;

public final class RuntimeLog {
    public static void logDebug(String key, String str, Object obj) {
        key = buildTag(key);
        // Level 3 is Log.DEBUG; the info, warning and error helpers use 4, 5 and 6, the INFO, WARN
        // and ERROR constants.
        if (Log.isLoggable(key, 3)) {
            Log.d(key, String.format(str, obj));
        }
    }

    private static String buildTag(String str) {
        return "TRuntime." + str;
    }

    public static void logDebugVarargs(String key, String str, Object... objArr) {
        key = buildTag(key);
        if (Log.isLoggable(key, 3)) {
            Log.d(key, String.format(str, objArr));
        }
    }

    public static void logError(String key, String str, Throwable th) {
        key = buildTag(key);
        if (Log.isLoggable(key, 6)) {
            Log.e(key, str, th);
        }
    }

    public static void logInfo(String key, String str, Object obj) {
        key = buildTag(key);
        if (Log.isLoggable(key, 4)) {
            Log.i(key, String.format(str, obj));
        }
    }

    public static void logWarning(String key, String str, Object obj) {
        key = buildTag(key);
        if (Log.isLoggable(key, 5)) {
            Log.w(key, String.format(str, obj));
        }
    }
}
