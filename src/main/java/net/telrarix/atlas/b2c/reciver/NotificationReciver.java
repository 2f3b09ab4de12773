/*
 * Posts a reminder notification that summarizes unfinished work. onReceive goes on only when the
 * SIGININ flag is true (true when absent) and the stored SYNC_DATE matches the current date as
 * formatted by Utils.syncDate. getMessage then counts the leads returned by Utils.getAllLeads as
 * deliveries or pickups and builds the text from string templates. A null or blank message
 * suppresses the notification, and tapping the notification reopens HomeActivity.
 */
package net.telrarix.atlas.b2c.reciver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.HomeActivity;
import net.telrarix.atlas.b2c.utility.Utils;

public class NotificationReciver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily_reminder";

    /**
     * Returns null when the lead list is null or empty, or when nothing is pending. onReceive
     * treats null as no notification.
     */
    private String getMessage(Context context) {
        ArrayList<Lead> allLeads = Utils.getAllLeads(SharedPrefUtils.getInstance(context));
        if (allLeads != null && allLeads.size() > 0) {
            int totalDelivery = 0;
            int completedDelivery = 0;
            int totalPickup = 0;
            int completedPickup = 0;
            for (int i = 0; i < allLeads.size(); i++) {
                // Leads whose isConsignments is false count as pickups, and all others count as
                // deliveries. Completed leads are counted within each group.
                if (!allLeads.get(i).isConsignments()) {
                    totalPickup = totalPickup + 1;
                    if (allLeads.get(i).isCompleted()) {
                        completedPickup = completedPickup + 1;
                    }
                } else {
                    totalDelivery = totalDelivery + 1;
                    if (allLeads.get(i).isCompleted()) {
                        completedDelivery = completedDelivery + 1;
                    }
                }
            }
            // Example: 5 deliveries with 3 completed and 4 pickups all completed give
            // pendingDelivery 2 and pendingPickup 0. Only the delivery template is used, filled
            // with "2(out of 5)".
            int pendingDelivery = totalDelivery - completedDelivery;
            int pendingPickup = totalPickup - completedPickup;
            if (pendingDelivery > 0 || pendingPickup > 0) {
                // The combined template is checked first; otherwise the single-kind templates take
                // one argument each.
                if (pendingDelivery > 0 && pendingPickup > 0) {
                    return String.format(context.getResources().getString(R.string.notification_delivery_and_pickup), pendingDelivery + "(out of " + totalDelivery + ")", pendingPickup + "(out of " + totalPickup + ")");
                } else if (pendingDelivery > 0) {
                    return String.format(context.getResources().getString(R.string.notification_delivery), pendingDelivery + "(out of " + totalDelivery + ")");
                } else if (pendingPickup > 0) {
                    return String.format(context.getResources().getString(R.string.notification_revers_pickup), pendingPickup + "(out of " + totalPickup + ")");
                }
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // SYNC_DATE is compared without regard to case against today's syncDate string, so the
        // reminder fires only on a day whose formatted date was stored under that key.
        if (SharedPrefUtils.getInstance(context).getValue("SIGININ", true) && (SharedPrefUtils.getInstance(context).getValue("SYNC_DATE", "")).equalsIgnoreCase(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()))) {
            String message = getMessage(context);
            if (message != null && message.trim().length() > 0) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent resultIntent = new Intent(context, HomeActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras on each call.
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(
                                context,
                                100,
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher);
                // The channel must exist before notify on API 26 and later, otherwise the
                // notification is not shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                            context.getResources().getString(R.string.notification_title),
                            NotificationManager.IMPORTANCE_DEFAULT));
                }
                // Id 100 is also used by UnSyncedNotificationReciver, so either receiver's
                // notification replaces the other's if it is still showing.
                notificationManager.notify(
                        100,
                        new NotificationCompat.Builder(context, CHANNEL_ID)
                                .setContentIntent(resultPendingIntent)
                                .setSmallIcon(R.drawable.notification_pickup)
                                .setLargeIcon(icon)
                                .setContentTitle(context.getResources().getString(R.string.notification_title))
                                .setContentText(message)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                                .setAutoCancel(true)
                                .build());
            }
        }
    }
}
