/*
 * Keeps one process-wide provider that holds the persisted SDK state and drives the tracking
 * service by sending it action intents. Instance methods use the network manager, notification
 * producer and custom event processor built by applyConfig, so those only exist once a publishable
 * key is stored. Starting tracking runs a permission step, records any permission change, flips
 * the tracking flag, reports the change to the backend and then sends a start intent; pausing
 * reverses this with a stop intent. The static remote start and stop paths, setPushToken and
 * startDraneTecService rebuild what they need from stored state, so they work without an existing
 * instance.
 */
package com.dranetec.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import bolts.Continuation;
import bolts.Task;

import com.google.android.gms.common.wrappers.InstantApps;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.eventbus.TrackingErrorEvent;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.CustomEventsProcessor;
import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.models.OneTimeNotificationsProducer;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.permissions.PermissionTransition;
import com.dranetec.sdk.permissions.PermissionsRequestStep;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.pipelines.DeviceRegistrationStep;
import com.dranetec.sdk.pipelines.DeviceStateSyncStep;
import com.dranetec.sdk.pipelines.InitializationPipeline;
import com.dranetec.sdk.service.DraneTecSDKService;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The class <class>CoreSDKProvider.java</class> holds the core SDK state and starts, updates and stops
 * the <class>DraneTecSDKService.java</class> that does the location tracking.
 */
public class CoreSDKProvider {

    private static final String TAG = CoreSDKProvider.class.getSimpleName();
    /*package*/
    static boolean trackingEnabledByDefault = true;
    /**
     * Holds the application context where one exists, so the singleton does not keep an activity
     * alive.
     */
    @SuppressLint("StaticFieldLeak")
    static private CoreSDKProvider instance;
    final public CoreSDKState sCoreSDKState;
    /*package*/ final TrackingStateObserver trackingStateObserver;
    @NonNull
    private final Context mContext;
    /**
     * The next four fields stay null until applyConfig runs with a stored publishable key.
     */
    private HTConfig mConfig;
    private NetworkManagerImpl mNetworkManager;
    private OneTimeNotificationsProducer mNotificationsProducer;
    private CustomEventsProcessor customEventsProcessor;

    private CoreSDKProvider(@NonNull Context context, @NonNull String publishableKey) {
        HTLogger.i(TAG, "initializing core sdk provider");
        // Falls back to the given context when no application context is available.
        mContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
        trackingStateObserver = new TrackingStateObserver(mContext);

        DataStore dataStore = new DataStore(mContext);
        sCoreSDKState = CoreSDKState.getInstance(dataStore);
        sCoreSDKState.setFakeLocationProhibited(trackingEnabledByDefault);
        // Must run before applyConfig: afterwards a key is always stored, because
        // extractPublishableKey never returns null, so applyConfig builds the helper objects.
        setPublishableKey(publishableKey);
        applyConfig(HTConfig.getConfig(mContext));
    }

    /**
     * Double-checked creation; returns null when no instance exists yet and the context is null or
     * the key is empty, so getExistingInstance only ever returns an already built instance or
     * null.
     */
    public static CoreSDKProvider getInstance(Context context, String publishableKey) {
        if (instance == null && context != null && !TextUtils.isEmpty(publishableKey)) {
            synchronized (CoreSDKProvider.class) {
                if (instance == null) {
                    instance = new CoreSDKProvider(context, publishableKey);
                }
            }
        }
        return instance;
    }

    /*package*/
    static CoreSDKProvider getExistingInstance() {
        return getInstance(null, null);
    }

    /**
     * When the service is already running, only the success callback fires and no state changes.
     */
    private void setStateAndStartTracking() {
        if (!isServiceActive()) {
            // Runs before the permission check so a grant or revoke is reported and persisted even
            // when the service does not start.
            handlePermissionTransition(sCoreSDKState, mNotificationsProducer, mContext);
            if (sCoreSDKState.isLocationPermissionsGranted()) { // permissions are granted
                HTLogger.d(TAG, "Location permission present, starting SDK service");
                sCoreSDKState.setTrackingOn(true);
                mNotificationsProducer.sendTrackingResumedEvent(null);
                startSDKForegroundService();
                trackingStateObserver.notifyTrackingInitSuccess();
            } else {
                HTLogger.d(TAG, "Not starting service due to missing permissions");
                // Picks the permission error when the permission itself is missing, otherwise the
                // GPS provider error; posted sticky so subscribers that register later still
                // receive it.
                int errorCode = !StaticUtilsAdapter.sInstance.isLocationPermissionAvailable(mContext) ? TrackingError.PERMISSION_DENIED_ERROR : TrackingError.GPS_PROVIDER_DISABLED_ERROR;
                EventBus.getDefault().postSticky(new TrackingErrorEvent(new TrackingError(errorCode)));
            }
        } else {
            HTLogger.d(TAG, "Tracking state doesn't changed");
            trackingStateObserver.notifyTrackingInitSuccess();
        }
    }

    private void startSDKForegroundService() {
        HTLogger.d(TAG, "startSDKForegroundService");
        startDraneTecService(mContext, mConfig, "com.dranetec.sdk.service.DraneTecSdkService.ACTION_START");
    }

    /*package*/
    boolean isServiceActive() {
        return (isDraneTecServiceRunning(mContext));
    }


    /*package*/
    void updateNotification() {
        // Only a running service is told to refresh its notification; otherwise nothing is sent.
        if (isServiceActive()) {
            HTLogger.d(TAG, "Updating notification icon and message");
            startDraneTecService(mContext, mConfig, "com.dranetec.sdk.service.DraneTecSdkService.ACTION_UPDATE_NOTIFICATION");
        }
    }


    /*package*/
    void pauseTracking() {
        // The paused event and flag change happen only on an actual transition, so repeated calls
        // do not report a second pause.
        if (sCoreSDKState.isTracking()) {
            mNotificationsProducer.sendTrackingPausedEvent(null);
            sCoreSDKState.setTrackingOn(false);
        }
        // Stopping is done by delivering an ACTION_STOP intent to the running service rather than
        // calling stopService.
        if (isServiceActive()) {
            HTLogger.d(TAG, "Sending poison pill message");
            startDraneTecService(mContext, mConfig, "com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP");
        } else {
            HTLogger.w(TAG, "Tracking was already paused");
        }


    }

    /*package*/
    void handleTrackingResumed() {
        HTLogger.d(TAG, "onTrackingResumed");
        if (!sCoreSDKState.isInitialized()) {
            HTLogger.e(TAG, "SDK was not initialized. Tracking isn't starting");
            // Listeners receive a TrackingError built with its default constructor.
            EventBus.getDefault().postSticky(new TrackingErrorEvent(new TrackingError()));
        }
        // The permission step runs as a Bolts task; tracking starts only when it completes without
        // error, and failures are only logged.
        new PermissionsRequestStep(mContext).execute(null).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task)
                    throws Exception {
                if (task.isFaulted()) {
                    HTLogger.d(TAG, "Permission step failed");
                    Exception exception = task.getError();
                    if (exception instanceof TrackingInitError) {
                        HTLogger.w(TAG, exception.getClass().getSimpleName() + " exception on Permission step");
                    } else {
                        HTLogger.w(TAG, "Unknown exception on Location step");
                    }
                } else {
                    HTLogger.d(TAG, "Location permission step success");
                    setStateAndStartTracking();
                }

                return null;
            }
        });
    }

    /*package*/
    void startTracking() {
        HTLogger.d(TAG, "startTrackingService");
        setStateAndStartTracking();
    }

    /*package*/
    void syncDeviceState() {
        if (sCoreSDKState.isInitialized()) {
            new DeviceStateSyncStep(
                    mContext, mNetworkManager,
                    sCoreSDKState, mConfig
            ).execute(null);
        }
    }

    // Strips surrounding single and double quotes from the key
    static String extractPublishableKey(@NonNull String publishableKey) {
        String key;
        // Accepts optional single or double quotes around a run of characters that holds no
        // quotes. For example, "'pk123'" gives pk123, while ab"cd has a quote in the middle, fails
        // to match and yields an empty key.
        Pattern p = Pattern.compile("^'?\"?'?([^'\"]+)'?\"?'?$");
        Matcher m = p.matcher(publishableKey);
        if (m.matches()) {
            key = m.group(1);
        } else {
            key = "";
        }
        return key;
    }

    /*package*/
    CoreSDKProvider setPublishableKey(@NonNull String publishableKey) {
        String newKey = extractPublishableKey(publishableKey);

        String oldKey = sCoreSDKState.getPublishableKey();
        // A first key is simply stored; a different key resets initialization, the auth token and
        // the device id so the device registers anew under the new key.
        if (oldKey == null) {
            sCoreSDKState.setPublishableKey(newKey);
        } else if (!oldKey.equals(newKey)) {
            sCoreSDKState.setIsInitialized(false);
            sCoreSDKState.setAuthToken(null);
            sCoreSDKState.setPublishableKey(newKey);
            sCoreSDKState.clearDeviceId();
        }
        // Regenerates the device id after clearDeviceId above, or creates it the first time.
        sCoreSDKState.initDeviceIdIfEmpty(mContext);
        return this;
    }

    static void stopTrackingFromRemote(Context context, CoreSDKState sCoreSDKState) {
        // Does nothing before initialization, so a remote command cannot stop tracking an SDK that
        // never started.
        if (!sCoreSDKState.isInitialized()) {
            Log.w(TAG, "stopTrackingFromRemoteCommand: SDK wasn't initialized");
            return;
        }
        if (sCoreSDKState.isTracking()) {
            sCoreSDKState.setTrackingOn(false);
        }
        HTConfig config = HTConfig.getConfig(context);
        // Builds its own producer and network manager from stored config, because this static path
        // does not need a provider instance.
        OneTimeNotificationsProducer notificationsProducer = new OneTimeNotificationsProducer(new EventFactory(), context,
                new NetworkManagerImpl(context, sCoreSDKState, config), config);

        handlePermissionTransition(sCoreSDKState, notificationsProducer, context);

        // The "push.stop" argument marks the pause as coming from a remote command, unlike the
        // null used by pauseTracking.
        notificationsProducer.sendTrackingPausedEvent("push.stop");
        startDraneTecService(context, config, "com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP");
    }

    /*package*/
    CoreSDKProvider applyConfig(HTConfig config) {
        // Without a stored key the config is not saved and the helpers are not rebuilt.
        if (sCoreSDKState.getPublishableKey() != null) {
            this.mConfig = config;
            mNetworkManager = new NetworkManagerImpl(mContext, sCoreSDKState, mConfig);
            mNotificationsProducer = new OneTimeNotificationsProducer(new EventFactory(), mContext, mNetworkManager, mConfig);
            customEventsProcessor = new CustomEventsProcessor(mContext, mNetworkManager, mConfig);
        }
        return this;
    }

    static Boolean isDraneTecServiceRunning(Context context) {

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running service and matches both the SDK service class name and this app's
        // package name, ignoring case in the package.
        if (manager != null && manager.getRunningServices(Integer.MAX_VALUE) != null) {
            String packageName = context.getPackageName();
            for (ActivityManager.RunningServiceInfo serviceInfo : manager
                    .getRunningServices(Integer.MAX_VALUE)) {
                if (serviceInfo != null && serviceInfo.service != null) {
                    if (DraneTecSDKService.class.getName().equals(
                            serviceInfo.service.getClassName())) {
                        if (packageName != null &&
                                packageName.equalsIgnoreCase(serviceInfo.service.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /*package*/
    InitializationPipeline createInitializationPipeline(boolean isRetry) {
        HTLogger.i(TAG, "starting initialization pipeline");
        return new InitializationPipeline(mContext, mNetworkManager, mConfig, sCoreSDKState, isRetry);
    }

    /**
     * Silently does nothing when no publishable key is stored; otherwise it creates or reuses the
     * singleton and applies the given config first.
     */
    static void startDraneTecService(@NonNull Context context, @NonNull HTConfig config, @NonNull String action) {
        DataStore dataStore = new DataStore(context);
        CoreSDKState sCoreSDKState = CoreSDKState.getInstance(dataStore);
        String publishableKey = sCoreSDKState.getPublishableKey();
        if (!TextUtils.isEmpty(publishableKey)) {
            CoreSDKProvider.getInstance(context, publishableKey).applyConfig(config);
            HTLogger.i(TAG, "starting dranetec service");
            Intent serviceIntent = new Intent(context, DraneTecSDKService.class);
            // The config and the notification settings saved in state travel as extras, so the
            // service can build its notification from the intent.
            serviceIntent.putExtra("com.dranetec.config", config);
            serviceIntent.putExtra("notification_title", sCoreSDKState.getNotificationTitle());
            serviceIntent.putExtra("notification_body", sCoreSDKState.getNotificationBody());
            serviceIntent.putExtra("large_icon_id", sCoreSDKState.getLargeIconId());
            serviceIntent.putExtra("small_icon_id", sCoreSDKState.getSmallIconId());
            serviceIntent.putExtra("notification_pending_intent", sCoreSDKState.getNotificationPendingIntent());
            serviceIntent.putExtra("last_active", sCoreSDKState.getLastCheckTime());
            serviceIntent.setAction(action);
            // On Android 8.0 and newer a foreground service start is used, except in instant apps;
            // such a service must call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !InstantApps.isInstantApp(context)) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
    }

    /*package*/
    static void handlePermissionTransition(CoreSDKState sCoreSDKState, OneTimeNotificationsProducer oneTimeNotificationsProducer, Context context) {
        PermissionTransition transition = new PermissionTransition(sCoreSDKState, context);
        // An event is sent only when the permission state changed since it was last persisted; the
        // current state is persisted in every case.
        if (transition.isTransitionHappened()) {
            oneTimeNotificationsProducer.sendLocationPermissionEvent(transition.getTransitionEventValue(), transition.getTransitionHint());
        }
        transition.persistState();
    }

    /*package*/
    void createCustomEvent(Map<String, Object> data) throws IllegalStateException {
        // Custom events are accepted only after initialization; otherwise the caller gets an
        // IllegalStateException.
        if (sCoreSDKState.isInitialized()) {
            customEventsProcessor.createEvent(data);
        } else {
            throw new IllegalStateException("SDK wasn't initialized");
        }
    }

    /*package*/
    void registerDevice(String name, String metadata) {
        // Name and metadata go into the shared state before the registration step is created with
        // that state.
        sCoreSDKState.setMetaData(metadata);
        sCoreSDKState.setName(name);
        new DeviceRegistrationStep(mContext,
                mNetworkManager,
                sCoreSDKState, mConfig)
                .execute(null);
    }

    /*package*/
    void disableTrackingState() {
        // Clears the same flag that the constructor sets from trackingEnabledByDefault.
        sCoreSDKState.setFakeLocationProhibited(false);
    }

    /*package*/
    static void setPushToken(@NonNull Context context, @NonNull String token) {
        Log.d(TAG, "setPushToken: setting new token");
        CoreSDKState coreSDKState = CoreSDKState.getInstance(new DataStore(context));
        // The token is saved even without a key; registration with the new token happens only once
        // a publishable key is stored.
        coreSDKState.savePushToken(token);
        if (!TextUtils.isEmpty(coreSDKState.getPublishableKey())) {
            HTConfig config = HTConfig.getConfig(context);
            NetworkManagerImpl networkManager = new NetworkManagerImpl(context, coreSDKState, config);
            new DeviceRegistrationStep(context, networkManager, coreSDKState, config).execute(null);
        }
    }

    static void startTrackingFromRemote(Context context, CoreSDKState sCoreSDKState) {
        // Mirrors stopTrackingFromRemote: ignored before initialization, sets the tracking flag
        // only when it is off, and reports the resume with the "push.start" hint before sending
        // the start intent.
        if (!sCoreSDKState.isInitialized()) {
            Log.w(TAG, "startTrackingFromRemoteCommand: SDK wasn't initialized");
            return;
        }
        if (!sCoreSDKState.isTracking()) {
            sCoreSDKState.setTrackingOn(true);
        }
        HTConfig config = HTConfig.getConfig(context);
        OneTimeNotificationsProducer notificationsProducer = new OneTimeNotificationsProducer(new EventFactory(), context,
                new NetworkManagerImpl(context, sCoreSDKState, config), config);

        handlePermissionTransition(sCoreSDKState, notificationsProducer, context);

        notificationsProducer.sendTrackingResumedEvent("push.start");

        startDraneTecService(context, config, "com.dranetec.sdk.service.DraneTecSdkService.ACTION_START");
    }
}
