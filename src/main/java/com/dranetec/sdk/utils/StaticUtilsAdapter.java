package com.dranetec.sdk.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device, clock and JSON helpers, reached through {@link #sInstance} so they can be replaced.
 */
public class StaticUtilsAdapter {

    public static StaticUtilsAdapter sInstance = new StaticUtilsAdapter();

    private static final Gson sGson = new GsonBuilder()
            .registerTypeAdapter(Event.class, new EventAdapter())
            .create();

    /**
     * Battery level, in percent, at or below which the battery counts as low.
     */
    private static final int LOW_BATTERY_PERCENT = 15;

    public static Gson getGson() {
        return sGson;
    }

    public boolean isLocationPermissionAvailable(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationProvidersEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isLocationTrackingAvailable(Context context) {
        return isLocationPermissionAvailable(context) && isLocationProvidersEnabled(context);
    }

    /**
     * ISO 8601 UTC time with milliseconds, the format of every recorded_at.
     */
    public String getFormattedTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public String getCurrentTime() {
        return getFormattedTime(new Date());
    }

    public long getTime() {
        return System.currentTimeMillis();
    }

    public UUID getUuid() {
        return UUID.randomUUID();
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getNetworkOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * @return 0 when unknown, 1 when charging, 2 when not charging
     */
    public int isCharging(Context context) {
        Intent battery = getBatteryIntent(context);
        if (battery == null) {
            return 0;
        }
        return battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ? 1 : 2;
    }

    /**
     * @return 0 when unknown, 1 when low, 2 when normal
     */
    public int getBatteryStatus(Context context) {
        Intent battery = getBatteryIntent(context);
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return 0;
        }
        return level * 100 / scale <= LOW_BATTERY_PERCENT ? 1 : 2;
    }

    public IntentFilter createIntentFilter(String action) {
        return new IntentFilter(action);
    }

    private static Intent getBatteryIntent(Context context) {
        return context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
