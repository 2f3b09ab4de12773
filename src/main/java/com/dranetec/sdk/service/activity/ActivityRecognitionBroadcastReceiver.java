/*
 * Receives the broadcast fired for periodic activity recognition and, when the intent carries a
 * recognition result, extracts it and republishes it as an ActivityRecognitionEvent on the default
 * EventBus, where ActivityServiceImpl picks it up.
 */
package com.dranetec.sdk.service.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.dranetec.sdk.logger.HTLogger;

import org.greenrobot.eventbus.EventBus;

public class ActivityRecognitionBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = ActivityRecognitionBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HTLogger.i(TAG, "Received recognized activity event");
        // Intents that carry no recognition result are logged and dropped, so nothing is posted to
        // the bus for them.
        if (!ActivityRecognitionResult.hasResult(intent)) {
            HTLogger.w(TAG, "Received broadcast without recognized activity. Intent is " + intent.getDataString());
            return;
        }
        final ActivityRecognitionResult activityRecognitionResult =
                ActivityRecognitionResult.extractResult(intent);
        HTLogger.i(TAG, "Received L0 Activity Recognition result " + activityRecognitionResult.toString());
        EventBus.getDefault().post(new ActivityRecognitionEvent(activityRecognitionResult));
    }
}
