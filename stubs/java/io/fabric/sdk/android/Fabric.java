// Stand-in for Fabric's io.fabric.sdk.android.Fabric (service SDK, not served here): starts
// nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Empty here; Fabric initializes each kit it is given.
     */
    public static void with(Context context, Object... kits) {
    }
}
