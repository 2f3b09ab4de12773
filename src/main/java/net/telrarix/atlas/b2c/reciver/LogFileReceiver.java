/*
 * On a broadcast, builds the export string from the stored preferences through
 * Utils.getExportString, then records LOG_FILE_SYNC as true in SharedPrefUtils.
 */
package net.telrarix.atlas.b2c.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.utility.Utils;

public class LogFileReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPrefUtils sharedPrefUtils=SharedPrefUtils.getInstance(context);
        Utils.getExportString(sharedPrefUtils,context,null);
        // Written only after the export call has returned.
        sharedPrefUtils.saveValue("LOG_FILE_SYNC",true);
    }
}
