/*
 * Exercises the app's offline queue of PodSyncitem rows and its uploaders against the API and AWS
 * replacements. Rows are either queued by the screens while the fake Wi-Fi is down (undelivery,
 * pickup scans) or written directly by queueImage and queueUndelivery in the shapes those screens
 * use. Uploads are then set off by a connectivity broadcast, by an uploader's startSync, by
 * signing in again, or by opening the unsynced reminder. Outcomes are read back through row and
 * status, which scan every database item by awb number, and through AwsStandIn's stored objects.
 * Uploads finish on other threads, so every outcome check goes through waitFor.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.SingeImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadPickupConsignments;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.reciver.UnSyncedNotificationReciver;
import net.telrarix.atlas.b2c.ui.activites.ActivityUserKYC;
import net.telrarix.atlas.b2c.ui.activites.HomeActivity;
import net.telrarix.atlas.b2c.ui.activites.SummeryActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.aws.AwsStandIn;

/**
 * Offline sync and uploads: rows queued as the screens queue them, the network back,
 * the app's uploaders against the API and AWS replacements, and each row marked as the reply says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SyncTest {

    /**
     * The application context, used for uploaders, broadcasts, permission grants and file paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Rider.freshInstall();
        // Each test starts online, so that sign-in and the day's tasks can load before a test goes
        // offline.
        network(true);
    }

    @Test
    public void networkBackSendsTheUndeliveryQueuedOffline() throws Exception {
        Activity home = home("nisha");
        // the network changes once while online, and comes back more than 3 s later
        networkBack();
        // The sleep is 3.1 s, just over the 3 s gap, before Wi-Fi is turned off so that the
        // undelivery below is recorded offline.
        Thread.sleep(3100);
        network(false);
        Activity details = Rider.tapTask(home, "WB610001");
        details.findViewById(R.id.button_un_delivery).performClick();
        Activity undelivery = open(shadowOf(details).getNextStartedActivity());
        AutoCompleteTextView reasons = undelivery.findViewById(R.id.reason_spinner);
        // The loop finds the reason's index in the dropdown and calls the item-click listener with
        // it, as a rider picking from the list would; setText alone does not fire that listener.
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            if ("Customer asked to reschedule".equals(reasons.getAdapter().getItem(i))) {
                reasons.setText("Customer asked to reschedule");
                reasons.getOnItemClickListener().onItemClick(null, null, i, i);
            }
        }
        undelivery.findViewById(R.id.button_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the undelivery row", () -> row("WB610001") != null);
        // Recorded offline, the row waits as NOT_SYNC until the network comes back.
        assertEquals(Utils.SYNC_STATUS.NOT_SYNC.id(), status("WB610001"));

        networkBack();
        waitFor("the undelivery upload", () -> "SUCCESS".equals(row("WB610001").getProcessStatus()));
        assertEquals(Utils.SYNC_STATUS.SYNC_SUCCESS.id(), status("WB610001"));
    }

    @Test
    public void networkBackSendsThePickupScansAndTheQueueCheckMarksThemDone() throws Exception {
        Activity home = home("pooja");
        network(false);
        // LDPK1 is the pickup task on pooja's list; its scan screen queues one row per waybill
        // sent.
        Activity details = Rider.tapTask(home, "LDPK1");
        details.findViewById(R.id.button_pickup).performClick();
        Activity scan = open(shadowOf(details).getNextStartedActivity());
        for (String waybill : new String[] {"PK100001", "PK100002"}) {
            Rider.type(scan, R.id.input_awb, waybill);
            scan.findViewById(R.id.iv_send_button).performClick();
        }
        // Both scans are queued and unsynced before the network returns.
        List<PodSyncitem> scans = DBSqls.getUnSyncedPickupConsignments("LDPK1");
        assertEquals(2, scans.size());

        networkBack();
        // The queue answers INITIATED; its reference-id check then gives each one's outcome.
        for (PodSyncitem item : scans) {
            waitFor("the pickup " + item.getAwb_num(), () -> "SUCCESS".equals(row(item.getAwb_num()).getProcessStatus()));
            // Each scan is sent only once, even though its outcome comes from a follow-up check.
            assertEquals(1, row(item.getAwb_num()).getAttempt_count());
        }
    }

    @Test
    public void eachItemOfTheReplyMarksItsRow() throws Exception {
        Rider.signIn("nisha", "nisha@123");
        // Four rows, each expecting a different reply: a valid undelivery (SUCCESS), a waybill the
        // rider is not assigned (FAILED with the server's reason), reason id 7 (FAILED), and a
        // payload with a null referenceId that the reply never names (left NOT_PROCESS).
        queueUndelivery("WB610002", "WB610002-R1", "2");
        queueUndelivery("WB699999", "WB699999-R1", "2");
        queueUndelivery("WB610003", "WB610003-R1", "7");
        queueUndelivery("WB610001", null, "2");
        // A single startSync sends all four rows together.
        new UploadOfflineDeliveryItems(app).startSync();
        String missing = "object not exists on success response array";
        // This waits first for the row the reply leaves out, then for WB610003, so all four rows
        // have their replies before the asserts.
        waitFor("every reply", () -> missing.equals(row("WB610001").getSync_response()));
        waitFor("the other replies", () -> "FAILED".equals(row("WB610003").getProcessStatus()));

        assertEquals("SUCCESS", row("WB610002").getProcessStatus());
        assertEquals(Utils.SYNC_STATUS.SYNC_SUCCESS.id(), status("WB610002"));
        // a failed item was taken by the server: synced, with the server's reason
        assertEquals("FAILED", row("WB699999").getProcessStatus());
        assertEquals("Consignment not assigned to you", row("WB699999").getSync_response());
        assertEquals("A valid undelivery reason is required", row("WB610003").getSync_response());
        // an item the reply does not name is failed, to be sent again
        assertEquals("NOT_PROCESS", row("WB610001").getProcessStatus());
    }

    @Test
    public void aRefusedCallFailsTheBatchWithTheServersMessageAndSigningInAgainResendsIt() throws Exception {
        // The KYC screen is opened on top of home with an explicit intent, and its PENDING status
        // shows its data has loaded.
        Activity kyc = open(new Intent(home("nisha"), ActivityUserKYC.class));
        waitFor("the KYC", () -> "PENDING".equals(((TextView) kyc.findViewById(R.id.status_tv)).getText().toString()));
        queueUndelivery("WB610002", "WB610002-R2", "2");
        // A pickup scan row written directly, with its referenceId but no matching consignment.
        PodSyncitem scan = new PodSyncitem();
        scan.setAwb_num("PK100009_1007-P1");
        scan.setReferenceId("PK100009-R1");
        scan.setSync_data("{\"referenceId\":\"PK100009-R1\"}");
        scan.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        scan.setType(Utils.SYNC_TYPE.PICKUP_CONSINMENT.id());
        scan.setSync_response("");
        scan.save();
        // a scan without its consignment is refused as a whole
        new UploadPickupConsignments(app, null).startSync();
        // The refused batch marks the row SYNC_FAILED and keeps the server's message, which begins
        // "Bad request".
        waitFor("the refused scan", () -> status("PK100009_1007-P1") == Utils.SYNC_STATUS.SYNC_FAILED.id());
        assertTrue(row("PK100009_1007-P1").getSync_response().startsWith("Bad request"));

        // the session ends on the server
        RetrofitWebConnector.getConnector(SharedPrefUtils.getInstance(app)).logout().execute();
        // a photo's upload: its refused credentials close the upload with the server's message
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        kyc.findViewById(R.id.document_iv).performClick();
        Rider.takePhoto(kyc);
        waitFor("the refused photo", () -> "Your session has ended, please sign in again".equals(ShadowToast.getTextOfLatestToast()));
        // A refused upload closes its progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the session already ended, the undelivery upload fails, and the row stores the same
        // session message.
        new UploadOfflineDeliveryItems(app).startSync();
        waitFor("the refused undelivery", () -> status("WB610002") == Utils.SYNC_STATUS.SYNC_FAILED.id());
        assertEquals("Your session has ended, please sign in again", row("WB610002").getSync_response());

        // the same rider signs in again the same day: the sign-in sends what is unsynced
        Rider.signIn("nisha", "nisha@123");
        waitFor("the undelivery upload", () -> "SUCCESS".equals(row("WB610002").getProcessStatus()));
    }

    @Test
    public void aCashPodTheServerQueriesAsksTheRiderOnceEachTimeHomeComesBack() throws Exception {
        // HomeActivity is built through a controller rather than Rider.open, so the test can pause
        // and resume it; its intent is the one the day summary starts.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, Rider.waitForNext(open(Rider.signIn("nisha", "nisha@123")))).setup();
        RecyclerView tasks = home.get().findViewById(R.id.recyclerView_task);
        waitFor("the day's tasks", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
        // a queued POD the server refused as INVALID_CASH_POD: held back until the rider says cash or card
        queueUndelivery("WB610002", "WB610002-R3", "2");
        // Marking the row SYNC_FAILED with INVALID_CASH_POD is what makes home ask the rider about
        // the row.
        DBSqls.markSyncItemStatus("WB610002", "Collected cash does not match", Utils.SYNC_STATUS.SYNC_FAILED.id(), false, "INVALID_CASH_POD");
        // Two resume cycles still leave exactly one AlertDialog showing, so the prompt is not
        // stacked on itself.
        home.pause().resume().pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).count());
        ShadowDialog.getLatestDialog().onBackPressed();
        ShadowLooper.idleMainLooper();
        // After the rider backs out, the next resume asks again, once.
        home.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).count());
    }

    @Test
    public void photosGoToTheBucketAndTheirRowsAreMarkedSynced() throws Exception {
        Rider.signIn("ravi", "ravi@123");
        // The photo file holds text bytes, not a real image; the upload is checked only by
        // comparing bytes.
        File photo = photo("pod1.jpg");
        queueImage("pod/WB1-1.jpg", photo);
        new MultipleImageUploader(app).startSync();
        waitFor("the photo upload", () -> status("pod/WB1-1.jpg") == Utils.SYNC_STATUS.SYNC_SUCCESS.id());
        // The uploaded object in the image bucket must match the file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), AwsStandIn.object("atlas-pod-images", "pod/WB1-1.jpg"));

        // The callback runs off the test thread, so its flag is held in an AtomicReference that
        // stays null until the uploader answers.
        AtomicReference<Boolean> uploaded = new AtomicReference<>();
        new SingeImageUploader(app, photo.getPath(), "proto/LD1.pb", true, (done, message) -> uploaded.set(done)).startSync();
        waitFor("the proof file upload", () -> uploaded.get() != null);
        assertEquals(true, uploaded.get());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), AwsStandIn.object("atlas-pod-proto", "proto/LD1.pb"));
    }

    @Test
    public void unsyncedReminderOpensTheDiagnosticWhoseSyncNowUploads() throws Exception {
        Rider.signIn("ravi", "ravi@123");
        TimeZone zone = TimeZone.getDefault();
        try {
            // the phone's clock in a zone where it is now 12 o'clock, an hour of the config's schedule
            int offset = (36 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24;
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            new UnSyncedNotificationReciver().onReceive(app, new Intent());
            // Notification id 100 is the reminder; with nothing unsynced, none is posted.
            assertNull("nothing unsynced, no reminder", shadowOf(notifications).getNotification(100));

            queueImage("pod/R1.jpg", photo("r1.jpg"));
            queueUndelivery("WB688888", "WB688888-R1", "2");
            new UnSyncedNotificationReciver().onReceive(app, new Intent());
            android.app.Notification reminder = shadowOf(notifications).getNotification(100);
            assertTrue("posted on a channel the app made", reminder.getChannelId() != null && notifications.getNotificationChannel(reminder.getChannelId()) != null);
            // The reminder's PendingIntent carries SYNC=true, and opening its screen runs the
            // sync.
            Intent opened = shadowOf(reminder.contentIntent).getSavedIntent();
            assertTrue(opened.getBooleanExtra("SYNC", false));
            open(opened);
        } finally {
            // The default zone is process-wide, so it is restored even if an assert fails.
            TimeZone.setDefault(zone);
        }
        waitFor("the photo", () -> status("pod/R1.jpg") == Utils.SYNC_STATUS.SYNC_SUCCESS.id());
        // The photo is uploaded, and the undelivery ends processed as FAILED.
        waitFor("the undelivery", () -> "FAILED".equals(row("WB688888").getProcessStatus()));
        assertNotNull(AwsStandIn.object("atlas-pod-images", "pod/R1.jpg"));
    }

    @Test
    public void dayStartDropsTheSyncedRowsAndTheirPhotos() throws Exception {
        // asha's day summary is opened and left to hand on once, so her day start has already run.
        Rider.waitForNext(open(Rider.signIn("asha", "asha@123")));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File sent = photo("sent.jpg");
        queueImage("pod/SENT.jpg", sent);
        queueImage("pod/KEPT.jpg", photo("kept.jpg"));
        // SENT and the undelivery are marked synced; KEPT stays NOT_SYNC.
        DBSqls.markSyncItemStatus("pod/SENT.jpg", Utils.SYNC_STATUS.SYNC_SUCCESS.id());
        queueUndelivery("WB677777", "WB677777-R1", "2");
        DBSqls.markSyncItemStatusAsSync("WB677777-R1", "SUCCESS", "");

        // the next morning's day summary
        Rider.waitForNext(open(new Intent(app, SummeryActivity.class)));
        // The next day start removes the synced rows and the synced photo's file, and keeps the
        // unsynced row.
        assertNull(row("pod/SENT.jpg"));
        assertFalse(sent.exists());
        assertNull(row("WB677777"));
        assertNotNull(row("pod/KEPT.jpg"));
    }

    /** Signs in, goes through the day summary (trip started) to the task list. */
    private static Activity home(String name) throws Exception {
        Activity home = Rider.home(name);
        RecyclerView tasks = home.findViewById(R.id.recyclerView_task);
        // The list counts as loaded only once its adapter exists and has rows.
        waitFor("the day's tasks", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The phone's Wi-Fi, up or down. */
    private void network(boolean up) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Networks are cleared first so that a previous network cannot linger; when Wi-Fi is down
        // there is no active network, and getActiveNetworkInfo returns null.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(up ? wifi : null);
    }

    /** The network comes back: the system tells the registered receivers. */
    private void networkBack() {
        network(true);
        // Changing the shadow's state does not notify receivers by itself, so the broadcast is
        // sent here and the main looper is idled to deliver it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private File photo(String name) throws Exception {
        // The file is written in the app's files directory, containing "JPEG " followed by the
        // name.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("JPEG " + name).getBytes("UTF-8"));
        }
        return file;
    }

    /** An IMAGE row as the screens queue a photo: keyed by its upload name, holding its path. */
    private static void queueImage(String key, File file) {
        PodSyncitem image = new PodSyncitem();
        image.setAwb_num(key);
        // sync_data holds the file's path; the row's awb number is the key the file is uploaded
        // under.
        image.setSync_data(file.getPath());
        image.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        image.setType(Utils.SYNC_TYPE.IMAGE.id());
        image.setShipment_status("");
        image.setSync_response("");
        image.save();
    }

    /** A DELIVERY row as UnDeliveryActivity queues an undelivery (the payload's referenceId may be left out). */
    private static void queueUndelivery(String waybill, String referenceId, String reasonId) {
        JsonObject pod = new JsonObject();
        pod.addProperty("waybillNo", waybill);
        pod.addProperty("shipmentStatus", "UNDEL");
        pod.addProperty("reasonId", reasonId);
        JsonObject payload = new JsonObject();
        payload.add("consignmentPodBO", pod);
        payload.addProperty("action", "CREATE");
        payload.addProperty("referenceId", referenceId);
        payload.addProperty("wayBillNo", waybill);
        PodSyncitem item = new PodSyncitem();
        item.setAwb_num(waybill);
        // Without a referenceId, the row gets waybill plus "-R" (for example "WB610001-R"), while
        // the payload carries a null referenceId.
        item.setReferenceId(referenceId == null ? waybill + "-R" : referenceId);
        item.setProcessStatus("NOT_PROCESS");
        item.setSync_data(payload.toString());
        item.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        item.setType(Utils.SYNC_TYPE.DELIVERY.id());
        item.setShipment_status("UNDELIVERED");
        item.setSync_response("");
        item.save();
    }

    /**
     * This returns the first row whose awb number matches, or null if none does.
     */
    private static PodSyncitem row(String awb) {
        for (PodSyncitem item : DBSqls.getAllItems()) {
            if (awb.equals(item.getAwb_num())) {
                return item;
            }
        }
        return null;
    }

    private static int status(String awb) {
        // A missing row gives −1, and the database is scanned twice, once for the check and once
        // for the value.
        return row(awb) == null ? -1 : row(awb).getSync_status();
    }
}
