/*
 * Keeps the user's SDK configuration, user name, device serial, a settings string and two device
 * flags in static fields shared by the whole process. Only the API config also passes through
 * ObronexUIContext. setEzeUserConfig writes each non-null part of it under a dotted key and then
 * sets the field. getEzeUserConfig returns the field or, when it is null, builds a config from
 * those keys. The other values live only in memory, with plain getters and setters.
 */
package com.fendania.api;

import com.obronex.sdk.EzeConstants;
import com.obronex.sdk.ObronexApiConfig;
import com.obronex.sdk.storage.ObronexUIContext;

/**
 * Process-wide static holder for the current user's SDK settings. The API config is also mirrored
 * into ObronexUIContext under "ezeUserConfig."-prefixed keys so it can be rebuilt when the field is
 * empty.
 */
public class ObronexUserConfig {

    private static final String FLAG_CAPTURE_SIGN = "captureSignature";
    private static final String AUTH_MODE = "authMode";
    private static final String APP_KEY = "appKey";
    private static final String MERCHANT_NAME = "merchantName";
    private static final String CURRENCY_CODE = "currencyCode";
    private static final String MODE = "mode";
    /**
     * Prefix for the context keys; a full key is this prefix, a dot and one of the constants
     * above, for example ezeUserConfig.appKey.
     */
    private static final String OBRONEX_API_CONFIG = "ezeUserConfig";
    private static final String PREFERRED_CHANNEL = "preferredChannel";
    private static ObronexApiConfig ezeUserConfig;
    private static String userName;
    private static boolean prepareDevice;
    private static boolean supportNewerDevices;
    private static String deviceSerial;
    private static String obroNexUserConfigSettings;

    private ObronexUserConfig() {
    }


    public static String getDeviceSerial() {
        return deviceSerial;
    }

    public static String getObroNexUserConfigSettings() {
        return obroNexUserConfigSettings;
    }

    public static ObronexApiConfig getEzeUserConfig() {
        if (ezeUserConfig == null) {
            // No config set in this session; rebuild one from the stored context values
            Object authMode = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + AUTH_MODE);
            Object appKey = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + APP_KEY);
            Object merchantName = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + MERCHANT_NAME);
            Object currencyCode = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + CURRENCY_CODE);
            Object mode = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + MODE);
            Object captureSignature = ObronexUIContext.getContext().get(OBRONEX_API_CONFIG + "." + FLAG_CAPTURE_SIGN);
            // Each stored value is read back as an object and turned to text. Auth mode and app
            // mode go through valueOf, which throws IllegalArgumentException when the text matches
            // no constant. Absent keys become null, and captureSignature is true only when its
            // text parses as true, so a missing key gives false. The result is not assigned to the
            // field, so every call made while the field is null builds a new object from the
            // context.
            return new ObronexApiConfig((authMode != null ? EzeConstants.LoginAuthMode.valueOf(authMode.toString()) : null), (appKey != null ? appKey.toString() : null), (merchantName != null ? merchantName.toString() : null), (currencyCode != null ? currencyCode.toString() : null), (mode != null ? EzeConstants.AppMode.valueOf(mode.toString()) : null), (captureSignature != null && Boolean.parseBoolean(captureSignature.toString())));
        }
        return ezeUserConfig;
    }

    public static boolean getPrepareDevice() {
        return prepareDevice;
    }

    public static String getUserName() {
        return userName;
    }

    /**
     * Reads the same field as getPrepareDevice.
     */
    public static boolean isPrepareDevice() {
        return prepareDevice;
    }

    public static boolean isSupportNewerDevices() {
        return supportNewerDevices;
    }

    public static void setDeviceSerial(String deviceSerial) {
        ObronexUserConfig.deviceSerial = deviceSerial;
    }

    public static void setObroNexUserConfigSettings(String obroNexUserConfigSettings) {
        ObronexUserConfig.obroNexUserConfigSettings = obroNexUserConfigSettings;
    }


    public static void setEzeUserConfig(ObronexApiConfig ezeUserConfig) {
        // Only non-null parts are written, so a null part leaves any value an earlier call stored
        // under that key, and a later rebuild would pick up that older value.
        if (ezeUserConfig != null) {
            if (ezeUserConfig.getAuthMode() != null) {
                // Enums are stored by name() so that valueOf in getEzeUserConfig can restore them.
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + AUTH_MODE, ezeUserConfig.getAuthMode().name());
            }
            if (ezeUserConfig.getAppKey() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + APP_KEY, ezeUserConfig.getAppKey());
            }
            if (ezeUserConfig.getMerchantName() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + MERCHANT_NAME, ezeUserConfig.getMerchantName());
            }
            if (ezeUserConfig.getCurrencyCode() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + CURRENCY_CODE, ezeUserConfig.getCurrencyCode());
            }
            if (ezeUserConfig.getMode() != null) {
                ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + MODE, ezeUserConfig.getMode().name());
            }
            // The flag is a primitive, so it is always written, as the text true or false, which
            // the rebuild parses back.
            ObronexUIContext.getContext().put(OBRONEX_API_CONFIG + "." + FLAG_CAPTURE_SIGN, ezeUserConfig.isCaptureSignature() + "");
            // The field is set after the context writes, so later getEzeUserConfig calls return
            // this instance instead of a rebuilt one.
            ObronexUserConfig.ezeUserConfig = ezeUserConfig;
        } else {
            // Null clears the stored "ezeUserConfig" entry and the static field.
            ObronexUIContext.getContext().removeJSON(OBRONEX_API_CONFIG);
            ObronexUserConfig.ezeUserConfig = null;
        }
    }

    public static void setPrepareDevice(boolean prepareDevice) {
        ObronexUserConfig.prepareDevice = prepareDevice;
    }

    public static void setSupportNewerDevices(boolean supportNewerDevices) {
        ObronexUserConfig.supportNewerDevices = supportNewerDevices;
    }

    public static void setUserName(String userName) {
        ObronexUserConfig.userName = userName;
    }
}
