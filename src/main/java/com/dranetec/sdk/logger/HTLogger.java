/*
 * Gates every log call behind a static flag and, when allowed, forwards it to FileLog; initialize
 * opens the log file in the public Downloads directory.
 */
package com.dranetec.sdk.logger;

import android.content.Context;
import android.os.Environment;

public class HTLogger {
    /**
     * True by default, so every method is a no-op, with d and v returning 0, until callers set it
     * to false.
     */
    public static Boolean isLoggingDisabled = true;

    public static int d(String tag, String msg) {
        if (isLoggingDisabled) {
            return 0;
        }
        return FileLog.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isLoggingDisabled) {
            return;
        }
        FileLog.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isLoggingDisabled) {
            return;
        }
        FileLog.i(tag, msg);
    }

    public static int v(String tag, String msg) {
        if (isLoggingDisabled) {
            return 0;
        }
        return FileLog.verbose(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isLoggingDisabled) {
            return;
        }
        FileLog.w(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (isLoggingDisabled) {
            return;
        }

        FileLog.e(tag, msg, throwable);
    }

    public static void initialize(Context context) {
        // Resolves to application_logs.txt inside the shared Downloads folder; FileLog still
        // checks its own resource flag before writing.
        FileLog.open(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/application_logs.txt", context);
    }
}
