/*
 * Robolectric tests that feed push payloads to the OneSignal received-handler the app registered,
 * then check what follows. They check the saved notification row and its status, the order-request
 * screen, the sound and vibration, and the acknowledgement and accept calls PushCalls records.
 * They also check the refresh flags and broadcasts, and the task list, drawer, alarms and posted
 * reminder. push reads the handler out of OneSignal's current init builder by reflection, so it
 * only works once the application has filled that builder in. The helpers home and
 * acceptPendingRequest walk the brief, task list and request screens that several tests share.
 */
package net.telrarix.atlas.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import android.app.AlarmManager;
import android.app.NotificationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Notification;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.reciver.LogFileReceiver;
import net.telrarix.atlas.b2c.reciver.NotificationReciver;
import net.telrarix.atlas.b2c.reciver.UnSyncedNotificationReciver;
import net.telrarix.atlas.b2c.ui.activites.ActivityNotifications;
import net.telrarix.atlas.b2c.ui.activites.ActivityOrderRequest;
import net.telrarix.atlas.b2c.ui.activites.HomeActivity;
import net.telrarix.atlas.b2c.ui.activites.SummeryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.api.PushCalls;

/**
 * Order requests and pushes: a push payload is handed to the handler LoadShareApplication
 * registered with OneSignal, as the push service would hand it; then the rider's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Returned by Rider.freshInstall; asserts read refresh flags and sync flags from it, and the
     * other-device call takes its tokens from it.
     */
    private SharedPrefUtils prefs;
    private Application app;

    /**
     * Shadows of every media player the app creates, in creation order; JUnit builds a new test
     * instance per test, so the list starts empty each time.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test starts from Rider.freshInstall, so the row at index 0 in later asserts is the
        // one the test's own push made.
        prefs = Rider.freshInstall();
        app = RuntimeEnvironment.getApplication();
        // The host's media service: every sound the app opens plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Recording each shadow lets a test check that a sound reached STARTED, or that no player
        // was created at all.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The handler LoadShareApplication.onCreate gave OneSignal; OneSignal keeps it in its init builder. */
    static void push(JSONObject additionalData) throws Exception {
        // The field is private in OneSignal.Builder, hence setAccessible; if the library has no
        // such field, getDeclaredField throws and the test fails.
        Field handler = OneSignal.Builder.class.getDeclaredField("mNotificationReceivedHandler");
        handler.setAccessible(true);
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        // The nanoTime suffix gives each push a distinct ID within a test run.
        notification.payload.notificationID = "os-" + System.nanoTime();
        // additionalData may be null, which otherPayloadsAreIgnored sends on purpose.
        notification.payload.additionalData = additionalData;
        ((OneSignal.NotificationReceivedHandler) handler.get(OneSignal.getCurrentOrNewInitBuilder())).notificationReceived(notification);
    }

    /**
     * ttl is an absolute epoch-millisecond time sent as a string, so now+60000 lies a minute ahead
     * and now-1000 is already past; lsnNotificationId is LSN- plus the waybill, e.g. LSN-HLW5002,
     * the ID the acknowledgement check looks for.
     */
    static JSONObject orderRequest(String consignmentId, String waybill, long ttl) throws Exception {
        return new JSONObject().put("type", "HYPERLOCAL_FOOD").put("waybillNo", waybill)
                .put("consignmentID", consignmentId).put("customerId", "CUST-31").put("distance", "3.4")
                .put("deliveryIn", "25").put("requestExpired", "60").put("ttl", "" + ttl)
                .put("lsnNotificationId", "LSN-" + waybill);
    }

    @Test
    public void orderRequestPushOpensTheRequestAndTheRiderAcceptsIt() throws Exception {
        // With the rider signed in, the accept is recorded against this rider's ID, asserted below
        // as 1001.
        Rider.signIn("ravi", "ravi@123");
        push(orderRequest("HL-5002", "HLW5002", System.currentTimeMillis() + 60000));

        Notification saved = DBSqls.getAllNotifications().get(0);
        assertEquals("HLW5002", saved.getWaybillNo());
        assertEquals("Received", saved.getNotificationStatus());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityOrderRequest.class.getName(), started.getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // 90 ms is the vibration length the handler must request for an order request.
        assertEquals(90, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Polled rather than asserted at once, because the acknowledgement need not have been
        // recorded when push returns.
        Rider.waitFor("the acknowledgement", () -> PushCalls.acknowledgedIds().contains("LSN-HLW5002"));

        Activity request = Rider.open(started);
        assertEquals("HLW5002", ((TextView) request.findViewById(R.id.text_view_waybil)).getText().toString());
        assertEquals("3.4 Kms", ((TextView) request.findViewById(R.id.km_tv)).getText().toString());
        // action_button accepts: the screen must finish with RESULT_OK and the saved row move from
        // Received to Accepted.
        request.findViewById(R.id.action_button).performClick();
        Rider.waitFor("the accept", request::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        assertEquals("1001", PushCalls.acceptedBy("HL-5002"));
        assertEquals("Accepted", DBSqls.getAllNotifications().get(0).getNotificationStatus());
    }

    @Test
    public void orderRequestPastItsTtlIsKeptAsExpiredAndNotOpened() throws Exception {
        // A ttl one second in the past still saves a row, but with the expired status and without
        // opening any screen.
        push(orderRequest("HL-5001", "HLW5001", System.currentTimeMillis() - 1000));

        List<Notification> saved = DBSqls.getAllNotifications();
        assertEquals(1, saved.size());
        assertEquals("TTL Time Expired", saved.get(0).getNotificationStatus());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherPayloadsAreIgnored() throws Exception {
        // A blank waybill, an unrelated type and a null payload must each leave no row, screen,
        // sound, broadcast or refresh flag.
        push(orderRequest("HL-5001", "  ", System.currentTimeMillis() + 60000));
        push(new JSONObject().put("type", "PROMOTION").put("waybillNo", "HLW5001"));
        push(null);

        assertTrue(DBSqls.getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(players.isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertTrue(!prefs.getValue("REFRESH_NEEDED", false));
    }

    @Test
    public void taskRefreshPushSetsTheFlagsAndBroadcasts() throws Exception {
        push(new JSONObject().put("type", "TASK_DATA_REFRESH"));

        assertTrue(prefs.getValue("REFRESH_NEEDED", false));
        assertTrue(prefs.getValue("TASK_REFRESH_NEEDED", false));
        // Order matters here: HOME_ACTIVITY must be the first broadcast and TASK_ACTIVITY the
        // second.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("HOME_ACTIVITY", sent.get(0).getAction());
        assertEquals("TASK_ACTIVITY", sent.get(1).getAction());
    }

    /** Goes on from the day brief that signing in opened to the task list. */
    private HomeActivity home(Intent signedIn) throws Exception {
        SummeryActivity brief = (SummeryActivity) Rider.open(signedIn);
        // Waits until the all-count text is filled in, then proceeds from the brief.
        Rider.waitFor("the day brief", () -> !((TextView) brief.findViewById(R.id.text_view_all_count)).getText().toString().isEmpty());
        brief.findViewById(R.id.button_proceed).performClick();
        HomeActivity home = (HomeActivity) Rider.open(Rider.waitForNext(brief));
        // 8 rows is the starting task list; tests that add an order then wait for 9.
        Rider.waitFor("the tasks", () -> rows(home) == 8);
        return home;
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView_task);
        // Yields 0 while the list or its adapter is not there yet, so waitFor can poll before the
        // screen has loaded.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The pending request reopens on the task list (3343); accepting it reloads the list with the order. */
    static Activity acceptPendingRequest(HomeActivity home) throws Exception {
        // HomeActivity must have reopened the pending request for a result, with request code
        // 3343.
        ShadowActivity.IntentForResult reopened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ActivityOrderRequest.class.getName(), reopened.intent.getComponent().getClassName());
        assertEquals(3343, reopened.requestCode);
        Activity request = Rider.open(reopened.intent);
        request.findViewById(R.id.action_button).performClick();
        Rider.waitFor("the accept", request::isFinishing);
        // Robolectric does not pass results between activities by itself, so the request's result
        // code is handed to home by hand, running home's result handling for code 3343.
        shadowOf(home).receiveResult(reopened.intent, shadowOf(request).getResultCode(), null);
        return request;
    }

    @Test
    public void pendingOrderRequestReopensOnTheTaskListAndAcceptingAddsTheOrder() throws Exception {
        Intent signedIn = Rider.signIn("ravi", "ravi@123");
        // Pushed after sign-in but before the task list opens, so the request is still pending
        // when HomeActivity starts.
        push(orderRequest("HL-5003", "HLW5003", System.currentTimeMillis() + 60000));
        HomeActivity home = home(signedIn);

        acceptPendingRequest(home);
        Rider.waitFor("the accepted order", () -> rows(home) == 9);
        assertEquals("1001", PushCalls.acceptedBy("HL-5003"));
        // accepted, it is no longer open
        assertTrue(DBSqls.getOpenNotifications().isEmpty());
    }

    @Test
    public void taskRefreshPushReloadsTheOpenTaskList() throws Exception {
        HomeActivity home = home(Rider.signIn("ravi", "ravi@123"));
        // The order is accepted on the rider's other device; the push tells this one.
        java.net.HttpURLConnection office = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("atlas.api.url") + "/b2c/v1/hyperlocal/orders/HL-5004/accept").openConnection();
        // Accepts HL-5004 straight against the API at atlas.api.url with the signed-in tokens, so
        // the app can learn of it only through the refresh push.
        office.setRequestMethod("POST");
        office.setRequestProperty("token", prefs.getValue("ACCESS_TOKEN", ""));
        office.setRequestProperty("tokenid", prefs.getValue("userToken", ""));
        office.setDoOutput(true);
        office.getOutputStream().write(("{\"data\":[{\"consignmentID\":\"HL-5004\",\"waybillNo\":\"HLW5004\","
                + "\"customerId\":\"CUST-31\",\"isRequestAccepted\":true}]}").getBytes("UTF-8"));
        // getResponseCode sends the request; 200 confirms the server took the accept before the
        // push goes out.
        assertEquals(200, office.getResponseCode());

        push(new JSONObject().put("type", "TASK_DATA_REFRESH"));
        // The list grows from 8 to 9 rows only through the reload the push causes.
        Rider.waitFor("the reload", () -> rows(home) == 9);
    }

    @Test
    public void drawerListsTheReceivedOrderRequests() throws Exception {
        Intent signedIn = Rider.signIn("ravi", "ravi@123");
        // An expired request still leaves a row, so the drawer list must show it with its expired
        // status.
        push(orderRequest("HL-5001", "HLW5001", System.currentTimeMillis() - 1000));
        HomeActivity home = home(signedIn);

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        ActivityNotifications list = (ActivityNotifications) Rider.open(shadowOf(home).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.recycler_view_notifications);
        // getChildCount counts laid-out row views; with a single row it matches the item count.
        assertEquals(1, rows.getChildCount());
        assertEquals("HLW5001", ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_awb_num)).getText().toString());
        assertEquals("TTL Time Expired", ((TextView) rows.getChildAt(0).findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void taskListSetsTheRemindersAndTheyFire() throws Exception {
        HomeActivity home = home(Rider.signIn("ravi", "ravi@123"));
        Map<String, ShadowAlarmManager.ScheduledAlarm> alarms = new HashMap<>();
        // Alarms are keyed by the receiver class each PendingIntent targets; a second alarm for
        // the same class would replace the first in the map.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            alarms.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName(), alarm);
        }
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(NotificationReciver.class.getName()).getIntervalMs());
        assertEquals(AlarmManager.INTERVAL_HOUR, alarms.get(UnSyncedNotificationReciver.class.getName()).getIntervalMs());
        ShadowAlarmManager.ScheduledAlarm logs = alarms.get(LogFileReceiver.class.getName());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(logs.getTriggerAtMs());
        // The log-sync alarm must fire at hour 23 in the device's local time zone.
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));

        // The day's reminder: the tasks are pending.
        alarms.get(NotificationReciver.class.getName()).operation.send();
        // Sending the PendingIntents runs the receivers; idling the main looper lets their posted
        // work finish before the asserts.
        logs.operation.send();
        ShadowLooper.idleMainLooper();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // 100 is the ID the day reminder is posted under.
        assertEquals(home.getString(R.string.notification_title), shadowOf(notifications.getNotification(100)).getContentTitle());
        String channel = notifications.getNotification(100).getChannelId();
        assertTrue("posted on a channel the app made, or Android 8+ drops it",
                channel != null && app.getSystemService(NotificationManager.class).getNotificationChannel(channel) != null);
        // LOG_FILE_SYNC being set shows the log receiver ran.
        assertTrue(prefs.getValue("LOG_FILE_SYNC", false));
    }
}
