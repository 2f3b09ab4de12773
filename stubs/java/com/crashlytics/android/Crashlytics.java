// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (crash-reporting service, not
// served here): reports nothing.
package com.crashlytics.android;

public class Crashlytics {

    /**
     * Empty here; Crashlytics attaches this identifier to later crash reports.
     */
    public static void setUserIdentifier(String identifier) {
    }
}
