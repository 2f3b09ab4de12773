/*
 * Runs the rider app under Robolectric through one full address-to-address delivery and checks how
 * the Firebase messaging service reacts to what it receives. setUp gives each test a fresh
 * install, Wi-Fi, the runtime permissions the flow needs and a media info provider so the order
 * request's sound can be prepared. The delivery test goes from push to accept, then the day brief,
 * odometer, home and the delivery screen. Along the way it asserts shown text, the intents the
 * taps start, rows queued in the local sync table, and the lead the server returns. The helpers
 * read text, tap the children of ripple layouts, count queued rows by type and fetch the lead
 * through the app's own Retrofit connector.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.reciver.MyFirebaseMessagingService;
import net.telrarix.atlas.b2c.ui.activites.ActivityLocationDelivery;
import net.telrarix.atlas.b2c.ui.activites.HomeActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


/**
 * Address-to-address delivery: the order a push offered is accepted, the trip
 * started, and the order's lead taken from pickup to drop on ActivityLocationDelivery against the
 * API server's replacement; and the FCM service handing on what it receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LocationDeliveryTest {

    /**
     * Kept from freshInstall so that serverLead builds its connector from the same preferences the
     * app reads after sign-in.
     */
    private SharedPrefUtils prefs;
    private Application app;

    @Before
    public void setUp() {
        prefs = Rider.freshInstall();
        app = RuntimeEnvironment.getApplication();
        Rider.onWifi();
        // Granting camera, call, storage and location up front lets the odometer, bill photo,
        // dialer and arrival steps run without stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The order request's sound plays as the host's media service would play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void acceptedOrderIsPickedUpAndDeliveredAddressToAddress() throws Exception {
        Intent signedIn = Rider.signIn("ravi", "ravi@123");
        // The order request expires a minute from now, so it is still open when accepted. The push
        // starts the request screen, which is read back as the app's next started activity.
        PushTest.push(PushTest.orderRequest("HL-5001", "HLW5001", System.currentTimeMillis() + 60000));
        Activity request = open(shadowOf(app).getNextStartedActivity());
        request.findViewById(R.id.action_button).performClick();
        // The request screen finishing is the only sign the test waits on that the accept went
        // through.
        waitFor("the accept", request::isFinishing);

        // The trip starts as the app starts it: the day brief, the odometer reading and its photo.
        Activity brief = open(signedIn);
        // The brief's count stays empty until the day's data has loaded, so confirm is pressed
        // only after it appears.
        waitFor("the day brief", () -> !text(brief, R.id.text_view_all_count).isEmpty());
        brief.findViewById(R.id.button_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The brief starts the odometer screen only after the confirm dialog's positive button, so
        // waitForNext polls for that start.
        Activity odometer = open(waitForNext(brief));
        type(odometer, R.id.input_odo_meter, "12345");
        odometer.findViewById(R.id.button_capture_odo).performClick();
        // takePhoto hands a photo back to the screen. Confirm is pressed only once the capture
        // view is visible, because the photo is part of starting the trip.
        Rider.takePhoto(odometer);
        waitFor("the photo", () -> odometer.findViewById(R.id.image_capture_odo).getVisibility() == View.VISIBLE);
        odometer.findViewById(R.id.button_confirm).performClick();
        HomeActivity home = (HomeActivity) open(waitForNext(odometer));

        // tapTask finds the row by the waybill it shows and opens it. The cast holds because this
        // order's task opens the location delivery screen.
        ActivityLocationDelivery screen = (ActivityLocationDelivery) Rider.tapTask(home, "HLW5001");
        assertEquals("HLW5001", text(screen, R.id.message_title));
        assertEquals("Spice Kitchen", text(screen, R.id.pickup_location_name));
        assertEquals("4 Lake View", text(screen, R.id.destination_location_address));
        assertEquals("COD", text(screen, R.id.payment_type_tv));
        assertEquals("2", text(screen, R.id.total_qty_tv));
        // Baseline count of queued image rows, so the later checks compare only what the bill
        // photo adds. An example: 3 before means 4 after the pickup and still 4 after delivery.
        int images = count(Utils.SYNC_TYPE.IMAGE.id());

        // Map and dialer: the pickup's pin and number, the drop's pin and the number the server gives.
        assertEquals("geo:0,0?q=12.9716,77.5946(Spice Kitchen)", started(screen, R.id.pickup_location_direction).getDataString());
        assertEquals("geo:0,0?q=12.9352,77.6245(Asha Rao)", started(screen, R.id.destination_location_direction).getDataString());
        // The pickup's number only opens the dialer (ACTION_DIAL), and the intent is there right
        // after the tap.
        Intent dial = started(screen, R.id.pickup_location_call);
        assertEquals(Intent.ACTION_DIAL + " tel:9810000001", dial.getAction() + " " + dial.getDataString());
        // The drop's call is placed directly (ACTION_CALL), and its start is polled for because
        // its number comes from the server after the tap.
        tap(screen, R.id.destination_location_call);
        Intent call = waitForNext(screen);
        assertEquals(Intent.ACTION_CALL + " tel:9810000002", call.getAction() + " " + call.getDataString());

        // At pickup: arrived, the bill photo, the pickup confirmed.
        assertEquals("Reached Pickup Location", action(screen));
        arrive(screen, "Take Photo of Bill");
        // Arrival at pickup is queued under the lead code with -ARRIVED appended and must have
        // synced.
        assertTrue(synced("HLC5001-ARRIVED"));
        tap(screen, R.id.action_button);
        Rider.takePhoto(screen);
        waitFor("the bill photo", () -> "Pickup Confirm".equals(action(screen)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.photo_layout).getVisibility());
        tap(screen, R.id.action_button);
        waitFor("the pickup", () -> "Reached Delivery Location".equals(action(screen)));
        // Read live from the server, not from the local table, so this proves the pickup reached
        // it.
        assertEquals("PICKEDUP", serverLead().getStatus());
        assertEquals(images + 1, count(Utils.SYNC_TYPE.IMAGE.id()));

        // At drop: arrived, the cash counted, delivered.
        arrive(screen, "Delivery Confirm");
        // The drop's arrival row uses the -HANDOVER-ARRIVED suffix on the same lead code.
        assertTrue(synced("HLC5001-HANDOVER-ARRIVED"));
        tap(screen, R.id.action_button);
        // The cash dialog is the newest dialog after the tap. 200 is refused with the wrong-amount
        // toast and the dialog stays open; 240 is accepted and the screen finishes.
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.input_amount)).setText("200");
        amount.findViewById(R.id.button_proceed).performClick();
        assertTrue(amount.isShowing());
        assertEquals(screen.getString(R.string.please_enter_correct_code_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) amount.findViewById(R.id.input_amount)).setText("240");
        amount.findViewById(R.id.button_proceed).performClick();
        waitFor("the delivery", screen::isFinishing);

        // RESULT_OK tells the screen that opened this one that the delivery is done.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Lead done = serverLead();
        assertEquals("COMPLETED", done.getStatus());
        // The consignment inside the lead ends as DEL while the lead itself is COMPLETED.
        assertEquals("DEL", done.getConsignments().get(0).getConsignmentStatus());
        // The delivery's own row is keyed by the task's waybill, not by the lead code used for the
        // arrivals.
        assertTrue(synced("HLW5001"));
        // No drop-off photo was asked for: the bill photo is not queued again as the delivery's proof.
        assertEquals(images + 1, count(Utils.SYNC_TYPE.IMAGE.id()));
    }

    /**
     * Fails unless the service is declared for the messaging event and shows only messages that
     * carry a notification part.
     */
    @Test
    public void fcmNotificationIsShownAndDataAloneIsNot() {
        boolean declared = false;
        // Any service in this package answering the messaging event counts, and |= keeps a match
        // once found.
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0)) {
            declared |= info.serviceInfo.name.equals(MyFirebaseMessagingService.class.getName());
        }
        assertTrue(declared);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A data-only message must post nothing, so the notification manager has no entry at id 0.
        service.onMessageReceived(fcm("type", "TASK_DATA_REFRESH"));
        assertNull(shadowOf(manager).getNotification(0));

        // The gcm.notification. keys give the RemoteMessage a notification part with this body,
        // which the service shows at id 0.
        service.onMessageReceived(fcm("gcm.notification.body", "Two new tasks near you", "gcm.notification.e", "1"));
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle());
        assertEquals("Two new tasks near you", shadowOf(shown).getContentText());
        // Tapping the notification opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A message as FCM delivers it: its keys in a bundle, from the sender. */
    private static RemoteMessage fcm(String... keysAndValues) {
        // Keys and values alternate, so an odd count throws on the last key. A sender and a
        // per-call unique message id make the bundle look like a delivered message.
        Bundle bundle = new Bundle();
        bundle.putString("from", "1044331");
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /** Taps Reached and hands the location service's fix to the screen, as the service would. */
    private static void arrive(ActivityLocationDelivery screen, String next) throws InterruptedException {
        // Arrival needs both the tap and a location fix. The fix is passed straight to
        // onLocationChanged, and the wait ends when the label moves on to next.
        tap(screen, R.id.action_button);
        Location fix = new Location("fused");
        fix.setLatitude(12.95);
        fix.setLongitude(77.6);
        screen.onLocationChanged(fix);
        waitFor("the arrival", () -> next.equals(action(screen)));
    }

    /** A MaterialRippleLayout hands its click listener to its child: taps the child. */
    private static void tap(Activity screen, int id) {
        ((ViewGroup) screen.findViewById(id)).getChildAt(0).performClick();
    }

    /**
     * Returns null if the tap started nothing.
     */
    private static Intent started(Activity screen, int id) {
        tap(screen, id);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * The label text inside the action button, used as the screen's current stage.
     */
    private static String action(Activity screen) {
        return text(screen, R.id.action_button_tv);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of that awb was queued as the server's reply says it was taken. */
    private static boolean synced(String awb) {
        // The first row with the waybill decides the result: later rows are ignored, and no row
        // gives false.
        for (PodSyncitem item : DBSqls.getAllItems()) {
            if (awb.equals(item.getAwb_num())) {
                return item.getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id();
            }
        }
        return false;
    }

    /**
     * Counts queued rows of one sync type, whatever their status.
     */
    private static int count(int type) {
        int count = 0;
        for (PodSyncitem item : DBSqls.getAllItems()) {
            count += item.getType() == type ? 1 : 0;
        }
        return count;
    }

    /** The order's lead as trip/tasks serves it now. */
    private Lead serverLead() throws Exception {
        // A blocking call to the trip tasks endpoint. The order's lead is found by its lead code,
        // and an AssertionError is thrown if the server no longer lists it.
        List<Lead> leads = RetrofitWebConnector.getConnector(prefs).trip_tasks().execute().body().getResponse().getLeads();
        for (Lead lead : leads) {
            if ("HLC5001".equals(lead.getCode())) {
                return lead;
            }
        }
        throw new AssertionError("the order's lead is not served");
    }
}
