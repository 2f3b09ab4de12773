/*
 * Covers pickups, cancelling with a reschedule date, manifest handover, return to origin, closing
 * another kind of task and the pickup proof written as a protobuf file. Most tests sign a seeded
 * rider in, reach the task list through home, open a task by the text its row shows and drive the
 * app's screens. Results are checked in the local sync table (row, synced) and on the server
 * (serverLead, serverDay). The fields home and task hold the task list and the intent of the last
 * opened task, so a result can be handed back to the list. Some tests queue sync rows by hand and
 * run the uploader directly.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.serverDay;
import static net.telrarix.atlas.b2c.Rider.serverLead;
import static net.telrarix.atlas.b2c.Rider.sign;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.controller.networkcontroller.UploadConsignmentHandover;
import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.ui.activites.ActivityPickupScan;
import net.telrarix.atlas.b2c.ui.activites.MultiScannerActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.joda.time.DateTimeUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import protobuf.Lastmail;

/**
 * Pickup and return jobs and the pickup proof as a protobuf file, from the
 * task list through the app's own screens against the API server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PickupTest {

    /**
     * The task list reached by home. tapTask and row read it.
     */
    private Activity home;
    /**
     * The intent tapTask last opened, kept so a result can be returned to home as if that screen
     * had closed.
     */
    private Intent task;

    @Before
    public void setUp() {
        Rider.freshInstall();
        // Wi-Fi so uploads and server calls find a network, until a test takes it away.
        Rider.onWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void addWaybillsScannedByCameraAndConfirmThePickup() throws Exception {
        home = home("deepak");
        Activity details = tapTask("LDAD1");
        details.findViewById(R.id.button_pickup).performClick();
        Activity list = open(shadowOf(details).getNextStartedActivity());
        // toAdd is kept because the add screen's result must be handed back to the list by hand
        // with receiveResult.
        list.findViewById(R.id.add_button).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        Activity add = open(toAdd);
        // The rider asks the server for a waybill number, then scans the parcel's own instead.
        Rider.tap(add, R.id.button_generate_way_bill);
        // The generated number is TX followed by eight digits. The scan below replaces it.
        waitFor("the generated waybill", () -> text(add, R.id.edit_text_awb).matches("TX\\d{8}"));
        // The camera reads the parcel's barcode and hands it to the scanner's result handler.
        add.findViewById(R.id.button_completed).performClick();
        Intent toScanner = shadowOf(add).getNextStartedActivity();
        MultiScannerActivity scanner = (MultiScannerActivity) open(toScanner);
        // A CODE_128 result passed straight to the scanner's handler, as the camera would pass it.
        scanner.handleResult(new Result("TX7700001", null, null, BarcodeFormat.CODE_128));
        waitFor("the scanned code", scanner::isFinishing);
        // Results are not passed between screens opened separately, so the scanner's result is
        // given to the add screen by hand.
        shadowOf(add).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("TX7700001", text(add, R.id.edit_text_awb));

        // The first product type and pincode are taken, which unlocks the destination step.
        pick(add, R.id.product_type_spinner, 0);
        pick(add, R.id.pincode_spinner, 0);
        add.findViewById(R.id.next_button_destination).performClick();
        type(add, R.id.input_name, "Arun Das");
        type(add, R.id.input_phone, "9845000111");
        type(add, R.id.input_address, "12, Temple Road");
        add.findViewById(R.id.next_button_consignee).performClick();
        // Length, breadth, height and weight all set to 10, with 2 shipments and the second goods
        // type.
        for (int id : new int[] {R.id.input_length, R.id.input_breath, R.id.input_height, R.id.input_weight}) {
            type(add, id, "10");
        }
        type(add, R.id.input_shipment_counts, "2");
        pick(add, R.id.goods_type_spinner, 1);
        add.findViewById(R.id.add_button).performClick();
        add.findViewById(R.id.button_confirm).performClick();
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // The list confirms only after it has the added shipment back from the add screen.
        list.findViewById(R.id.button_confirm).performClick();
        Intent toConfirm = shadowOf(list).getNextStartedActivity();
        Activity confirm = open(toConfirm);
        sign(confirm);
        confirm.findViewById(R.id.button_capture).performClick();
        Rider.takePhoto(confirm);
        waitFor("the photo", () -> confirm.findViewById(R.id.iamge_capture).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Waits for the lead's row to sync before asking the server. The scanned number, not the
        // generated one, must be the picked-up waybill.
        waitFor("the pickup synced", () -> synced("LDAD1"));
        Lead lead = serverLead("LDAD1");
        assertEquals("PICKEDUP", lead.getStatus());
        assertEquals(1, lead.getPickedupCount());
        assertEquals("TX7700001", lead.getPickedupConsignments().get(0).getWaybillNo());
    }

    @Test
    public void scanRulesPatternDuplicateAndOverage() throws Exception {
        ActivityPickupScan scan = scanScreen("LDPK1");
        // Each scan types the number and presses send. A number that does not fit the pattern is
        // refused as Invalid Waybill.
        scanTyped(scan, "pk-1");
        assertEquals("Invalid Waybill", text(scan, R.id.attempt_today_tv).trim());
        // Lower case is accepted and marked picked up, so the screen folds case.
        scanTyped(scan, "pk100001");
        assertEquals(getString(R.string.pickedup), text(scan, R.id.status_tv));
        // The same number in upper case counts as already scanned, which confirms the match
        // ignores case.
        scanTyped(scan, "PK100001");
        assertEquals(getString(R.string.waybill_already_scanned), ShadowToast.getTextOfLatestToast());
        // A valid number that is not part of the lead is kept as overage.
        scanTyped(scan, "PK999999");
        assertEquals(getString(R.string.overage), text(scan, R.id.success_tv));
        // The overage is stored as a pickup item of the lead's pickup and is the only one there.
        List<LeadPickupItem> overage = DBSqls.getPickupItems("1007-P1", 1);
        assertEquals(1, overage.size());
        assertEquals("PK999999", overage.get(0).getWaybill_number());
        // Two unsynced rows remain for the lead: the picked-up scan and the overage.
        assertEquals(2, DBSqls.getShareUnSyncPickupItems("LDPK1").size());
    }

    @Test
    public void scanAPickupAndConfirmItWithThePendingWaybillShown() throws Exception {
        ActivityPickupScan scan = scanScreen("LDPK1");
        scanTyped(scan, "PK100001");
        scan.findViewById(R.id.btn_get_started).performClick();
        Activity confirm = open(shadowOf(scan).getNextStartedActivity());
        // One of the two waybills is scanned, so one is pending.
        assertEquals(getString(R.string.pending_shipments) + " - 1", text(confirm, R.id.pending_count_tv));
        confirm.findViewById(R.id.layout_show_pending_waybills).performClick();
        Activity pending = open(shadowOf(confirm).getNextStartedActivity());
        // Pending lists only what is not scanned: PK100002 is there and PK100001 is not.
        assertNotNull(Rider.find(pending.findViewById(R.id.recyclerView_waybill), "PK100002"));
        assertEquals(null, Rider.find(pending.findViewById(R.id.recyclerView_waybill), "PK100001"));

        sign(confirm);
        confirm.findViewById(R.id.button_capture).performClick();
        Rider.takePhoto(confirm);
        waitFor("the photo", () -> confirm.findViewById(R.id.iamge_capture).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Both conditions must hold: the scanned consignments have uploaded and the lead's own row
        // has synced.
        waitFor("the scanned consignment synced", () -> DBSqls.getShareUnSyncPickupItems("LDPK1").isEmpty() && synced("LDPK1"));
        Lead lead = serverLead("LDPK1");
        assertEquals("PICKEDUP", lead.getStatus());
        assertEquals(1, lead.getPickedupCount());
        assertEquals("PK100001", lead.getPickedupConsignments().get(0).getWaybillNo());
    }

    @Test
    public void cancelAScannedPickupWithReasonAndRescheduleDate() throws Exception {
        home = home("pooja");
        Activity details = tapTask("LDPK1");
        details.findViewById(R.id.button_pickup).performClick();
        Activity scan = open(shadowOf(details).getNextStartedActivity());
        // A scan is made first, so the cancel screen has a scanned waybill to list.
        scanTyped(scan, "PK100001");
        details.findViewById(R.id.button_cancel).performClick();
        Activity cancel = open(shadowOf(details).getNextStartedActivity());
        cancel.findViewById(R.id.layout_show_waybills).performClick();
        Activity scanned = open(shadowOf(cancel).getNextStartedActivity());
        assertNotNull(Rider.find(scanned.findViewById(R.id.recyclerView_waybill), "PK100001"));

        // Reason 1 requires a reschedule date, so the date row appears.
        pick(cancel, R.id.reason_spinner, 1);
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.reschedule_layout).getVisibility());
        Calendar day = Calendar.getInstance();
        // Today is refused with a snackbar. Three days ahead is accepted and shown as Utils
        // formats it.
        Rider.chooseDate(cancel, day);
        assertEquals(getString(R.string.canceled_schedule_date_must_grater_todys_date), Rider.snackbarText(cancel));
        day.add(Calendar.DATE, 3);
        Rider.chooseDate(cancel, day);
        assertEquals(Utils.getDateString(day.getTimeInMillis()), text(cancel, R.id.text_view_schedule_date));
        day.add(Calendar.DATE, -2); // tomorrow, counted a moment after the pick is stamped
        // The 10 ms offset makes Joda's now later than the moment the day was built, which is how
        // the rider's pick is stamped. It is reset at once so later code reads the real clock.
        DateTimeUtils.setCurrentMillisOffset(10);
        Rider.chooseDate(cancel, day);
        DateTimeUtils.setCurrentMillisSystem();
        // Tomorrow is accepted even though it was taken a moment before now.
        assertEquals(Utils.getDateString(day.getTimeInMillis()), text(cancel, R.id.text_view_schedule_date));
        cancel.findViewById(R.id.button_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirm dialog's action run before the result is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        waitFor("the cancel synced", () -> synced("LDPK1"));
        assertEquals("CANCELLED", serverLead("LDPK1").getStatus());
    }

    @Test
    public void handOverAManifestByScanningItsConsignments() throws Exception {
        home = home("deepak");
        Activity details = Rider.tapTask(home, "HD300001");
        details.findViewById(R.id.button_delivery).performClick();
        Intent toScan = shadowOf(details).getNextStartedActivity();
        Activity scan = open(toScan);
        scanTyped(scan, "HD399999");
        // A number outside this manifest is refused with a toast.
        assertEquals("Scan correct waybill", ShadowToast.getTextOfLatestToast());
        scanTyped(scan, "HD300001");
        scan.findViewById(R.id.btn_get_started).performClick();
        // One of the two is scanned: the rider looks at the one still pending and goes back to it.
        Activity partial = open(shadowOf(scan).getNextStartedActivity());
        // With one of two scanned, the partial screen leads to the pending list. Finishing it
        // returns to the scan screen.
        partial.findViewById(R.id.text_undelivery_aleart).performClick();
        Activity pending = open(shadowOf(partial).getNextStartedActivity());
        assertNotNull(Rider.find(pending.findViewById(R.id.recyclerView_waybill), "HD300002"));
        partial.finish();
        // Lower case is accepted for the second consignment.
        scanTyped(scan, "hd300002");
        scan.findViewById(R.id.btn_get_started).performClick();

        Activity confirm = open(shadowOf(scan).getNextStartedActivity());
        assertEquals(getString(R.string.confirm_handover), text(confirm, R.id.message_title));
        ((CompoundButton) confirm.findViewById(R.id.self_check_box)).setChecked(true);
        sign(confirm);
        confirm.findViewById(R.id.button_confirm).performClick();
        waitFor("the handover saved", confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The customer asks for feedback on what was handed over.
        Activity feedback = open(shadowOf(confirm).getNextStartedActivity());
        assertTrue(text(feedback, R.id.text_view_product).contains("Table lamp"));
        feedback.findViewById(R.id.button_confirm).performClick();
        assertTrue(feedback.isFinishing());

        // Both consignments' rows must sync, and every consignment of the day's first manifest
        // must be HANDEDOVER on the server.
        waitFor("the handover synced", () -> synced("HD300001") && synced("HD300002"));
        for (Lead consignment : serverDay().getManifestBOs().get(0).getConsignments()) {
            assertEquals("HANDEDOVER", consignment.getConsignmentStatus());
        }
    }

    @Test
    public void returnToOriginScansTheRunsheetAndDeliversItBack() throws Exception {
        home = home("pooja");
        Activity scan = Rider.tapTask(home, "RTO9007");
        scanTyped(scan, "PK100001");
        // A waybill of another task is refused as not part of this return run sheet.
        assertEquals(getString(R.string.waybill_not_part_of_rto_drs), ShadowToast.getTextOfLatestToast());
        scanTyped(scan, "rt700001");
        scan.findViewById(R.id.btn_get_started).performClick();
        Activity partial = open(shadowOf(scan).getNextStartedActivity());
        partial.findViewById(R.id.text_undelivery_aleart).performClick();
        Activity pending = open(shadowOf(partial).getNextStartedActivity());
        assertNotNull(Rider.find(pending.findViewById(R.id.recyclerView_waybill), "RT700002"));
        partial.finish();
        // Scanning the pending one completes the run sheet, so the next start is the confirm
        // screen.
        scanTyped(scan, "RT700002");
        scan.findViewById(R.id.btn_get_started).performClick();

        confirmReturn(open(shadowOf(scan).getNextStartedActivity()));
        // The run sheet lists rt700001 in lower case, as scanned.
        waitFor("the return synced", () -> synced("rt700001") && synced("RT700002"));
        // Every consignment of the day's first return run sheet must be RTODEL.
        for (ConsignmentBO consignment : serverDay().getRtoDrsBO().get(0).getConsignments()) {
            assertEquals("RTODEL", consignment.getConsignmentStatus());
        }
    }

    @Test
    public void returnAnRtoConsignmentWithItsSignatureAndPhoto() throws Exception {
        // openTask signs this rider in and opens the task that shows the waybill.
        Activity multi = Rider.openTask("ramesh", "WB620005");
        multi.findViewById(R.id.button_scan).performClick();
        Activity scan = open(shadowOf(multi).getNextStartedActivity());
        scanTyped(scan, "WB620005");
        scan.findViewById(R.id.btn_get_started).performClick();
        confirmReturn(open(shadowOf(scan).getNextStartedActivity()));
        // The proof's signature and photo links are read from the queued sync data.
        JSONObject pod = new JSONObject(row("WB620005").getSync_data()).getJSONObject("consignmentPodBO");
        for (String link : new String[]{pod.getString("sigImgLink"), pod.getString("podImpLink")}) {
            boolean queued = false;
            for (PodSyncitem item : DBSqls.getAllItems()) {
                // Each link needs a queued image row whose waybill field the link ends with.
                queued |= item.getType() == Utils.SYNC_TYPE.IMAGE.id() && link.endsWith(item.getAwb_num());
            }
            assertTrue(link + " goes to S3", queued);
        }
    }

    @Test
    public void handoverMatchesEachWaybillToItsManifest() throws Exception {
        home = home("deepak");
        // Two hand-built rows for the same manifest. One waybill is in it and one is not.
        queueHandover("HD300001");
        queueHandover("HD399999");
        // The uploader runs at once, without the app's own trigger.
        new UploadConsignmentHandover(home).startSync();
        // The refusal is the last thing to settle, so the wait is on the failed row. The good row
        // is checked after.
        waitFor("the handover replies", () -> row("HD399999").getSync_status() == Utils.SYNC_STATUS.SYNC_FAILED.id());
        assertTrue(synced("HD300001"));
        assertTrue(row("HD399999").getSync_response().endsWith("Consignment is not in this manifest"));
    }

    @Test
    public void closeATaskOfAnotherKind() throws Exception {
        home = home("pooja");
        Activity close = tapTask("Lotus Home");
        // Confirming with no count is refused with a toast.
        close.findViewById(R.id.button_confirm).performClick();
        assertEquals(getString(R.string.enter_delivered_count), ShadowToast.getTextOfLatestToast());
        type(close, R.id.input_delivered_count, "4");
        close.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(close).getResultCode());
        // This task's row is keyed by its kind and task code.
        waitFor("the task closed on the server", () -> synced("NON_ATLAS_TASK NT1007"));
    }

    @Test
    public void protobufFileOfTheDaysPickupsReadsBack() throws Exception {
        ActivityPickupScan scan = scanScreen("LDPK1");
        scanTyped(scan, "PK100001");
        scanTyped(scan, "PK100002");
        // The unsynced rows are counted before the upload, to compare with the file.
        List<PodSyncitem> rows = DBSqls.getShareUnSyncPickupItems("LDPK1");
        // Back on the task list (the scan screen left unsynced rows), the row offers the upload.
        shadowOf(home).receiveResult(task, Activity.RESULT_CANCELED, null);
        waitFor("the sync action", () -> row(home, "LDPK1").findViewById(R.id.more_button).getVisibility() == View.VISIBLE);
        // The first upload finds no network; the one after it writes the same consignments again.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(home, "LDPK1").findViewById(R.id.more_button).performClick();
        assertEquals(getString(R.string.no_internet_message), ShadowToast.getTextOfLatestToast());
        Rider.onWifi();
        row(home, "LDPK1").findViewById(R.id.more_button).performClick();
        // The proof is written under LoadShare in external storage, named by the lead code with a
        // .pb suffix.
        File file = new File(Environment.getExternalStorageDirectory(), "LoadShare/LDPK1.pb");
        Lastmail.ConsignmentLeadPODRequest request = Lastmail.ConsignmentLeadPODRequest.parseFrom(new FileInputStream(file));
        // The file holds one consignment per unsynced row, in scan order.
        assertEquals(rows.size(), request.getConsignmentsCount());
        assertEquals("PK100001", request.getConsignments(0).getConsignmentLeadPODBO().getWaybillNo());
        assertEquals("PICKEDUP", request.getLeadPODBO().getLeadStatus());
        // Parsing and merging the same file must give equal messages.
        assertEquals(request, Lastmail.ConsignmentLeadPODRequest.newBuilder().mergeFrom(new FileInputStream(file)).build());
    }

    /** Signs in, goes through the day summary (trip started) to the task list. */
    private static Activity home(String name) throws Exception {
        // Waits until the task list has at least one row, so tapTask and row can find tasks.
        Activity home = Rider.home(name);
        waitFor("the day's tasks", () -> ((RecyclerView) home.findViewById(R.id.recyclerView_task)).getAdapter().getItemCount() > 0);
        return home;
    }

    /** Opens a pickup of pooja's day and its scan screen. */
    private ActivityPickupScan scanScreen(String waybill) throws Exception {
        // Opens LDPK1's pickup scan screen for the seeded rider who has it.
        home = home("pooja");
        Activity details = tapTask("LDPK1");
        details.findViewById(R.id.button_pickup).performClick();
        return (ActivityPickupScan) open(shadowOf(details).getNextStartedActivity());
    }

    private Activity tapTask(String shown) throws Exception {
        View row = row(home, shown);
        assertNotNull("no task shows " + shown, row);
        // Rows with a payments button take the tap there, and other rows take it on the top
        // layout. In both cases the first child is clicked, since ripple layouts pass their
        // listener to it.
        View target = row.findViewById(R.id.manage_payments_button) != null ? row.findViewById(R.id.manage_payments_button) : row.findViewById(R.id.top_layout);
        ((ViewGroup) target).getChildAt(0).performClick();
        // Stored, so a test can later return a result for this screen to home.
        task = shadowOf(home).getNextStartedActivity();
        return open(task);
    }

    /** Picks the item of a drop-down as the rider's tap on it does. */
    private static void pick(Activity screen, int id, int position) {
        // The list is shown first, then the listener is called with the position as both position
        // and id. The parent and view are null, so the listener must not read them.
        AutoCompleteTextView dropDown = screen.findViewById(id);
        dropDown.showDropDown();
        dropDown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /** Signs, takes the photo with the camera, gives the receiver and confirms the return. */
    private static void confirmReturn(Activity confirm) throws Exception {
        sign(confirm);
        // The capture tap shows a fragment. After idling, the newest fragment's negative button is
        // pressed before the photo is fed.
        Rider.tap(confirm, R.id.button_capture);
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = ((FragmentActivity) confirm).getSupportFragmentManager().getFragments();
        shown.get(shown.size() - 1).getView().findViewById(R.id.button_negative).performClick();
        Rider.takePhoto(confirm);
        waitFor("the photo", () -> confirm.findViewById(R.id.iamge_capture).getVisibility() == View.VISIBLE);
        // Receiver name and phone are required before confirm.
        type(confirm, R.id.input_name, "Suresh");
        type(confirm, R.id.input_phone, "9845000222");
        confirm.findViewById(R.id.button_confirm).performClick();
        waitFor("the return saved", confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    private static void scanTyped(Activity scan, String waybill) {
        type(scan, R.id.input_awb, waybill);
        scan.findViewById(R.id.iv_send_button).performClick();
    }

    /** The row of the task list that shows the text. */
    private static View row(Activity home, String shown) {
        // Only laid-out rows are searched, so a task scrolled out of view gives null.
        RecyclerView list = home.findViewById(R.id.recyclerView_task);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Rider.find(list.getChildAt(i), shown) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A CONSIGNMENT_HANDOVER row of manifest MF1008 as the handover screen queues it. */
    private static void queueHandover(String waybill) {
        // Built in the shape the handover screen queues: the handover proof, the action, the
        // waybill as reference and manifest M1008.
        Map<String, Object> pod = new HashMap<>();
        pod.put("entityCode", waybill);
        pod.put("entityType", "CONSIGNMENT");
        pod.put("entityStatus", "HANDEDOVER");
        Map<String, Object> data = new HashMap<>();
        data.put("handoverPODBO", pod);
        data.put("action", "CREATE");
        data.put("referenceId", waybill);
        data.put("manifestId", "M1008");
        PodSyncitem item = new PodSyncitem();
        item.setAwb_num(waybill);
        item.setReferenceId(waybill);
        item.setSync_data(GsonUtility.fromObjToStr(data));
        // NOT_SYNC makes the uploader pick the row up. The response starts empty, so the failure
        // text can be checked with endsWith.
        item.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        item.setType(Utils.SYNC_TYPE.CONSIGNMENT_HANDOVER.id());
        item.setSync_response("");
        item.save();
    }

    private static PodSyncitem row(String awb) {
        // The first row with the waybill, or null if there is none.
        for (PodSyncitem item : DBSqls.getAllItems()) {
            if (awb.equals(item.getAwb_num())) {
                return item;
            }
        }
        return null;
    }

    private static boolean synced(String awb) {
        // False when no row exists, as well as when the row has not synced.
        return row(awb) != null && row(awb).getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
