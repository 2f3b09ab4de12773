/*
 * Turns each fired health-check alarm into a sticky HealthCheckEvent on the default EventBus,
 * after the base receiver's own handling.
 */
package com.dranetec.sdk.service.healthcheck;

import android.content.Context;
import android.content.Intent;

import com.dranetec.sdk.BaseBroadcastReceiver;
import com.dranetec.sdk.logger.HTLogger;

import org.greenrobot.eventbus.EventBus;

public class HealthCheckAlarmReceiver extends BaseBroadcastReceiver {

    private static final String TAG = HealthCheckAlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        HTLogger.d(TAG, "HealthCheck alarm received");
        // Posting sticky keeps the event stored, so a subscriber that registers later still
        // receives it.
        EventBus.getDefault().postSticky(new HealthCheckEvent());
    }

}
