/*
 * Drives the rider app's delivery screens under Robolectric, from sign-in through the task list to
 * the real details, scan and confirmation screens, against the replacement API server. Each
 * started screen is caught with waitForNext and then opened with open. Results go back to the
 * caller by hand with receiveResult. Local effects are checked through the queued sync rows in
 * DBSqls and the static Utils.sLead, and server effects through a direct trip/tasks call. setUp
 * resets the install and grants call, phone-state and location permissions before every test.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.ui.activites.ActivityConfirmtTroughScan;
import net.telrarix.atlas.b2c.ui.activites.ActivityDistibutionDeliveryDeatils;
import net.telrarix.atlas.b2c.ui.activites.ActivityPickupScan;
import net.telrarix.atlas.b2c.ui.activites.DeliveryConfirmActivity;
import net.telrarix.atlas.b2c.ui.activites.MultiTaskDetailsActivity;
import net.telrarix.atlas.b2c.ui.activites.TaskDetailsActivity;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.SyncItems;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.shadows.ShadowToast;

/**
 * Delivery jobs from the sign-in of the seed's rider "ramesh" (trip started,
 * tasks WB620001 COD 450, WB620002 prepaid, WB620003+WB620004 for one consignee, RTO WB620005)
 * through the task list and the real screens, against the API server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    /**
     * Preferences from Rider.freshInstall. openTask writes the distribution flag here, and
     * serverStatus builds its Retrofit connector from them.
     */
    private SharedPrefUtils prefs;

    @Before
    public void setUp() {
        prefs = Rider.freshInstall();
        // Granted up front so the call buttons and the location fix in arrive do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void taskDetailsCallTheConsigneeAndLogTheCall() throws Exception {
        TaskDetailsActivity details = (TaskDetailsActivity) openTask("WB620001");
        assertEquals("Asha Rao", text(details, R.id.text_view_name));

        details.findViewById(R.id.image_call).performClick();
        // Runs main-looper work due within one second of shadow time before the dial intent is
        // looked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("tel:9845600011", waitForNext(details).getData().toString());
        // The tap also logs exactly one call-history entry for this waybill.
        assertEquals(1, SyncItems.getAllCallHistory("WB620001").length());

        // the feature number's line, through PhoneNumbersAdapter
        clickText(details, "Line 1");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("tel:8046000161", waitForNext(details).getData().toString());
    }

    @Test
    public void groupedTaskShowsItsWaybillsAndIsDeliveredByScan() throws Exception {
        // the server sends the parent waybill in lower case, and both waybills COD with paise
        Rider.serverTask("ramesh", "WB620003").addProperty("waybillNo", "wb620003");
        // After the first edit the served task carries the lower-case waybill, so this and the
        // open below look it up as "wb620003".
        Rider.serverTask("ramesh", "wb620003").addProperty("payableAmount", "100.1");
        Rider.serverTask("ramesh", "WB620004").addProperty("paymentType", "COD");
        Rider.serverTask("ramesh", "WB620004").addProperty("payableAmount", "200.2");
        TaskDetailsActivity details = (TaskDetailsActivity) openTask("wb620003");
        // Two leads: the parent and the grouped WB620004.
        assertEquals(2, details.mLeadsList.size());
        assertTrue(find(details.getWindow().getDecorView(), "WB620004") != null);

        arrive(details);
        details.findViewById(R.id.button_delivery).performClick();
        Intent scanIntent = waitForNext(details);
        assertEquals(ActivityPickupScan.class.getName(), scanIntent.getComponent().getClassName());
        // The details screen puts the lead in the static Utils.sLead before the scan starts, and
        // the lead keeps the server's lower case.
        assertEquals("wb620003", Utils.sLead.getWaybillNo());

        // both waybills typed, then the sum of their amounts, 100.1 + 200.2
        Activity scan = open(scanIntent);
        // Switches the scan screen to manual entry so waybills can be typed.
        scan.findViewById(R.id.manual_bt).performClick();
        // The first is typed in the server's lower case and the second in upper case, so both
        // spellings must be accepted.
        for (String waybill : new String[]{"wb620003", "WB620004"}) {
            type(scan, R.id.input_awb, waybill);
            scan.findViewById(R.id.iv_send_button).performClick();
        }
        scan.findViewById(R.id.btn_get_started).performClick();
        // The amount prompt is whatever dialog was shown last.
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.input_amount)).setText("300.3");
        amount.findViewById(R.id.button_proceed).performClick();
        // getNextStartedActivity gives null when nothing was started, so null here means 300.3 was
        // not taken as the sum.
        Intent confirm = shadowOf(scan).getNextStartedActivity();
        assertTrue("the amount is refused", confirm != null);
        // The parent reaches the extra in upper case, although it was typed and served in lower
        // case.
        assertTrue(confirm.getStringExtra("scannedWaybills").contains("WB620003"));
    }

    @Test
    public void aLowerCaseWaybillChosenForDeliveryIsDelivered() throws Exception {
        // Another rider's grouped waybill, served in lower case.
        Rider.serverTask("nisha", "WB610003").addProperty("waybillNo", "wb610003");
        Activity details = Rider.openTask("nisha", "WB610002");
        details.findViewById(R.id.button_delivery).performClick();
        Activity choose = open(waitForNext(details));
        // Both waybills are chosen by their shown text, the second exactly as served.
        clickText(choose, "WB610002");
        clickText(choose, "wb610003");
        choose.findViewById(R.id.button_confirm).performClick();
        Activity confirm = open(waitForNext(choose));
        confirm.findViewById(R.id.self_check_box).performClick();
        Rider.sign(confirm);
        confirm.findViewById(R.id.button_confirm).performClick();
        // A failure toast also ends the wait, so a failed upload is reported by the status check
        // below, not by a timeout.
        waitFor("the upload", () -> confirm.isFinishing() || ShadowToast.showedToast("Upload failed"));
        // The queued row is keyed by the lower-case waybill.
        assertEquals("DELIVERED", row("wb610003").getShipment_status());
    }

    @Test
    public void severalConsignmentsOfOneTaskCallTheShipperAndOpenTheScan() throws Exception {
        MultiTaskDetailsActivity multi = (MultiTaskDetailsActivity) openTask("WB620005");
        assertEquals(1, multi.mTaskList.size());
        // The card is filled after the screen opens, so the test waits for it.
        waitFor("the consignment card", () -> find(multi.getWindow().getDecorView(), "WB620005") != null);

        multi.findViewById(R.id.image_call).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This screen dials a different number from the consignee's line in the first test.
        assertEquals("tel:8046000170", waitForNext(multi).getData().toString());

        multi.findViewById(R.id.button_scan).performClick();
        assertEquals(ActivityPickupScan.class.getName(), waitForNext(multi).getComponent().getClassName());
        assertEquals("WB620005", Utils.sLead.getWaybillNo());
    }

    @Test
    public void distributionDeliveryTakesTheTaskAndSkipsTheWaybillDigits() throws Exception {
        // true saves the skip-three-digits flag before the row is tapped.
        TaskDetailsActivity details = (TaskDetailsActivity) openTask("WB620002", true);
        // With the flag set, the tap opens the distribution subclass of the details screen.
        assertTrue(details instanceof ActivityDistibutionDeliveryDeatils);
        assertEquals("Vikram Shetty", text(details, R.id.text_view_name));

        arrive(details);
        details.findViewById(R.id.button_delivery).performClick();
        Activity scan = open(waitForNext(details));
        // The three-digit waybill field is hidden.
        assertEquals(View.GONE, scan.findViewById(R.id.input_waybill).getVisibility());
        scan.findViewById(R.id.button_cash).performClick();
        // No amount is entered for this prepaid task, yet the cash button ends the scan with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    }

    @Test
    public void markArrivedRecordsTheArrivalAndUploadsIt() throws Exception {
        TaskDetailsActivity details = (TaskDetailsActivity) openTask("WB620002");
        // Before arrival the arrival buttons are shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.arrival_button_layouts).getVisibility());

        arrive(details);
        // The arrival is stored under the waybill plus an "-ARRIVED" suffix.
        assertTrue(DBSqls.isArrivaed("WB620002-ARRIVED"));
        assertEquals(View.GONE, details.findViewById(R.id.arrival_button_layouts).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.button_delivery).getVisibility());
        // That queued row must reach SYNC_SUCCESS, that is, the upload completes.
        waitFor("the arrival upload", () -> row("WB620002-ARRIVED").getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id());
    }

    @Test
    public void deliverCashOnDeliveryWithSignatureComesBackDelivered() throws Exception {
        TaskDetailsActivity details = (TaskDetailsActivity) openTask("WB620001");
        arrive(details);
        details.findViewById(R.id.button_delivery).performClick();
        Intent scanIntent = waitForNext(details);
        ActivityConfirmtTroughScan scan = (ActivityConfirmtTroughScan) open(scanIntent);

        // the parcel in hand: the last three digits of its waybill
        type(scan, R.id.input_waybill, "001");
        // Opens the amount dialog checked against the payable 450.
        scan.findViewById(R.id.button_cash).performClick();
        // the cash-on-delivery amount must match the payable 450
        Dialog amount = ShadowDialog.getLatestDialog();
        ((TextView) amount.findViewById(R.id.input_amount)).setText("400");
        amount.findViewById(R.id.button_proceed).performClick();
        // 400 is refused: the screen stays open and the toast asks for the correct amount.
        assertFalse(scan.isFinishing());
        assertEquals(scan.getString(R.string.please_enter_correct_code_amount), ShadowToast.getTextOfLatestToast());
        ((TextView) amount.findViewById(R.id.input_amount)).setText("450");
        amount.findViewById(R.id.button_proceed).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // Robolectric does not deliver results between activities, so the scan's result is handed
        // to the details screen here.
        shadowOf(details).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        Intent confirmIntent = waitForNext(details);
        DeliveryConfirmActivity confirm = (DeliveryConfirmActivity) open(confirmIntent);
        confirm.findViewById(R.id.button_confirm).performClick();
        // Confirming before signing is refused with the please_sign toast.
        assertEquals(confirm.getString(R.string.please_sign), ShadowToast.getTextOfLatestToast());

        // handed to a family member, whose number goes with the POD
        type(confirm, R.id.input_name, "Kavya Shetty");
        type(confirm, R.id.input_phone, "9845000333");
        ((AutoCompleteTextView) confirm.findViewById(R.id.relation_spinner)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        Rider.sign(confirm);

        confirm.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The queued POD JSON carries the receiver's phone under contactNumber.
        assertTrue(row("WB620001").getSync_data().contains("\"contactNumber\":\"9845000333\""));
        // The row is first processed locally, then the server must report the task as DEL.
        waitFor("the POD upload", () -> "SUCCESS".equals(row("WB620001").getProcessStatus()));
        waitFor("the delivered task", () -> "DEL".equals(serverStatus("WB620001")));
    }

    /** Signs in as the delivery rider, waits for the task list and taps the task's row. */
    private Activity openTask(String waybill) throws Exception {
        // Opens through the ordinary, non-distribution path.
        return openTask(waybill, false);
    }

    /** distribution: the config's skipThreeDigitsWaybillValidation, as the config call saves it. */
    private Activity openTask(String waybill, boolean distribution) throws Exception {
        // signIn gives the intent for the day summary, which then starts the task list screen.
        Activity summary = open(Rider.signIn("ramesh", "ramesh@123"));
        Activity home = open(waitForNext(summary));
        // Each miss in row scrolls the list toward the task, so a later pass finds its view.
        waitFor("the task " + waybill, () -> row(home, waybill) != null);
        // Saved after the list has loaded and before the tap, because the flag decides which
        // details screen opens.
        prefs.saveValue("skipThreeDigitsWaybillValidation", distribution);
        View row = row(home, waybill);
        // The match is the waybill's TextView, so this climbs to the first ancestor that takes
        // clicks, the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return open(waitForNext(home));
    }

    /**
     * Looks through every shown TaskFragment's list and returns the view showing the waybill, or
     * null.
     */
    private static View row(Activity home, String waybill) {
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskFragment && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.recyclerView_task);
                View found = find(list, waybill);
                if (found != null) {
                    return found;
                }
                // bring the task's row on screen
                List<Lead> tasks = ((TaskFragment) fragment).mTaskList;
                // Compares waybills exactly, case included, and scrolls to a match that is not
                // laid out yet.
                for (int i = 0; tasks != null && i < tasks.size(); i++) {
                    if (waybill.equals(tasks.get(i).getWaybillNo())) {
                        list.scrollToPosition(i);
                    }
                }
            }
        }
        return null;
    }

    /** Taps Arrived and hands the location service's fix to the screen, as the service would. */
    private static void arrive(TaskDetailsActivity details) throws InterruptedException {
        details.findViewById(R.id.button_arriaved).performClick();
        Location fix = new Location("fused");
        fix.setLatitude(12.93);
        fix.setLongitude(77.62);
        // The fix goes straight to the activity's listener.
        details.onLocationChanged(fix);
        // Arrival is done once the arrival buttons are hidden.
        waitFor("the arrival", () -> details.findViewById(R.id.arrival_button_layouts).getVisibility() == View.GONE);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs from the matched text to the first ancestor with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Scans every queued row for an exact waybill match and fails the test when none exists.
     */
    private static PodSyncitem row(String awb) {
        for (PodSyncitem item : DBSqls.getAllItems()) {
            if (awb.equals(item.getAwb_num())) {
                return item;
            }
        }
        throw new AssertionError("no queued row for " + awb);
    }

    /** The task's status as trip/tasks serves it now. */
    private String serverStatus(String waybill) {
        try {
            // A synchronous call on the test thread. An I/O failure fails the test, and a waybill
            // absent from the trip gives null.
            List<Lead> consignments = RetrofitWebConnector.getConnector(prefs).trip_tasks().execute().body().getResponse().getConsignments();
            for (Lead lead : consignments) {
                if (waybill.equals(lead.getWaybillNo())) {
                    return lead.getConsignmentStatus();
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return null;
    }
}
