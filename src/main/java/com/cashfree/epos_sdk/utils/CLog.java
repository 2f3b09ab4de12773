package com.cashfree.epos_sdk.utils;

import android.content.Context;
import android.util.Log;

public class CLog {

    /**
     * Logging is on by default until setLogEnabled(false) is called.
     */
    private static boolean logEnabled = true;

    /**
     * Log message with INFO level priority
     *
     * @param msg msg
     */
    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }

    /**
     * Log message with verbose priority
     *
     * @param msg msg
     */
    public static void v(String tag, String msg) {
        if (logEnabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * Log message with debug priority
     *
     * @param msg msg
     */
    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * Log message with error priority
     *
     * @param msg msg
     */
    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * Enable or disable log
     *
     * @param enabled global flag
     */
    public static void setLogEnabled(boolean enabled) {
        // This static flag is shared by every caller in the process, so one change silences or
        // enables all CLog output.
        logEnabled = enabled;
    }

    /**
     * Does nothing; the context is ignored.
     */
    public static void getBuildConfigValue(Context context) {
    }
}
