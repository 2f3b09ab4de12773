// Stand-in for TrueTime's com.instacart.library.truetime.TrueTimeRx (NTP time sync, not served
// here): asks no time server and gives the device clock.
package com.instacart.library.truetime;

import android.content.Context;

import java.util.Date;

import io.reactivex.Flowable;

public class TrueTimeRx {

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
        return Flowable.just(new Date());
    }
}
