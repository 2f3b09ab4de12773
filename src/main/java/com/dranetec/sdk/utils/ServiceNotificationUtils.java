package com.dranetec.sdk.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dranetec.sdk.R;

/**
 * Builds the foreground notification of the tracking service. An empty title or body falls back
 * to the SDK's strings, an icon id of -1 to the app icon (small) or none (large).
 */
public class ServiceNotificationUtils {

    /**
     * Passing -1 selects the fallback: the app icon for small, no large icon.
     */
    private static final int NO_ICON = -1;

    public static Notification getForegroundNotification(Context context,
                                                         int smallIconResId,
                                                         int largeIconResId,
                                                         String title,
                                                         String body,
                                                         PendingIntent pendingIntent) {
        String channelId = context.getString(R.string.ht_service_notification_channel_id);
        // Channels exist from Android O on; on older versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // IMPORTANCE_LOW shows the notification without sound. Creating an existing
                // channel again does not change its importance, so this runs on every build.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        context.getString(R.string.ht_service_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Ongoing, so the user cannot swipe it away. The group key keeps the SDK's notifications
        // together.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId != NO_ICON ? smallIconResId : context.getApplicationInfo().icon)
                .setContentTitle(!TextUtils.isEmpty(title) ? title : context.getString(R.string.ht_service_notification_title))
                .setContentText(!TextUtils.isEmpty(body) ? body : context.getString(R.string.ht_service_notification_text))
                .setGroup(context.getString(R.string.ht_service_notification_group_key))
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        // decodeResource gives null if the resource cannot be decoded as a bitmap.
        if (largeIconResId != NO_ICON) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResId));
        }
        return builder.build();
    }

    /**
     * Re-posts the foreground notification under notificationId with the given content.
     */
    public static void updateNotificationProperties(Context context,
                                                    int smallIconResId,
                                                    int largeIconResId,
                                                    String title,
                                                    String body,
                                                    int notificationId,
                                                    PendingIntent pendingIntent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Using the id of the running foreground notification replaces it in place rather than
            // adding a second one.
            notificationManager.notify(notificationId, getForegroundNotification(context,
                    smallIconResId, largeIconResId, title, body, pendingIntent));
        }
    }
}
