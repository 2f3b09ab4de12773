/*
 * Watches package broadcasts; on a match it stores the installed flag and unregisters itself, so
 * it acts at most once.
 */
package tech.seltabex.nbsdkconnector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NbPackageInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Package broadcasts carry a package: URI, so only an exact match on the companion
            // package passes; any other package leaves the receiver registered.
            if (intent != null && intent.getData() != null && intent.getData().toString().equals("package:tech.seltabex")) {
                //new app is installed
                SharedPreferenceProvider.setAppInstalled(context);
                context.unregisterReceiver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
