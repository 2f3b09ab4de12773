/*
 * Posts a reminder about unsynced items when three conditions hold. The user must be signed in
 * (SIGININ, true when absent), Utils.checkAnyUnSyncItems must report pending data, and the current
 * hour of day must match an hour in the unsynced notification schedule. That schedule comes from
 * the Config JSON cached under CONFIG_RESPONSE and parsed with Gson. Tapping the notification
 * opens ActivityDiagnostic with a SYNC boolean extra set to true.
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
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.ui.activites.ActivityDiagnostic;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class UnSyncedNotificationReciver extends BroadcastReceiver {
    private static final String UNSYNCED_CHANNEL_ID = "unsynced_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // signed in and there are unsynced items
        if (SharedPrefUtils.getInstance(context).getValue("SIGININ", true) && Utils.checkAnyUnSyncItems(SharedPrefUtils.getInstance(context))) {
            // get current hours
            int cureentHour = Utils.getRealTimeCalender().get(Calendar.HOUR_OF_DAY);
            String configRes = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
            Config config = null;
            // The cached text is parsed whenever it is non-null. A null Config, or a null or empty
            // schedule list, ends the method without a notification.
            if (configRes != null) {
                Type type = new TypeToken<Config>() {
                }.getType();
                config = GsonUtility.getInstance().fromJson(configRes, type);
            }
            if (config != null && config.getUnsynced_notification_schedule() != null && config.getUnsynced_notification_schedule().size() > 0) {
                boolean checkTime=false;
                for(int i=0;i<config.getUnsynced_notification_schedule().size();i++){
                    // Each schedule entry is converted by Utils.convertSiftTime to a Calendar, and
                    // only its HOUR_OF_DAY is compared. Example: an entry converting to 18:30
                    // matches any current time from 18:00 to 18:59.
                    Calendar converTime=Utils.convertSiftTime(config.getUnsynced_notification_schedule().get(i));
                    if(cureentHour==converTime.get(Calendar.HOUR_OF_DAY)){
                        checkTime=true;
                        break;
                    }
                }
                if(checkTime){
                    String message = context.getResources().getString(R.string.unsync_message);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The SYNC extra travels with the intent to ActivityDiagnostic.
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("SYNC",true);
                    Intent resultIntent = new Intent(context, ActivityDiagnostic.class);
                    resultIntent.putExtras(bundle);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 100 is also used in NotificationReciver, but the target
                    // activity differs, so the two are separate PendingIntents.
                    // FLAG_UPDATE_CURRENT refreshes the extras each time.
                    PendingIntent resultPendingIntent =
                            PendingIntent.getActivity(
                                    context,
                                    100,
                                    resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            );
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher);
                    // The channel is created before notify because API 26 and later drop
                    // notifications posted to a channel that does not exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(new NotificationChannel(UNSYNCED_CHANNEL_ID,
                                context.getResources().getString(R.string.un_synced_shipments_images),
                                NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    // Id 100 is shared with NotificationReciver's reminder, so posting one
                    // replaces the other if it is still showing.
                    notificationManager.notify(
                            100,
                            new NotificationCompat.Builder(context, UNSYNCED_CHANNEL_ID)
                                    .setContentIntent(resultPendingIntent)
                                    .setSmallIcon(R.drawable.notification_pickup)
                                    .setLargeIcon(icon)
                                    .setContentTitle(context.getResources().getString(R.string.un_synced_shipments_images))
                                    .setContentText(message)
                                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                                    .setAutoCancel(true)
                                    .build());
                }
            }
        }
    }
}
