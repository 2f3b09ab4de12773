// Stand-in for TrueTime's com.instacart.library.truetime.TrueTimeRx (NTP time sync, not served
// here): asks no time server and gives the device clock.
package com.instacart.library.truetime;

import android.content.Context;

import java.util.Date;

import io.reactivex.Flowable;

public class TrueTimeRx {

    private static boolean initialized;

    /**
     * True once initializeRx has run; this stand-in's time is the device clock either way.
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Device clock even before initializeRx; TrueTime throws until it has synced.
     */
    public static Date now() {
        return new Date();
    }

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withSharedPreferences(Context context) {
        return this;
    }

    public TrueTimeRx withLoggingEnabled(boolean enabled) {
        return this;
    }

    /**
     * Emits the device's current time once and completes.
     */
    public Flowable<Date> initializeRx(String ntpHost) {
        initialized = true;
        return Flowable.just(new Date());
    }
}
