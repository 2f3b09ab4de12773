/*
 * Logs the broadcast, runs the base receiver's handling, then posts a sticky BootEvent carrying
 * the action, so the health service gets it even if it subscribes later.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.Context;
import android.content.Intent;

import com.dranetec.sdk.BaseBroadcastReceiver;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.service.recievers.BootEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Restarts tracking after boot and hands boot and shutdown to the health service.
 */
public class BootEventReceiver extends BaseBroadcastReceiver {

    private static final String TAG = BootEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HTLogger.d(TAG, "Received boot broadcast " + intent.getAction());
        super.onReceive(context, intent);
        // Sticky: the latest BootEvent stays on the bus for subscribers that register after this
        // receiver returns, and a newer one replaces it.
        EventBus.getDefault().postSticky(new BootEvent(intent.getAction()));
    }
}
