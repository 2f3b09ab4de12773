package net.telrarix.atlas.b2c;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Robolectric's networks have no type names, which a device's always have and the app's network
 * check (NetworkUtil) reads: every network is named after its type (robolectric.properties).
 */
@Implements(NetworkInfo.class)
public class NamedNetworkInfo extends ShadowNetworkInfo {

    @Implementation
    protected String getTypeName() {
        // Every type other than Wi-Fi is named MOBILE, so ethernet and the rest read as cellular
        // to the app.
        return getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
