/*
 * Event-bus message wrapping one Google Play services activity recognition result.
 */
package com.dranetec.sdk.service.activity;

import com.google.android.gms.location.ActivityRecognitionResult;

public class ActivityRecognitionEvent {
    public final ActivityRecognitionResult result;

    public ActivityRecognitionEvent(ActivityRecognitionResult result) {
        this.result = result;
    }
}
