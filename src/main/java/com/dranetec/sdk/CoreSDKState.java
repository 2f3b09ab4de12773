/*
 * Keeps the SDK's persistent state in one DataStore behind a single shared instance, so every
 * caller reads and writes the same keys. Most getters read one key with a fixed default, and most
 * setters write it straight back. The charging and low-battery flags are stored as ints so that a
 * never-written key can be told apart from false. Several timestamps are stored as decimal strings
 * and parsed back on read. The fake-location flag lives only in memory, and updateActivity is the
 * one path that posts an event on the default EventBus.
 */
package com.dranetec.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class CoreSDKState {
    /**
     * The sentinel -1 marks a tri-state flag that was never written, as distinct from FALSE (0)
     * and TRUE (1).
     */
    private static final int UNINITIALIZED = -1;
    private static final int FALSE = 0;
    private static final int TRUE = 1;

    private static final String DEVICE_INFO_VERSION = "device_info_version";
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String KEY_NAME = "key_name";
    private static final String KEY_META_DATA = "key_meta_data";

    private static final String IS_SDK_INITIALIZED = "is_sdk_initialized";
    private static final String IS_LOCATION_PERMISSION_PRESENT = "is_location_enabled";
    private static final String IS_LOCATION_PROVIDER_ENABLED = "location_provider_enabled";
    private static final String IS_TRACKING_ON = "is_tracking_on";
    private static final String IS_BATTERY_CHARGING = "is_battery_charging";
    private static final String IS_LOW_BATTERY = "is_low_battery";
    private static final String IS_ACTIVITY_ENABLED = "activity_enabled";
    private static final String LAST_ACTIVITY_KEY = "last_activity";
    private static final String IS_SDK_OFFLINE = "is_offline";
    private static final String OFFLINE_STARTED = "offline_started";
    private static final String LAST_CHECKED_TIME = "last_checked_time";
    private static final String LAST_EVENT_SENT_AT = "last_event_sent_at";
    private static final String LAST_SYNC_TIME = "last_sync_time";
    private static final String ACCOUNT_ID = "account_id";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String PUBLISHABLE_KEY = "publishable_key";
    private static final String PUSH_TOKEN = "push_token";
    private static final String ACCURACY_FOR_SENSOR_S = "accuracy-for-sensor-%s";

    /**
     * Created at most once; after that, getInstance ignores its DataStore argument and returns
     * this object.
     */
    private static CoreSDKState sInstance;
    private static final Object sInstanceLock = new Object();

    /**
     * Kept only in memory, not in dataStore, so each new instance starts with true whatever was
     * set before.
     */
    private volatile boolean mIsFakeLocationProhibited = true;
    private final DataStore dataStore;

    private CoreSDKState(final DataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * The key is read with UNINITIALIZED as its default. For example, stored 1 gives true, stored
     * 0 gives false, and an absent key gives -1 and so null.
     */
    @Nullable
    private Boolean getFlagValueForProperty(final String property) {
        final int valueInt = dataStore.getInt(property, UNINITIALIZED);
        if (valueInt == UNINITIALIZED) {
            return null;
        } else {
            return valueInt == TRUE;
        }
    }

    /**
     * Only the DataStore passed on the first call is used; later arguments have no effect.
     */
    public static CoreSDKState getInstance(final DataStore sharedPreferenceStore) {
        if (sInstance == null) {
            synchronized (sInstanceLock) {
                //noinspection DoubleCheckedLocking
                if (sInstance == null) {
                    sInstance = new CoreSDKState(sharedPreferenceStore);
                }
            }
        }
        return sInstance;
    }

    private void setFlagValueForProperty(final String property, final boolean value) {
        dataStore.putInt(property, value ? TRUE : FALSE);
    }

    /**
     * Does nothing once an id is stored, so the first id generated is kept until the stored entry
     * changes.
     */
    void initDeviceIdIfEmpty(final Context context) {
        final String deviceId = dataStore.getString(DEVICE_ID_KEY, null);
        if (deviceId == null) {
            final String deviceID;
            // On API 26 and up the id depends on the publishable key, so setPublishableKey must
            // run first or the id is derived from an empty key and then kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String publishableKey = dataStore.getString(PUBLISHABLE_KEY, "");
                if (TextUtils.isEmpty(publishableKey)) {
                    HTLogger.e("InitDeviceIdIfEmpty",
                            "DeviceId is generated with empty PUBLISHABLE_KEY");
                }
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StaticUtilsAdapter.sInstance.getDeviceId(context))
                        .append(publishableKey);
                // nameUUIDFromBytes builds a name-based UUID from the platform device id plus the
                // publishable key, so the same inputs always yield the same id; getBytes uses the
                // platform default charset.
                UUID sid = UUID.nameUUIDFromBytes(stringBuilder.toString().getBytes());
                // Locale.ROOT keeps the upper-casing independent of the device's language
                // settings.
                deviceID = sid.toString().toUpperCase(Locale.ROOT);
            } else {
                // Below API 26 a random UUID is used, so a regenerated id differs from the
                // previous one.
                deviceID = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
            }
            dataStore.putString(DEVICE_ID_KEY, deviceID);
        }
    }

    void setMetaData(final String metaData) {
        dataStore.putString(KEY_META_DATA, metaData);
    }

    void setName(final String name) {
        dataStore.putString(KEY_NAME, name);
    }

    void setNotificationTitle(final String notificationTitle) {
        dataStore.putString("notification_title", notificationTitle);
    }

    /**
     * The value is stored under the publishable-key entry that initDeviceIdIfEmpty reads, whatever
     * the parameter is called.
     */
    void setPublishableKey(final String accountId) {
        dataStore.putString(CoreSDKState.PUBLISHABLE_KEY, accountId);
    }

    String getNotificationTitle() {
        return dataStore.getString("notification_title", "");
    }

    void clearDeviceId() {
        dataStore.putString(DEVICE_ID_KEY, null);
    }

    @NonNull
    public String getActivity() {
        return dataStore.getString(LAST_ACTIVITY_KEY, "");
    }

    public String getAuthToken() {
        return dataStore.getString(AUTH_TOKEN, null);
    }

    public int getDeviceDataVersion() {
        return dataStore.getInt(DEVICE_INFO_VERSION, 0);
    }

    public String getDeviceId() {
        return dataStore.getString(DEVICE_ID_KEY, null);
    }

    public long getLastEventSentTimestamp() {
        // The timestamp is stored as a string; the default "-1" parses to -1 when nothing was
        // sent, and a non-numeric stored value makes Long.valueOf throw NumberFormatException.
        return Long.valueOf(dataStore.getString(LAST_EVENT_SENT_AT, "-1"));
    }

    public long getLastSyncTime() {
        return dataStore.getLong(LAST_SYNC_TIME, -1);
    }

    public String getMetaData() {
        // The default is the text of an empty JSON array, returned when no metadata was ever
        // saved.
        return dataStore.getString(KEY_META_DATA, "[ ]");
    }

    public String getName() {
        return dataStore.getString(KEY_NAME, "");
    }

    public long getOfflineStarted() {
        // When offline mode never started, the default string for Long.MAX_VALUE parses back to
        // Long.MAX_VALUE.
        return Long.valueOf(
                dataStore.getString(OFFLINE_STARTED, Long.valueOf(Long.MAX_VALUE).toString())
        );
    }

    public String getPublishableKey() {
        return dataStore.getString(PUBLISHABLE_KEY, null);
    }

    @Nullable
    public String getPushToken() {
        return dataStore.getString(PUSH_TOKEN, null);
    }

    public boolean isActivityEnabled() {
        // This flag, like the permission and provider flags, defaults to true until a setter
        // stores otherwise.
        return dataStore.getBoolean(IS_ACTIVITY_ENABLED, true);
    }

    /**
     * Returns a boxed value that is null until setIsCharging has been called once.
     */
    public Boolean isCharging() {
        return getFlagValueForProperty(IS_BATTERY_CHARGING);
    }

    public boolean isFakeLocationProhibited() {
        return mIsFakeLocationProhibited;
    }

    public boolean isInitialized() {
        return dataStore.getBoolean(IS_SDK_INITIALIZED, false);
    }

    public boolean isLocationPermissionsGranted() {
        return dataStore.getBoolean(IS_LOCATION_PERMISSION_PRESENT, true);
    }

    public boolean isLocationProviderEnabled() {
        return dataStore.getBoolean(IS_LOCATION_PROVIDER_ENABLED, true);
    }

    public Boolean isLowBattery() {
        return getFlagValueForProperty(IS_LOW_BATTERY);
    }

    public boolean isOffline() {
        return dataStore.getBoolean(IS_SDK_OFFLINE, false);
    }

    public boolean isTracking() {
        return dataStore.getBoolean(IS_TRACKING_ON, false);
    }

    public void savePushToken(final String token) {
        dataStore.putString(PUSH_TOKEN, token);
    }

    public void setAuthToken(final String authToken) {
        dataStore.putString(AUTH_TOKEN, authToken);
    }

    public void setDeviceDataVersion(final int version) {
        dataStore.putInt(DEVICE_INFO_VERSION, version);
    }

    public void setIsActivityEnabled(final boolean activityEnabled) {
        dataStore.putBoolean(IS_ACTIVITY_ENABLED, activityEnabled);
    }

    public void setIsCharging(final boolean isCharging) {
        setFlagValueForProperty(IS_BATTERY_CHARGING, isCharging);
    }

    public void setIsInitialized(final boolean isInitialized) {
        dataStore.putBoolean(IS_SDK_INITIALIZED, isInitialized);
    }

    public void setIsLocationPermissionGiven(final boolean isLocationGiven) {
        dataStore.putBoolean(IS_LOCATION_PERMISSION_PRESENT, isLocationGiven);
    }

    public void setIsLocationProviderEnabled(final boolean isLocationProviderEnabled) {
        dataStore.putBoolean(IS_LOCATION_PROVIDER_ENABLED, isLocationProviderEnabled);
    }

    public void setIsLowBattery(final boolean isLowBattery) {
        setFlagValueForProperty(IS_LOW_BATTERY, isLowBattery);
    }

    public void setLastCheck(final long lastCheck) {
        dataStore.putString(LAST_CHECKED_TIME, Long.valueOf(lastCheck).toString());
    }

    public void setOffline(final boolean isOffline) {
        dataStore.putBoolean(IS_SDK_OFFLINE, isOffline);
    }

    public void setOfflineStarted(final long currentTime) {
        dataStore.putString(OFFLINE_STARTED,Long.valueOf(currentTime).toString());
    }

    /**
     * Empty input and an unchanged value return false with no write and no event. For example,
     * stored "walk" and new "walk" gives false; new "drive" is stored, an event is posted, and the
     * method returns true.
     */
    public boolean updateActivity(final String newActivity) {
        if (!TextUtils.isEmpty(newActivity) && !getActivity().equals(newActivity)) {
            // The store is written before the post, so a subscriber that calls getActivity sees
            // the new value.
            dataStore.putString(LAST_ACTIVITY_KEY, newActivity);
            EventBus.getDefault().post(new ActivityChangedEvent(this, newActivity));
            return true;
        }
        return false;
    }

    public void updateLastEventSentTimestamp() {
        dataStore.putString(LAST_EVENT_SENT_AT, Long.valueOf(System.currentTimeMillis()).toString());
    }

    public void updateLastSyncTime(final long newSyncTime) {
        dataStore.putLong(LAST_SYNC_TIME, newSyncTime);
    }

    void setSmallIconId(final int resId) {
        dataStore.putInt("small_icon_id", resId);
    }

    /**
     * Uses the same string encoding as setLastCheck; the "-1" default parses to -1 when no check
     * was recorded.
     */
    Long getLastCheckTime() {
        return Long.valueOf(dataStore.getString(LAST_CHECKED_TIME, "-1"));
    }

    PendingIntent getNotificationPendingIntent() {
        return dataStore.getParcelable("notification_pending_intent", PendingIntent.class);
    }


    /**
     * -1 means no icon resource id has been saved.
     */
    int getSmallIconId() {
        return dataStore.getInt("small_icon_id", -1);
    }

    int getLargeIconId() {
        return dataStore.getInt("large_icon_id", -1);
    }

    /**
     * The parameter is named isOnline but sets the tracking flag that isTracking reads.
     */
    void setTrackingOn(final boolean isOnline) {
        dataStore.putBoolean(IS_TRACKING_ON, isOnline);
    }

    void setLargeIconId(final int resId) {
        dataStore.putInt("large_icon_id", resId);
    }

    void setNotificationBody(final String notificationBody) {
        dataStore.putString("notification_body", notificationBody);
    }

    String getNotificationBody() {
        return dataStore.getString("notification_body", "");
    }

    void setNotificationPendingIntent(final PendingIntent pendingIntent) {
            dataStore.putParcelable("notification_pending_intent", pendingIntent);
    }

    void setFakeLocationProhibited(final boolean isProhibited) {
        mIsFakeLocationProhibited = isProhibited;
    }

    /**
     * Carries the state instance to subscribers; the private constructor means only this class can
     * create these events.
     */
    public static class StateChangedEvent {
        public final CoreSDKState state;
        private StateChangedEvent(final CoreSDKState state) {
            this.state = state;
        }
    }

    /**
     * Posted by updateActivity with the activity string that was just stored.
     */
    public static class ActivityChangedEvent extends StateChangedEvent {
        public final String activityType;
        private ActivityChangedEvent(
                final CoreSDKState coreSDKState, final String newActivity
        ) {
            super(coreSDKState);
            activityType = newActivity;
        }
    }


}
