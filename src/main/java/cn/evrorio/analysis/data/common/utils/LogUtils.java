/*
 * Writes to the Android log: debug lines under a tag the caller gives, errors under the library's
 * fixed tag, and a Throwable with its text and stack trace.
 */
package cn.evrorio.analysis.data.common.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "analysis.data";

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable ex) {
        Log.e(TAG, String.valueOf(ex), ex);
    }
}
