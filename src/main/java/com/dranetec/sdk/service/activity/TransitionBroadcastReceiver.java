/*
 * Receives activity transition broadcasts and, when the intent carries a transition result, posts
 * one ActivityChangeEvent per transition event on the default EventBus, in the order the result
 * lists them, for ActivityServiceImpl to handle.
 */
package com.dranetec.sdk.service.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.dranetec.sdk.logger.HTLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends an {@link ActivityChangeEvent}
 */
public class TransitionBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = TransitionBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HTLogger.v(TAG, "Received activity transition intent");
        // Intents without a result, or whose result extracts as null, are ignored silently, with
        // no warning logged.
        if (ActivityTransitionResult.hasResult(intent)) {
            final ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result != null) {
                for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                    HTLogger.i(TAG, "Processing L0 activity transition event " + event.toString());
                    EventBus.getDefault().post(new ActivityChangeEvent(event));
                }
            }
        }
    }
}
