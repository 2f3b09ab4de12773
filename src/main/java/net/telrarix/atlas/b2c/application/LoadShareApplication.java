/*
 * Application class that, when the process starts, sets up crash reporting, the ActiveAndroid
 * database, a default font for inflated views, Firebase, a Google Analytics tracker and OneSignal
 * push handling. Incoming pushes go to the inner received handler. A hyperlocal food order push is
 * stored as a Notification record, logged as an analytics event and acknowledged to the server.
 * Its ttl then decides whether it opens ActivityOrderRequest with sound and vibration or is marked
 * expired. A task refresh push instead sets two shared-preference flags and sends two broadcasts.
 * ActiveAndroid is initialized before OneSignal starts, so the database is ready when the handler
 * saves records.
 */
package net.telrarix.atlas.b2c.application;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.instacart.library.truetime.TrueTimeRx;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Notification;
import net.telrarix.atlas.b2c.ui.activites.ActivityOrderRequest;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.json.JSONObject;

public class LoadShareApplication extends MultiDexApplication {

    /**
     * Process-wide analytics objects. They are assigned only in onCreate, so they are null before
     * the application has been created.
     */
    private static GoogleAnalytics sAnalytics;
    private static Tracker tracker;

    /**
     * Plays the bundled raw sound once. Each call creates its own player, and the completion
     * listener resets and releases it so finished players do not hold native resources.
     */
    private void playSound() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.hyperlocal);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
        mp.start();
    }


    private void vibrate() {
        // VibrationEffect only exists from API 26, the first level above N_MR1. Older devices use
        // the millisecond overload. Both paths give the same 90 ms pulse.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(90, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(90);
        }

    }

    private class TrueTimeTask extends AsyncTask<Uri, Void, String> {

        public TrueTimeTask() {
            super();
        }

        @Override
        protected String doInBackground(Uri... arg0) {

            try {
                // Starts a TrueTime sync against time.google.com on the io scheduler and caches
                // the result in this app's shared preferences. The success, error and completion
                // callbacks do nothing, and doInBackground returns an empty string in every case.
                TrueTimeRx.build()
                        .withSharedPreferences(LoadShareApplication.this)
                        .withLoggingEnabled(true)
                        .initializeRx("time.google.com")
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Date>() {
                                       @Override
                                       public void accept(Date date) {

                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) {

                                       }
                                   }, new Action() {
                                       @Override
                                       public void run() {

                                       }
                                   }

                        );
            } catch (Exception e) {
            }


            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fabric must be set up with the Crashlytics kit before the static Crashlytics calls below
        // can attach data to reports.
        Fabric.with(this, new Crashlytics());
        // Tags crash reports with the user ID stored in shared preferences.
        Crashlytics.setUserIdentifier(SharedPrefUtils.getUserID(this));
        ActiveAndroid.initialize(this);


        // Every inflated view that does not set the fontPath attribute falls back to the font path
        // held in the font_medium string resource.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getResources().getString(R.string.font_medium))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sAnalytics = GoogleAnalytics.getInstance(this);
        // The tracker reports uncaught exceptions, collects the advertising ID and records
        // activity screens automatically.
        tracker = sAnalytics.newTracker("UA-XXXXXXXXX-X");
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // The Notification display option puts pushes in the tray even while the app is in the
        // foreground. The received handler still runs for each push, and the device is
        // unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


    }

    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

        /**
         * Stores incoming order requests and opens the request screen while the TTL is valid,
         * or triggers a task data refresh broadcast.
         */
        @Override
        public void notificationReceived(OSNotification notification) {

            // Routing below depends only on additionalData; a push without it is ignored.
            OSNotificationPayload payload = notification.payload;
            JSONObject customJSON = payload.additionalData;
            String notificationID = payload.notificationID;
            String title = payload.title;
            String body = payload.body;
            String smallIcon = payload.smallIcon;
            String largeIcon = payload.largeIcon;
            String bigPicture = payload.bigPicture;
            String smallIconAccentColor = payload.smallIconAccentColor;
            String sound = payload.sound;
            String ledColor = payload.ledColor;
            int lockScreenVisibility = payload.lockScreenVisibility;
            String groupKey = payload.groupKey;
            String groupMessage = payload.groupMessage;
            String fromProjectNumber = payload.fromProjectNumber;
            String rawPayload = payload.rawPayload;


            if (customJSON != null) {


                // The order branch needs a waybillNo that is not blank and a type equal to
                // HYPERLOCAL_FOOD in any letter case. For example, waybillNo "  " with type
                // "hyperlocal_food" is rejected here. It then falls through to the refresh check,
                // where it does not match either.
                if (customJSON.optString("waybillNo", null) != null && customJSON.optString("waybillNo", null).trim().length() > 0 &&
                        customJSON.optString("type", null) != null &&
                        customJSON.optString("type", null).equalsIgnoreCase("HYPERLOCAL_FOOD")
                ) {

                    Notification notification1 = new Notification();
                    notification1.setBookingRequestId(customJSON.optString("consignmentID", null));
                    notification1.setDistance(customJSON.optString("distance", null));
                    notification1.setType(customJSON.optString("type", null));
                    notification1.setDeliveryTime(customJSON.optString("deliveryIn", null));
                    notification1.setWaybillNo(customJSON.optString("waybillNo", null));
                    notification1.setCustomerId(customJSON.optString("customerId", null));
                    notification1.setPartnerId(customJSON.optString("requestExpired", null));
                    notification1.setTtl(customJSON.optString("ttl", null));
                    // createTime is in whole seconds. A real-time reading of 1700000000123 ms
                    // becomes the string "1700000000", which is then converted to an int.
                    notification1.setCreateTime(Utils.convertStingToInt("" + Utils.getRealTimeCalender().getTimeInMillis() / 1000));

                    notification1.setNotificationStatus("Received");

                    // The record is saved as Received before the TTL check, so it is kept whether
                    // the request is shown or turns out to be expired.
                    notification1.save();


                    // The analytics event repeats the push's own fields. Any failure while
                    // building or sending it is swallowed, so tracking cannot stop the
                    // acknowledgement or the screen launch that follow.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("waybillNo", customJSON.optString("waybillNo", null));
                        jsonObject.put("type", customJSON.optString("type", null));
                        jsonObject.put("consignmentID", customJSON.optString("consignmentID", null));
                        jsonObject.put("distance", customJSON.optString("distance", null));
                        jsonObject.put("deliveryIn", customJSON.optString("deliveryIn", null));
                        jsonObject.put("customerId", customJSON.optString("customerId", null));
                        jsonObject.put("requestExpired", customJSON.optString("requestExpired", null));
                        jsonObject.put("ttl", customJSON.optString("ttl", null));
                        Utils.trackEvent(LoadShareApplication.this, "notification_received", jsonObject);
                    } catch (Exception e) {
                    }

                    // The acknowledgement is sent for every accepted order push, including ones
                    // whose TTL has already passed. The id is null when the push has no
                    // lsnNotificationId.
                    CommonWebServices.sendNotificationAcknowledge(SharedPrefUtils.getInstance(LoadShareApplication.this), LoadShareApplication.this, customJSON.optString("lsnNotificationId", null));

                    Log.i("OneSignalExample", "NotificationID received: " + notificationID);

                    if (customJSON != null) {
                        String customKey = customJSON.optString("customkey", null);
                        if (customKey != null)
                            Log.i("OneSignalExample", "customkey set with value: " + customKey);
                    }

                    // ttl is read as epoch milliseconds and compared with real time. With ttl
                    // "1700000060000" and now at 1700000000000, the request screen opens; one
                    // millisecond after that ttl, the else branch runs. A push without ttl also
                    // takes the else branch.
                    if (customJSON.optString("ttl", null) != null && Utils.getRealTimeCalender().getTimeInMillis() < Utils.convertStingToLong(customJSON.optString("ttl", null))) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(LoadShareApplication.this, ActivityOrderRequest.class);
                        // The whole saved record is passed to the screen as Gson JSON under the
                        // NOTIFICATION key.
                        bundle.putString("NOTIFICATION", GsonUtility.fromObjToStr(notification1));
                        intent.putExtras(bundle);
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context, not from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                        startActivity(intent);
                        playSound();
                        vibrate();
                    } else {

                        // The same object that was saved as Received is saved again with the
                        // expired status.
                        notification1.setNotificationStatus("TTL Time Expired");
                        notification1.save();
                    }
                } else if (customJSON.optString("type", null) != null
                        && customJSON.optString("type", null).equalsIgnoreCase("TASK_DATA_REFRESH")) {
                    /*Home Activity Broadcast Listner */
                    Intent intent = new Intent("HOME_ACTIVITY");
                    // Each flag is written before its broadcast. A screen that is not listening at
                    // that moment can still see the pending refresh in shared preferences when it
                    // next reads them.
                    SharedPrefUtils.getInstance(LoadShareApplication.this).saveValue("REFRESH_NEEDED", true);
                    sendBroadcast(intent);

                    SharedPrefUtils.getInstance(LoadShareApplication.this).saveValue("TASK_REFRESH_NEEDED", true);
                    Intent intent1 = new Intent("TASK_ACTIVITY");
                    sendBroadcast(intent1);
                }
            }
        }


    }


}
