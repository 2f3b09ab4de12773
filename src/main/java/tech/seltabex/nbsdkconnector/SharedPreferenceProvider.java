/*
 * Keeps one boolean flag in a private preferences file named after the connector package.
 * NbPackageInstallReceiver sets the flag when it sees the companion app's package broadcast, and
 * the connector activity reads it before launching.
 */
package tech.seltabex.nbsdkconnector;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPreferenceProvider {

    private static final String PACKAGE_KEY = "tech.seltabex.nbsdkconnector";
    private static final String NB_APP_INSTALLED_KEY = "NB_APP_INSTALLED_1";


    static boolean isAppInstalled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PACKAGE_KEY, Context.MODE_PRIVATE);
        return preferences.getBoolean(NB_APP_INSTALLED_KEY, false);
    }

    static void setAppInstalled(Context context) {
        SharedPreferences.Editor preferenceEditor = context.getSharedPreferences(PACKAGE_KEY, Context.MODE_PRIVATE).edit();
        preferenceEditor.putBoolean(NB_APP_INSTALLED_KEY, true);
        // apply() writes asynchronously, and nothing in this class ever clears the flag.
        preferenceEditor.apply();
    }

}
