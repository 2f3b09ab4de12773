package com.dranetec.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.pipelines.PipelineCallback;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Map;

/**
 * The class used to interact with the DraneTec SDK.
 */
public class DraneTec {
    /**
     * Log tag shared by every call in this class.
     */
    private static final String TAG = "DraneTec";

    @Nullable
    private String mDeviceName;
    @Nullable
    private Map<String, Object> mDeviceMetadata;

    /**
     * Each instance initializes the SDK through the full pipeline with auto-start tracking and
     * auto-start both off, so tracking begins only on an explicit start().
     */
    private DraneTec(@NonNull final String publishableKey, @NonNull final Context context) {

        Config.Builder builder = new Config.Builder()
                .enableAutoStartTracking(false);
        builder.setAutoStartEnabled(false);
        initialize(context, publishableKey, builder.build());
    }

    /**
     * Every call builds a new wrapper and runs initialization again; the shared core is reached
     * through CoreSDKProvider. Device name and metadata set on one wrapper are not seen by
     * another.
     */
    public static DraneTec getInstance(@NonNull final Context context,
                                         @NonNull final String publishableKey)
            throws IllegalArgumentException {
        // The null checks still apply despite @NonNull, because annotations are not enforced at
        // runtime.
        if (context == null || publishableKey == null || publishableKey.isEmpty()) {
            throw new IllegalArgumentException("DraneTec instance can't be obtained with " +
                    "null or empty arguments");
        }
        return new DraneTec(publishableKey, context);
    }

    /**
     * This method will add notification icons and title.
     *
     * @param smallIconId An resource id of the icon to be shown in notification bar of the device.
     * @param largeIconID An resource id of the icon to be shown in notification panel of the device.
     * @param title       Title to be shown in the notification
     * @param content     Content which will be shown under title in notification.
     * @deprecated use {@link #setTrackingNotificationConfig(ServiceNotificationConfig)}
     */
    @Deprecated
    public static void addNotificationIconsAndTitle(
            @DrawableRes final int smallIconId,
            @DrawableRes final int largeIconID,
            @Nullable final String title,
            @Nullable final String content
    ) {
        addNotificationIconsAndTitle(smallIconId, largeIconID, title, content, null);
    }

    /**
     * @deprecated use {@link DraneTec#addTrackingListener(TrackingStateObserver.OnTrackingStateChangeListener)}
     * <p>
     * This method is used to add trackingStateObserverListeners of type <code>TrackingStateObserver
     * .OnTrackingStateChangeListener</code>
     *
     * @param listener type of this parameter is <code>TrackingStateObserver
     *                 .OnTrackingStateChangeListener</code> This is the trackingStateObserverListeners of <code>TrackingStateObserver
     *                 .OnTrackingStateChangeListener</code>
     * @see TrackingStateObserver.OnTrackingStateChangeListener
     */
    @Deprecated
    public static void addTrackingStateListener(
            @NonNull TrackingStateObserver.OnTrackingStateChangeListener listener) {
        // Deprecated entry points read CoreSDKProvider.getExistingInstance(). Before
        // initialization, most of them log and do nothing. tripMarker and
        // setNameAndMetadataForDevice throw IllegalStateException instead.
        if (CoreSDKProvider.getExistingInstance() == null) {
            HTLogger.e(TAG, "SDK was not initialized, call DraneTec.initialize first");
            return;
        }
        CoreSDKProvider.getExistingInstance().trackingStateObserver.addListener(listener);
    }

    /**
     * @deprecated use {@link DraneTec#addTripMarker(Map)}
     * <p>
     * This method is used to creates custom event manually. Before calling this SDK must be initialized by
     * calling {@link #initialize(Context, String)}
     *
     * @param data type of this parameter is <code>HashMap<String, Object></code> This is the data, which must
     *             set or updated with a custom event.
     */
    @Deprecated
    public static void customEvent(@NonNull final Map<String, Object> data) throws IllegalStateException {
        tripMarker(data);
    }

    /**
     * Enable debug logging.
     */
    public static void enableDebugLogging() {
        HTLogger.i(TAG, "enableDebugLogging called");
        HTLogger.isLoggingDisabled = false;
    }

    /**
     * @deprecated use {@link #allowMockLocations()}
     * <p>
     * This method is used to allow mock locations.
     */
    @Deprecated
    public static void enableMockLocation() {
        // Before initialization this clears the default that the provider copies into the
        // fake-location flag; after it, the live flag is cleared. Either way mock fixes are kept.
        if (CoreSDKProvider.getExistingInstance() != null) {
            CoreSDKProvider.getExistingInstance().disableTrackingState();
        } else {
            CoreSDKProvider.trackingEnabledByDefault = false;
        }
    }

    /**
     * @deprecated use {@link DraneTec#getDeviceID()}
     * <p>
     * This method used to get unique ID of the device assigned by SDK
     * @return This is unique ID of the device assigned by DraneTec SDK, or an empty string if the
     * SDK was not initialized.
     */
    @Deprecated
    @NonNull
    public static String getDeviceId() {
        HTLogger.d(TAG, "get device id called");
        if (CoreSDKProvider.getExistingInstance() != null) {
            // Returns null if no device id has been created yet, despite the @NonNull annotation.
            return CoreSDKProvider.getExistingInstance().sCoreSDKState.getDeviceId();
        }
        HTLogger.d(TAG, "SDK was not initialized, call DraneTec.initialize first");
        return "";
    }

    /**
     * A no-op delegate, used so the compatibility adapter never receives a null delegate.
     */
    @NonNull
    private static TrackingInitDelegate getSentinelDelegate() {
        return new TrackingInitDelegate() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(@NonNull TrackingInitError trackingInitError) {
            }
        };
    }

    /**
     * @deprecated use {@link #getInstance(Context, String)}
     * <p>
     * This method used to initialise the SDK
     * @param context        It will be used to provide the context of the application.
     *                       You can pass activity or application context here.
     * @param publishableKey This is the publishable key of DraneTec account related to the application
     */
    @Deprecated
    public static void initialize(
            @NonNull final Context context,
            @NonNull final String publishableKey) {
        final Config config = Config.DEFAULT_CONFIG;
        initialize(context, publishableKey, config);
    }

    /**
     * @return This method will return true if tracking is enabled, false otherwise.
     * @deprecated use {@link DraneTec#isRunning()}
     * <p>
     * This method is used to check whether tracking is enabled or not
     */
    @Deprecated
    public static boolean isTracking() {
        HTLogger.i(TAG, "isTracking called");
        if (CoreSDKProvider.getExistingInstance() != null) {
            return CoreSDKProvider.getExistingInstance().isServiceActive();
        }
        HTLogger.e(TAG, "SDK was not initialized, call DraneTec.initialize first");
        return false;
    }

    /**
     * @deprecated use {@link DraneTec#removeTrackingListener(TrackingStateObserver.OnTrackingStateChangeListener)}
     * <p>
     * This method used to remove TrackingStateObserver Listeners of type <code>TrackingStateObserver
     * .OnTrackingStateChangeListener </code> which was added itself.
     *
     * @param listener: type of this parameter is <code>TrackingStateObserver
     *                  .OnTrackingStateChangeListener</code>
     *                  This is the trackingStateObserverListeners of <code>TrackingStateObserver
     *                  .OnTrackingStateChangeListener</code>
     * @see TrackingStateObserver.OnTrackingStateChangeListener
     */
    @Deprecated
    public static void removeTrackingStateListener(
            @NonNull TrackingStateObserver.OnTrackingStateChangeListener listener) {
        if (CoreSDKProvider.getExistingInstance() == null) {
            HTLogger.e(TAG, "SDK was not initialized, call DraneTec.initialize first");
            return;
        }
        CoreSDKProvider.getExistingInstance().trackingStateObserver.removeListener(listener);
    }

    /**
     * @deprecated use {@link #setDeviceName(String)} and {@link #setDeviceMetadata(Map)}
     * <p>
     * This method is used to set the device name and meta data.
     *
     * @param customDeviceName name of the device
     * @param customMetaData   type of this parameter is <code>Map<String, Object></code>
     *                         Here you can set the custom meta data as key value pairs
     */
    @Deprecated
    public static void setNameAndMetadataForDevice(
            @Nullable final String customDeviceName,
            @Nullable final Map<String, Object> customMetaData) throws IllegalStateException {
        HTLogger.i(TAG, "addMetaData called");
        if (CoreSDKProvider.getExistingInstance() == null) {
            throw new IllegalStateException("SDK was not initialized, call DraneTec.initialize first");
        }
        // Gson turns a null map into the JSON text "null", which is then registered as metadata.
        String metaData = StaticUtilsAdapter.getGson().toJson(customMetaData);
        CoreSDKProvider.getExistingInstance().registerDevice(
                customDeviceName, metaData
        );
    }

    /**
     * @deprecated use {@link #start()}
     * <p>
     * This method is used to start the tracking.
     * SDK must be initialized before calling this.
     *
     * @param isTrackingEnabledByDefault ignored
     * @param trackingInitDelegate       notified about the result, may be null
     * @see #start()
     * @see #initialize
     */
    @Deprecated
    public static void startTracking(
            final boolean isTrackingEnabledByDefault,
            @Nullable TrackingInitDelegate trackingInitDelegate) {
        // The parameter is ignored.
        if (trackingInitDelegate == null) {
            // The ignored parameter exists only for source compatibility.
            trackingInitDelegate = getSentinelDelegate();
        }
        if (CoreSDKProvider.getExistingInstance() != null) {
            // The adapter is added only when the SDK exists. startTracking below then logs an
            // error in the other case, and the delegate is never called.
            CoreSDKProvider.getExistingInstance().trackingStateObserver.addListener(new
                    TrackingInitDelegateBackwardCompatibility(trackingInitDelegate));
        }
        startTracking();
    }

    /**
     * @deprecated use {@link DraneTec#stop()}
     * <p>
     * This method is used to pause the tracking.
     * Before calling this SDK must be initialized by calling
     * initialize(Context context, String publishableKey)
     */
    @Deprecated
    public static void stopTracking() {
        HTLogger.d(TAG, "pause tracking called");
        if (CoreSDKProvider.getExistingInstance() != null) {
            CoreSDKProvider.getExistingInstance().pauseTracking();
        } else {
            HTLogger.e(TAG, "SDK was not initialized, call DraneTec.initialize first");
        }
    }

    /**
     * @deprecated use {@link #syncSettings()}
     * <p>
     * This method is used to sync the device settings. Before calling this SDK should be
     * initialized.
     */
    @Deprecated
    public static void syncDeviceSettings() {
        HTLogger.i(TAG, "sync called");
        if (CoreSDKProvider.getExistingInstance() != null) {
            CoreSDKProvider.getExistingInstance().syncDeviceState();
        } else {
            HTLogger.e(TAG, "SDK was not initialized, call DraneTec.initialize first");
        }
    }

    /**
     * @param data type of this parameter is <code>HashMap<String, Object></code> This is the data which must
     *             be set or updated against a marker.
     * @deprecated use {@link #addTripMarker(Map)}
     * <p>
     * This method is used to creates a marker manually. Before calling this SDK must be initialized
     * by calling {@link #initialize(Context, String)}
     */
    @Deprecated
    public static void tripMarker(
            @NonNull final Map<String, Object> data) throws IllegalStateException {
        HTLogger.i(TAG, "tripMarker with data " + data);
        final CoreSDKProvider coreSDKProvider = CoreSDKProvider.getExistingInstance();
        if (coreSDKProvider == null) {
            throw new IllegalStateException("SDK was not initialized, call DraneTec.initialize");
        }
        coreSDKProvider.createCustomEvent(data);
    }

    /**
     * Adds listener to SDK of type {@link TrackingStateObserver.OnTrackingStateChangeListener} which is used
     * by the SDK to handle tracking state callback.
     *
     * @param listener Must be of type <code>OnTrackingStateChangeListener</code>
     * @see TrackingStateObserver.OnTrackingStateChangeListener
     */
    public DraneTec addTrackingListener(
            @NonNull final TrackingStateObserver.OnTrackingStateChangeListener listener
    ) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("TrackingStateChangeListener must not be null");
        }
        addTrackingStateListener(listener);
        return this;
    }

    /**
     * This method is used to creates custom event manually. Before calling this SDK must be initialized.
     *
     * @param data type of this parameter is <code>Map<String, Object></code> This is the data, which must
     *             set or updated with a custom event.
     */
    public DraneTec addTripMarker(
            @NonNull final Map<String, Object> data) throws IllegalArgumentException {
        // This rejects empty maps, which the deprecated tripMarker passes through.
        if (data == null || data.isEmpty()) {
            throw new IllegalArgumentException("Cannot create tripMarker with null or empty data");
        }
        tripMarker(data);
        return this;
    }

    /**
     * This method will add notification icons and title.
     *
     * @param smallIconId   An resource id of the icon to be shown in notification bar of the device.
     * @param largeIconID   An resource id of the icon to be shown in notification panel of the device.
     * @param title         Title to be shown in the notification
     * @param content       Content which will be shown under title in notification.
     * @param pendingIntent Intent fired when the notification is clicked.
     * @deprecated use {@link #setTrackingNotificationConfig(ServiceNotificationConfig)}
     */
    @Deprecated
    public static void addNotificationIconsAndTitle(
            @DrawableRes final int smallIconId,
            @DrawableRes final int largeIconID,
            @Nullable final String title,
            @Nullable final String content,
            @Nullable final PendingIntent pendingIntent) {
        HTLogger.i(TAG, "addNotificationIconsAndTitle called");
        if (CoreSDKProvider.getExistingInstance() == null) {
            HTLogger.e(TAG, "SDK was not initialized, call DraneTec.initialize first");
            return;
        }

        // Icon ids are always overwritten, even with 0. A null title, content or intent keeps the
        // previous stored value, so null cannot be used to clear one.
        CoreSDKProvider.getExistingInstance().sCoreSDKState.setSmallIconId(smallIconId);
        CoreSDKProvider.getExistingInstance().sCoreSDKState.setLargeIconId(largeIconID);

        if (title != null) {
            CoreSDKProvider.getExistingInstance().sCoreSDKState.setNotificationTitle(title);
        }
        if (content != null) {
            CoreSDKProvider.getExistingInstance().sCoreSDKState.setNotificationBody(content);
        }
        if (pendingIntent != null) {
            CoreSDKProvider.getExistingInstance().sCoreSDKState
                    .setNotificationPendingIntent(pendingIntent);
        }

        // Called after the state writes so that the refreshed notification reads the new values.
        CoreSDKProvider.getExistingInstance().updateNotification();
    }

    /**
     * Removes listener to SDK of type <code>OnTrackingStateChangeListener</code>
     *
     * @param listener Must be of type <code>OnTrackingStateChangeListener</code>
     */
    public DraneTec removeTrackingListener(
            @NonNull final TrackingStateObserver.OnTrackingStateChangeListener listener
    ) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("TrackingStateChangeListener must not be null");
        }
        removeTrackingStateListener(listener);
        return this;
    }

    /**
     * Name and metadata are both sent on every change, so fields not set on this instance go out
     * as null. This throws IllegalStateException if the SDK is not initialized.
     */
    public DraneTec setDeviceMetadata(@Nullable final Map<String, Object> metaData) {
        this.mDeviceMetadata = metaData;
        setNameAndMetadataForDevice(mDeviceName, mDeviceMetadata);
        return this;
    }

    public DraneTec setDeviceName(@Nullable final String deviceName) {
        this.mDeviceName = deviceName;
        setNameAndMetadataForDevice(mDeviceName, mDeviceMetadata);
        return this;
    }

    /**
     * Method to setup notification icons and title.
     */
    public DraneTec setTrackingNotificationConfig(@NonNull final ServiceNotificationConfig
                                                            serviceNotificationConfig) {
        addNotificationIconsAndTitle(serviceNotificationConfig.smallIconResId,
                serviceNotificationConfig.bigIconResId,
                serviceNotificationConfig.title,
                serviceNotificationConfig.body,
                serviceNotificationConfig.clickActionPendingIntent);
        return this;
    }

    /**
     * This method is used to allow mock locations.
     */
    public DraneTec allowMockLocations() {
        enableMockLocation();
        return this;
    }

    /**
     * Get the unique device ID for device
     *
     * @return unique device ID assigned to the device
     */
    public String getDeviceID() {
        return getDeviceId();
    }

    /**
     * Start tracking the device
     * This can be used to start tracking after stopping the tracking or to start it
     * for the first time
     */
    public DraneTec start() {
        startTracking(true, null);
        return this;
    }

    /**
     * Check whether the DraneTec SDK is running
     *
     * @return True if SDK is running or false if no tracking is being done
     */
    public boolean isRunning() {
        return isTracking();
    }

    /**
     * Stop tracking the device
     */
    public DraneTec stop() {
        stopTracking();
        return this;
    }

    /**
     * Sync the device settings
     */
    public DraneTec syncSettings() {
        syncDeviceSettings();
        return this;
    }

    /**
     * Adapts a {@link TrackingInitDelegate} to TrackingStateObserver.OnTrackingStateChangeListener
     * for backward compatibility. Removes itself from the observer once a result is delivered.
     */
    static class TrackingInitDelegateBackwardCompatibility
            implements TrackingStateObserver.OnTrackingStateChangeListener {

        final TrackingInitDelegate delegate;

        TrackingInitDelegateBackwardCompatibility(final TrackingInitDelegate delegate) {
            this.delegate = delegate;
        }

        /**
         * Start and stop are ignored. Only errors and an explicit onSuccess reach the delegate.
         */
        @Override
        public void onTrackingStart() {
        }

        @Override
        public void onTrackingStop() {
        }

        @Override
        public void onError(final TrackingError error) {
            // Maps a TrackingError code to the matching init error: 1 is an invalid key, 2 is
            // authorization, 3 is permission denied, and any other code gives the generic error.
            final int code = error.code;
            if (code == 2) {
                onError(new TrackingInitError.AuthorizationError());
            } else if (code == 1) {
                onError(new TrackingInitError.InvalidPublishableKeyError());
            } else if (code == 3) {
                onError(new TrackingInitError.PermissionDeniedError());
            } else {
                onError(new TrackingInitError());
            }
        }

        /**
         * The delegate is called first, then the adapter removes itself so that it reports at most
         * one result per removal. If the SDK is gone, it stays registered.
         */
        public void onError(final TrackingInitError error) {
            delegate.onError(error);
            if (CoreSDKProvider.getExistingInstance() == null) {
                return;
            }
            CoreSDKProvider.getExistingInstance().trackingStateObserver.removeListener(this);
        }

        public void onSuccess() {
            delegate.onSuccess();
            if (CoreSDKProvider.getExistingInstance() == null) {
                return;
            }
            CoreSDKProvider.getExistingInstance().trackingStateObserver.removeListener(this);
        }
    }

    /******************************************************************
     * Deprecated DraneTec constructors and initialisers
     ******************************************************************/

    /**
     * Use {@link #getInstance(Context, String)}
     *
     * This method is used to initialize the SDK with the default config.
     *
     * @param activity             activity context
     * @param publishableKey       publishable key of your DraneTec account
     * @param trackingInitDelegate initialisation callback delegate
     */
    @Deprecated
    public static void initialize(@NonNull final Activity activity,
                                  @NonNull final String publishableKey,
                                  @NonNull final TrackingInitDelegate trackingInitDelegate) {
        final Config config = Config.DEFAULT_CONFIG;
        initialize(activity, publishableKey, config,
                new TrackingInitDelegateBackwardCompatibility(trackingInitDelegate));
    }

    /**
     * Use {@link #getInstance(Context, String)}
     *
     * This method is used to initialize the SDK.
     *
     * @param activity             activity context
     * @param publishableKey       publishable key of your DraneTec account
     * @param autoStartTracking    boolean to configure tracking to be auto started
     * @param autoStartEnabled     auto start flag passed to the config
     * @param trackingInitDelegate initialisation callback delegate
     */
    @Deprecated
    public static void initialize(@NonNull final Activity activity,
                                  @NonNull final String publishableKey,
                                  final boolean autoStartTracking,
                                  final boolean autoStartEnabled,
                                 @NonNull final TrackingInitDelegate trackingInitDelegate) {
        Config.Builder builder = new Config.Builder()
                .enableAutoStartTracking(autoStartTracking);
        builder.setAutoStartEnabled(autoStartEnabled);
        initialize(activity, publishableKey, builder.build(),
                new TrackingInitDelegateBackwardCompatibility(trackingInitDelegate));
    }

    /**
     * Use {@link #getInstance(Context, String)}
     *
     * This method is used to initialize the SDK.
     * @param context             activity context or application context
     * @param publishableKey      publishable key of your DraneTec account
     * @param autoStartTracking   boolean to configure tracking to be auto started
     */
    @Deprecated
    public static void initialize(@NonNull final Context context,
                                  @NonNull final String publishableKey,
                                  final boolean autoStartTracking) {
        final Config config = new Config.Builder()
                .enableAutoStartTracking(autoStartTracking)
                .build();
        initialize(context, publishableKey, config);
    }

    /**
     * Use {@link #getInstance(Context, String)}
     *
     * This method is used to initialize the SDK.
     *
     * @param context             activity context or application context
     * @param publishableKey      publishable key of your DraneTec account
     * @param config              config for Hyper Track, the default config is used if null
     */
    @Deprecated
    public static void initialize(@NonNull final Context context,
                                  @NonNull final String publishableKey,
                                  final Config config) {
        // A null config falls back to the default here, so the private initializer always gets a
        // non-null config.
        initialize(
                context, publishableKey, config == null ? Config.DEFAULT_CONFIG : config,
                new TrackingInitDelegateBackwardCompatibility(getSentinelDelegate())
        );
    }

    /**
     * This method is used to start/resume the tracking.
     * SDK must be initialized before calling this.
     *
     * @deprecated use {@link #start()}
     */
    @Deprecated
    public static void startTracking() {
        HTLogger.d(TAG, "resume tracking called");
        if (CoreSDKProvider.getExistingInstance() != null) {
            CoreSDKProvider.getExistingInstance().handleTrackingResumed();
        } else {
            HTLogger.e(TAG, "Cannot start tracking. SDK was not initialized, call DraneTec.initialize first");
        }
    }

    /**
     * This method is used to initialize the SDK.
     *
     * @param context             activity context or application context
     * @param publishableKey      publishable key of your DraneTec account
     * @param config              config for Hyper Track
     * @param delegate            receives the result of the initialization
     */
    @Deprecated
    private static void initialize(@NonNull final Context context,
                     @NonNull final String publishableKey,
                     @NonNull final Config config,
                     TrackingInitDelegateBackwardCompatibility delegate
                    ) {

        // The logger must be initialized before the first log line below.
        HTLogger.initialize(context);
        HTLogger.d(TAG, "initializing with pk " + publishableKey +
                " with tracking and permissions flags " + (config.autoStartTracking ? "true, " : "false, ") +
                (config.autoStartEnabled ? "true" : "false"));
        HTConfig htConfig = HTConfig.getConfig(context);
        // The base URL is overridden only when the config supplies a non-empty one; otherwise the
        // stored URL stays.
        if (!TextUtils.isEmpty(config.baseApiUrl)) {
            htConfig.updateBaseUrl(config.baseApiUrl);
        }
        CoreSDKProvider coreSDKProvider = CoreSDKProvider.getInstance(context, publishableKey);
        // The key is set before the initialization pipeline runs, so the device id created during
        // that pipeline can include it.
        coreSDKProvider.setPublishableKey(publishableKey);
        coreSDKProvider.applyConfig(htConfig);
        coreSDKProvider.createInitializationPipeline(config.autoStartEnabled)
                .executePipelineWithCompletionHandler(new PipelineCallback() {
            @Override
            public void onSuccess() {
                HTLogger.d(TAG, "onSuccess");
                // Auto-start runs before the delegate is told of success, so the delegate sees
                // tracking already requested.
                if (config.autoStartTracking) {
                    CoreSDKProvider.getExistingInstance().startTracking();
                }
                delegate.onSuccess();
            }

            @Override
            public void onError(final Exception e) {
                // Errors that are not TrackingInitError are turned into a generic
                // TrackingInitError, so the delegate only ever sees that type.
                if (e instanceof TrackingInitError) {
                    final TrackingInitError error = (TrackingInitError) e;
                    HTLogger.e(TAG, "Initialization failed with error " + e.getClass().getSimpleName());
                    delegate.onError(error);
                } else {
                    HTLogger.e(TAG, "Got unexpected error in initialization pipeline " + e.getMessage());
                    delegate.onError(new TrackingInitError());
                }
            }
        });
    }
}
