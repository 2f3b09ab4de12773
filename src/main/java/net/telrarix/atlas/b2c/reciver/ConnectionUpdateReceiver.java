/*
 * Reacts to connectivity broadcasts by starting four offline sync jobs when a network connection
 * is present: delivery items, pickups, images and pickup consignments. Two timestamps kept in
 * SharedPrefUtils debounce the work, so a burst of broadcasts within three seconds triggers at
 * most one round of uploads.
 */
package net.telrarix.atlas.b2c.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadPickupConsignments;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.utility.Utils;

public class ConnectionUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // ignore calls that arrive within 3 seconds of the previous one
        long time = Utils.getRealTimeCalender().getTimeInMillis() - SharedPrefUtils.getInstance(context).getValue("NETWORK_CHANGECALL_TIME", 0L);
        // Example: a previous call stored at 10,000 ms with the clock now at 12,500 gives 2,500,
        // which is ignored. On the first run the default of 0 makes the difference the full clock
        // value, so the call passes. The timestamp is saved before the network check, so an
        // offline broadcast still opens a new three-second window.
        if (time > 3 * 1000) {
            SharedPrefUtils.getInstance(context).saveValue("NETWORK_CHANGECALL_TIME", Utils.getRealTimeCalender().getTimeInMillis());
            // check nework is there
            if (Utils.haveNetworkConnection(context)) {
                long lastChangeCalledTime = SharedPrefUtils.getInstance(context).getValue("LAST_CHANGE_CONNECTION", 0L);
                long currentTime = Utils.getRealTimeCalender().getTimeInMillis();

                // This second stamp is written only when the network is up. An offline broadcast
                // therefore never blocks a later online one, and 0 means no sync round has started
                // yet.
                if (lastChangeCalledTime == 0 || (currentTime - lastChangeCalledTime > 3 * 1000)) {
                    SharedPrefUtils.getInstance(context).saveValue("LAST_CHANGE_CONNECTION", currentTime);
                    // Each uploader is a new instance, started in this fixed order.
                    new UploadOfflineDeliveryItems(context).startSync();
                    new UploadOfflinePickup(context).startSync();
                    new MultipleImageUploader(context).startSync();
                    new UploadPickupConsignments(context, null).startSync();
                }
            }
        }
    }
}
