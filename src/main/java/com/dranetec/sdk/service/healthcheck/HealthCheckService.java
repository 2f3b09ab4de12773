/*
 * Keeps a repeating wake-up going by chaining one-shot alarms. Each fired alarm becomes a sticky
 * HealthCheckEvent, and the subscriber here schedules the next alarm pingInterval seconds ahead.
 * The constructor registers the instance with the default EventBus, so creating an instance is
 * enough to receive events. startService arms the first alarm, and stopService cancels the pending
 * alarm and unregisters. All alarms share one PendingIntent identity, so each new alarm replaces
 * the previous one instead of stacking.
 */
package com.dranetec.sdk.service.healthcheck;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
    The health check service schedules one time alarms every `pingInterval` seconds,
    each of which wakes up the app and schedules the next one.
 */
public class HealthCheckService {

    /**
     * Together with the receiver intent, this fixed request code identifies the single alarm
     * PendingIntent, so cancel and schedule act on the same one.
     */
    private static final int REQUEST_CODE = 42;
    private static final String TAG = "HealthCheckService";
    private final Context context;
    private final HTConfig config;

    public HealthCheckService(Context context, HTConfig config) {
        this.context = context;
        this.config = config;

        EventBus.getDefault().register(this);
    }

    /**
     * FLAG_NO_CREATE only looks up an existing intent and yields null if there is none, while
     * FLAG_UPDATE_CURRENT creates or reuses it; FLAG_IMMUTABLE is added in every case.
     */
    private static PendingIntent getHealthCheckPendingIntent(Context context, int flag) {
        Intent healthCheckAlarmIntent = new Intent(context, HealthCheckAlarmReceiver.class);

        return PendingIntent.getBroadcast(context, REQUEST_CODE, healthCheckAlarmIntent, flag | PendingIntent.FLAG_IMMUTABLE);
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    private void removeHealthCheckAlarm() {
        HTLogger.i(TAG, "removing one time healthCheck alarm");

        try {
            int flag = PendingIntent.FLAG_NO_CREATE;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = getHealthCheckPendingIntent(context, flag);

            // A null intent from the FLAG_NO_CREATE lookup means no alarm is pending, so there is
            // nothing to cancel.
            if (alarmManager != null && pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
        } catch (Exception e) {
            HTLogger.e(TAG, "Exception occurred while removeHealthCheckAlarm: " + e.getMessage());
        }
    }

    private void startOneTimeHealthCheckAlarm() {
        // Seconds to milliseconds, e.g. a pingInterval of 60 gives 60000.
        Long alarmInterval = (long) (config.healthCheckServiceConfig.pingInterval.intValue() * 1000);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }

        // RTC_WAKEUP expects an absolute wall-clock time, so the interval is added to the current
        // time.
        long alarmTriggerInterval = Calendar.getInstance().getTimeInMillis() + alarmInterval;

        // Cancelling first leaves at most one pending alarm before the new one is set.
        removeHealthCheckAlarm();

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        // On M and later, setExactAndAllowWhileIdle lets the alarm fire while the device is idle;
        // from Lollipop up to M an alarm clock is used; older releases use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTriggerInterval, getHealthCheckPendingIntent(context, flag));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(alarmTriggerInterval, null);
            alarmManager.setAlarmClock(alarmClockInfo, getHealthCheckPendingIntent(context, flag));
        } else {
            HTLogger.i(TAG, "starting one time healthCheck alarm");
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTriggerInterval, getHealthCheckPendingIntent(context, flag));
        }
    }

    /**
     * Because the subscription is sticky, the last posted event is also delivered when the
     * instance registers, so an alarm that fired before construction still re-arms the chain.
     */
    @Subscribe(sticky = true)
    public void onHealthCheckEvent(HealthCheckEvent healthCheckEvent) {
        HTLogger.i(TAG, "received healthCheck event from alarm");

        startOneTimeHealthCheckAlarm();
    }

    public void startService() {
        HTLogger.i(TAG, "started healthCheck service");

        startOneTimeHealthCheckAlarm();
    }

    public void stopService() {
        HTLogger.i(TAG, "stopping healthCheck service");

        removeHealthCheckAlarm();

        EventBus.getDefault().unregister(this);
    }

}
