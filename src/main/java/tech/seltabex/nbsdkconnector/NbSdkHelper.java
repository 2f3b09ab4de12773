package tech.seltabex.nbsdkconnector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Patterns;

/**
 * Reads the connector's keys from the host app's manifest meta-data (NB_SDK_KEY, NB_COMMUNITY_ID,
 * NB_ACCESS_TOKEN). A missing key throws NullPointerException, which the callers report as an
 * invalid key.
 */
class NbSdkHelper {

    static String getSdkKey(Context context) throws PackageManager.NameNotFoundException {
        return getMetaData(context, "NB_SDK_KEY");
    }

    static String getCommunityId(Context context) throws PackageManager.NameNotFoundException {
        return getMetaData(context, "NB_COMMUNITY_ID");
    }

    static String getAccessToken(Context context) throws PackageManager.NameNotFoundException {
        return getMetaData(context, "NB_ACCESS_TOKEN");
    }

    /**
     * A login key is the user's email address or mobile number.
     */
    static boolean isLoginDataValid(String loginData) {
        // Null is rejected before matching, since a matcher cannot take null. Either an email or a
        // phone pattern match is enough.
        return loginData != null && (Patterns.EMAIL_ADDRESS.matcher(loginData).matches() || Patterns.PHONE.matcher(loginData).matches());
    }

    private static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        // Without GET_META_DATA, metaData is null. A missing key makes get return null, so
        // toString throws. A numeric manifest value comes back as a number and is returned as its
        // digits.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.get(key).toString();
    }
}
