// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (analytics service,
// not served here): tracks nothing.
package com.google.android.gms.analytics;

public class Tracker {

    Tracker() {
    }

    /**
     * These three store nothing; Google Analytics' Tracker switches each feature on or off.
     */
    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }
}
