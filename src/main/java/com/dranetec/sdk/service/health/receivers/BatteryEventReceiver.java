/*
 * Forwards broadcasts whose action is a key of BatteryEvent.BATTERY_ACTIONS as BatteryEvent posts
 * on the default EventBus, where HealthServiceImpl.onBatteryEvent handles them.
 */
package com.dranetec.sdk.service.health.receivers;

import android.content.Context;
import android.content.Intent;

import com.dranetec.sdk.BaseBroadcastReceiver;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.service.recievers.BatteryEvent;

import org.greenrobot.eventbus.EventBus;

public class BatteryEventReceiver extends BaseBroadcastReceiver {

    private static final String TAG = BatteryEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        HTLogger.d(TAG, "Received battery state broadcast " + intent.getAction());
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Other actions are dropped here, so every BatteryEvent posted by this receiver carries a
        // mapped action.
        if (!BatteryEvent.BATTERY_ACTIONS.keySet().contains(action)) {
            HTLogger.d(TAG, "Ignoring action " + action);
            return;
        }
        HTLogger.i(TAG, "Received L0 Battery event : " + action);

        BatteryEvent batteryEvent = new BatteryEvent(action);
        EventBus.getDefault().post(batteryEvent);
    }
}
