/*
 * Runs the SDK's tracking work inside a started, unbound foreground service. onCreate puts the
 * service in the foreground with a notification built from the default fields. Each onStartCommand
 * then reacts to the intent's action, updates the notification or config from extras, and on the
 * first successful start creates a ServiceManager and starts its services. isStarted guards that
 * start so repeated intents don't build a second manager, and ACTION_STOP tears it down. Tracking
 * start, tracking stop and restarts are announced to other components through the default
 * EventBus.
 */
package com.dranetec.sdk.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.google.android.gms.common.wrappers.InstantApps;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.eventbus.TrackingStartEvent;
import com.dranetec.sdk.eventbus.TrackingStopEvent;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.service.healthcheck.ServiceRestartedEvent;
import com.dranetec.sdk.utils.ServiceNotificationUtils;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import org.greenrobot.eventbus.EventBus;

public class DraneTecSDKService extends Service {

    public static final String ACTION_START = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_START";
    public static final String ACTION_RESTART = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_RESTART";
    public static final String ACTION_STOP = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP";
    public static final String ACTION_GPS_ENABLED = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_GPS_ENABLED";
    public static final String ACTION_GPS_DISABLED = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_GPS_DISABLED";
    public static final String ACTION_UPDATE_NOTIFICATION = "com.dranetec.sdk.service.DraneTecSdkService.ACTION_UPDATE_NOTIFICATION";

    /**
     * Used by startForeground and by the later notification updates, so they all refer to the one
     * foreground notification.
     */
    private static final int NOTIFICATION_ID = 101010;
    private static final String TAG = DraneTecSDKService.class.getSimpleName();

    private ServiceManager serviceManager;
    private boolean isStarted = false;

    /**
     * -1 and null mean no value has been supplied yet; the first foreground notification is built
     * from them, since onCreate runs before any intent extras are read.
     */
    private int smallResId = -1;
    private int largeResId = -1;
    private String title = null;
    private String body = null;
    private PendingIntent pendingIntent = null;

    private HTConfig config;

    public DraneTecSDKService() {
    }

    @Override
    public void onCreate() {
        HTLogger.d(TAG, "onCreate");
        super.onCreate();

        // Go to the foreground right after creation.
        startForeground();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HTLogger.i(TAG, "onStartCommand");
        if (intent == null) {
            HTLogger.w(TAG, "Received null intent, service doesn't started");
            // Nothing is done for a null intent. START_REDELIVER_INTENT asks the system to
            // redeliver the last intent if the process is killed.
            return START_REDELIVER_INTENT;
        }
        String action = intent.getAction();
        if (ACTION_STOP.equals(action)) {
            EventBus.getDefault().post(new TrackingStopEvent());
            // Stopping resets isStarted, so a later ACTION_START builds a fresh ServiceManager.
            onTrackingPaused();
            return START_REDELIVER_INTENT;
        }
        HTLogger.d(TAG, "Received intent with action " + action);

        if (ACTION_START.equals(action) || ACTION_GPS_ENABLED.equals(action)) {
            EventBus.getDefault().post(new TrackingStartEvent());
        }
        if (ACTION_START.equals(action)
                || ACTION_UPDATE_NOTIFICATION.equals(action)
                || ACTION_GPS_ENABLED.equals(action)) {
            // Take the notification content from the intent extras.
            updateNotificationProperties(intent);
        }

        // The config field changes only when this extra is present, and intents without it keep
        // the config from an earlier one. A null extra value falls back to HTConfig.getConfig.
        if (intent.hasExtra(Constants.SDK_CONFIG_INTENT_KEY)) {
            config = (HTConfig) intent.getSerializableExtra(Constants.SDK_CONFIG_INTENT_KEY);
            if (config == null) {
                // fall back to the default config
                config = HTConfig.getConfig(getApplicationContext());
            }
        }
        HTLogger.d(TAG, "HTConfig :" + StaticUtilsAdapter.getGson().toJson(config));

        // Once running, later intents only refresh the notification and the config field; the
        // existing ServiceManager keeps the config it was built with.
        if (isStarted) {
            HTLogger.d(TAG, "Services already running");
            return START_REDELIVER_INTENT;
        }

        serviceManager = new ServiceManager(this.getApplicationContext(), config);

        try {
            serviceManager.startServices();
        } catch (IllegalStateException exception) {
            // startServices throws when the SDK is not initialized. The service then stops itself
            // and isStarted stays false, so a later start intent tries again.
            stopSelf();
            return START_REDELIVER_INTENT;
        }

        isStarted = true;

        // The restart event is posted only after the services started. It carries the last active
        // timestamp, or -1 when the extra is missing.
        if (ACTION_RESTART.equals(action)) {
            EventBus
                    .getDefault()
                    .post(new ServiceRestartedEvent(intent.getLongExtra(Constants.LAST_ACTIVE_TIMESTAMP, -1)));
        }
        return START_REDELIVER_INTENT;
    }

    private void onTrackingPaused() {
        HTLogger.d(TAG, "onTrackingPaused");
        if (serviceManager != null) {
            serviceManager.stopServices();
        }
        stopSelf();
        isStarted = false;
    }

    private void startForeground() {
        // Instant apps skip the foreground call. Any exception from building or posting the
        // notification is logged and swallowed, so onCreate still completes.
        if (!InstantApps.isInstantApp(getApplicationContext())) {
            try {
                startForeground(
                        NOTIFICATION_ID,
                        ServiceNotificationUtils.getForegroundNotification(
                                getApplicationContext(),
                                smallResId,
                                largeResId,
                                title,
                                body,
                                pendingIntent
                        )
                );
            } catch (Exception e) {
                HTLogger.e(TAG, "Exception occurred while startForeground: " + e);
            }
        }
    }

    private void updateNotificationProperties(Intent intent) {
        // Each field is overwritten only when its extra is present, so an update intent that
        // carries just a title keeps the previous icons, body and pending intent.
        if (intent.hasExtra(Constants.SDK_NOTIFICATION_SMALL_ICON_ID))
            smallResId = intent.getIntExtra(Constants.SDK_NOTIFICATION_SMALL_ICON_ID, -1);
        if (intent.hasExtra(Constants.SDK_NOTIFICATION_LARGE_ICON_ID))
            largeResId = intent.getIntExtra(Constants.SDK_NOTIFICATION_LARGE_ICON_ID, -1);
        if (intent.hasExtra(Constants.SDK_NOTIFICATION_TITLE))
            title = intent.getStringExtra(Constants.SDK_NOTIFICATION_TITLE);
        if (intent.hasExtra(Constants.SDK_NOTIFICATION_BODY))
            body = intent.getStringExtra(Constants.SDK_NOTIFICATION_BODY);
        if (intent.hasExtra(Constants.SDK_NOTIFICATION_PENDING_INTENT))
            pendingIntent = intent.getParcelableExtra(Constants.SDK_NOTIFICATION_PENDING_INTENT);

        ServiceNotificationUtils.updateNotificationProperties(
                getApplicationContext(),
                smallResId,
                largeResId,
                title,
                body,
                NOTIFICATION_ID,
                pendingIntent
        );
    }
}
