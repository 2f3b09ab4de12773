/*
 * Builds a snapshot of the host app, device, OS and SDK state that Gson serializes under the
 * hyphenated key given on each field. Inside this class, only getDeviceData assigns the fields. It
 * reads the package manager, Build constants, CoreSDKState and StaticUtilsAdapter, and may fetch
 * and save a push token as a side effect. equals and hashCode cover every serialized field except
 * recordedAt, so two snapshots of an unchanged device taken at different moments compare equal.
 */
package com.dranetec.sdk.models;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.annotations.SerializedName;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Objects;

public class DeviceInfo {

    private static final String TAG = "DeviceInfo";

    @SerializedName("app-name")
    private String appPackageName;
    @SerializedName("app-version-number")
    private int appVersionNumber;
    @SerializedName("app-version-string")
    private String appVersion;

    @SerializedName("device-brand")
    private String deviceManufacturer;
    @SerializedName("device-hardware")
    private String deviceHardware;
    @SerializedName("device-meta")
    private String metaData;
    @SerializedName("device-model")
    private String model;
    @SerializedName("name")
    private String name;
    @SerializedName("os-hardware-identifier")
    private String osDeviceIdentifier;
    /**
     * The only field with an initializer, and getDeviceData never assigns it, so every instance
     * built there reports this value.
     */
    @SerializedName("os-name")
    private String osName = "Android";
    @SerializedName("os-version")
    private String osVersion;
    @SerializedName("network-operator")
    private String networkOperator;
    @SerializedName("push_token")
    private String pushToken;
    @SerializedName("sdk-version")
    private String sdkVersion;
    @SerializedName("timezone")
    private String timeZone;
    @SerializedName("play-services-version")
    private String playServicesVersion;
    /**
     * Capture time taken from utils.getCurrentTime; it is left out of both equals and hashCode.
     */
    @SerializedName("recorded-at")
    private String recordedAt;

    /**
     * Get app version name (android:versionName in Manifest), or empty string if not found
     */
    private static String getAppVersion(Context context) {

        // Starts as null but is dereferenced only after a successful lookup, because the catch
        // returns early.
        PackageInfo pInfo = null;

        try {
            pInfo = context.getPackageManager().getPackageInfo
                    (context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string rather than null.
            return "";
        }

        return pInfo.versionName;

    }

    /**
     * Get app version code (android:versionCode in Manifest), or 0 if not found
     */
    private static int getAppVersionCode(Context context) {
        try {
            // Flags of 0 are enough because only versionCode is read from the result; a failed
            // lookup gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Collect device, app and SDK data, fetching the push token if none is stored yet
     */
    @NonNull
    public static DeviceInfo getDeviceData(Context context, CoreSDKState coreSDKState) {

        // A fresh instance on each call; nothing is cached between calls, so each call re-reads
        // the package manager and CoreSDKState.
        DeviceInfo deviceInfo = new DeviceInfo();

        StaticUtilsAdapter utils = StaticUtilsAdapter.sInstance;
        deviceInfo.appPackageName = context.getPackageName();
        // Read from the host app's package, alongside the version string below.
        deviceInfo.appVersionNumber = getAppVersionCode(context);
        deviceInfo.appVersion = getAppVersion(context);
        deviceInfo.deviceManufacturer = Build.MANUFACTURER;
        deviceInfo.deviceHardware = Build.HARDWARE;
        deviceInfo.metaData = coreSDKState.getMetaData();
        deviceInfo.model = Build.MODEL;
        deviceInfo.name = coreSDKState.getName();
        deviceInfo.networkOperator = utils.getNetworkOperatorName(context);
        deviceInfo.osDeviceIdentifier = utils.getDeviceId(context);
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.playServicesVersion = getPlayServicesVersion(context);
        deviceInfo.pushToken = coreSDKState.getPushToken();
        // Firebase is asked only when CoreSDKState returns null for the stored token.
        if(deviceInfo.pushToken == null) {
            try {
                // getToken returns synchronously and may itself return null, in which case null is
                // saved and the field stays null.
                String pushToken = FirebaseInstanceId.getInstance().getToken();
                HTLogger.d(TAG, "getDeviceData: push token: " + pushToken);
                coreSDKState.savePushToken(pushToken);
                deviceInfo.pushToken = pushToken;
            } catch (Exception e) {
                // Any exception from Firebase or from saving is logged and swallowed, leaving
                // pushToken null so the snapshot is still returned.
                HTLogger.w(TAG, "Exception getting push token " + e.getMessage());
            }
        }
        deviceInfo.recordedAt = utils.getCurrentTime();
        // The SDK version is a literal in code, so it changes only when this line is edited.
        deviceInfo.sdkVersion = "3.5.0";
        deviceInfo.timeZone = utils.getTimezone();
        return deviceInfo;
    }

    /**
     * Reports the installed Google Play services versionCode as a decimal string, e.g. versionCode
     * 210915000 becomes "210915000"; returns null when that package is not found.
     */
    private static String getPlayServicesVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return Integer.toString(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a DeviceInfo.
        if (o == null || DeviceInfo.class != o.getClass()) return false;
        DeviceInfo deviceInfo = (DeviceInfo) o;
        // recordedAt is absent here and from hashCode, which keeps the two methods consistent with
        // each other.
        return appVersionNumber == deviceInfo.appVersionNumber &&
                Objects.equals(appPackageName, deviceInfo.appPackageName) &&
                Objects.equals(appVersion, deviceInfo.appVersion) &&
                Objects.equals(deviceManufacturer, deviceInfo.deviceManufacturer) &&
                Objects.equals(deviceHardware, deviceInfo.deviceHardware) &&
                Objects.equals(metaData, deviceInfo.metaData) &&
                Objects.equals(model, deviceInfo.model) &&
                Objects.equals(name, deviceInfo.name) &&
                Objects.equals(networkOperator, deviceInfo.networkOperator) &&
                Objects.equals(osDeviceIdentifier, deviceInfo.osDeviceIdentifier) &&
                Objects.equals(osName, deviceInfo.osName) &&
                Objects.equals(osVersion, deviceInfo.osVersion) &&
                Objects.equals(playServicesVersion, deviceInfo.playServicesVersion) &&
                Objects.equals(pushToken, deviceInfo.pushToken) &&
                Objects.equals(sdkVersion, deviceInfo.sdkVersion) &&
                Objects.equals(timeZone, deviceInfo.timeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                appPackageName,
                appVersionNumber,
                appVersion,
                deviceManufacturer,
                deviceHardware,
                metaData,
                model,
                name,
                networkOperator,
                osDeviceIdentifier,
                osName,
                osVersion,
                playServicesVersion,
                pushToken,
                sdkVersion,
                timeZone);
    }
}
