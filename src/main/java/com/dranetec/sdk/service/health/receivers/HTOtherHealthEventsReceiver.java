/*
 * Logs the broadcast, runs the base receiver's handling, then posts the action as a sticky
 * GenericHealthEvent for the health service.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.Context;
import android.content.Intent;

import com.dranetec.sdk.BaseBroadcastReceiver;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.service.recievers.GenericHealthEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands other device changes (e.g. the app was updated) to the health service.
 */
public class HTOtherHealthEventsReceiver extends BaseBroadcastReceiver {

    private static final String TAG = HTOtherHealthEventsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HTLogger.d(TAG, "Received health broadcast " + intent.getAction());
        super.onReceive(context, intent);
        // Sticky, so a subscriber that registers later still gets the newest GenericHealthEvent;
        // each new post replaces the previous one.
        EventBus.getDefault().postSticky(new GenericHealthEvent(intent.getAction()));
    }
}
