/*
 * Event-bus message wrapping one Google Play services activity transition event.
 */
package com.dranetec.sdk.service.activity;

import com.google.android.gms.location.ActivityTransitionEvent;

public class ActivityChangeEvent {
    public final ActivityTransitionEvent transitionEvent;

    public ActivityChangeEvent(ActivityTransitionEvent transitionEvent) {
        this.transitionEvent = transitionEvent;
    }
}
