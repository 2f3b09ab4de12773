/*
 * Robolectric tests that drive the app's undelivery, delivery-choice, quality-check and
 * call-report flows for the signed-in rider, screen by screen, by clicking views and opening
 * whatever activity the current one started next. Each test starts from the task list in `home`,
 * prepared by setUp, and reaches a task's details through task(). It ends by checking what the app
 * wrote: sync rows read back through DBSqls, filtered by deliveryRow or item, or the help-desk
 * reports held by UndeliveryCalls. Work the app posts or runs in the background is settled either
 * by idling the main looper after a click or by polling with waitFor, so the checks do not read
 * state before it is written.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.ui.activites.ActivityMarkUndelWaybills;
import net.telrarix.atlas.b2c.ui.activites.ActivityRTODRSConfirm;
import net.telrarix.atlas.b2c.ui.activites.UnDeliveryActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.api.UndeliveryCalls;

/**
 * Undelivery from the task list of the seed's rider "nisha", whose config asks
 * for a call before the "Customer not available" reason, chooses grouped waybills by selection and
 * lets a call that does not connect be reported; WB610004 carries delivery QC questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UndeliveryTest {
    /**
     * Home screen holding the day's task list; task() taps rows here and takes the details screen
     * from its shadow's next started activity.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Rider.freshInstall();
        Activity summary = open(Rider.signIn("nisha", "nisha@123"));
        // The home screen is the activity that the summary screen starts next.
        home = open(Rider.waitForNext(summary));
        RecyclerView tasks = home.findViewById(R.id.recyclerView_task);
        // The tasks load after the screen opens, and the adapter may still be unset, so this waits
        // until at least one row exists; row() needs bound children to find a waybill.
        waitFor("the day's tasks", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
    }

    @Test
    public void markUndeliveredWithAReason() throws Exception {
        Activity undelivery = undelivery(task("WB610001"));
        View confirm = undelivery.findViewById(R.id.button_confirm);
        // Confirm stays disabled until a reason is picked.
        assertFalse("a reason is required", confirm.isEnabled());
        choose(undelivery, "Customer asked to reschedule");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DateTimeUtils.setCurrentMillisOffset(10); // the day is counted a moment after the pick is stamped
        Rider.chooseDate(undelivery, tomorrow);
        // Joda's millis offset is global, so it is reset at once; otherwise every later Joda time
        // read in the run would stay shifted by 10 ms.
        DateTimeUtils.setCurrentMillisSystem();
        // No snackbar means the chosen date was accepted.
        assertNull("tomorrow is taken", Rider.snackbarText(undelivery));
        assertEquals(Utils.getDateString(tomorrow.getTimeInMillis()),
                ((TextView) undelivery.findViewById(R.id.text_view_schedule_date)).getText().toString());
        confirm(undelivery);
        waitFor("the screen to close", undelivery::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(undelivery).getResultCode());
        waitFor("the server to take the undelivery", () -> "SUCCESS".equals(deliveryRow("WB610001").getProcessStatus()));
        // "Customer asked to reschedule" is sent with reasonId "2" in the row's sync payload.
        assertTrue(deliveryRow("WB610001").getSync_data().contains("\"reasonId\":\"2\""));
    }

    @Test
    public void undeliveryNeedsACallFirstWhereTheConfigSaysSo() throws Exception {
        Activity details = task("WB610001");
        Activity undelivery = undelivery(details);
        confirm(undelivery, "Customer not available");
        // The first confirm, made without a call, only shows this toast and writes no undelivered
        // row.
        assertEquals(home.getString(R.string.please_call_to_customer), ShadowToast.getTextOfLatestToast());
        assertNull(deliveryRow("WB610001"));

        details.findViewById(R.id.image_call).performClick();
        // A new undelivery screen is opened from the same details after the call tap, and this
        // time the row is written.
        confirm(undelivery(details), "Customer not available");
        waitFor("the undelivery row", () -> deliveryRow("WB610001") != null);
    }

    @Test
    public void chooseTheWaybillsToDeliver() throws Exception {
        Activity details = task("WB610002");
        details.findViewById(R.id.button_delivery).performClick();
        Activity choose = open(shadowOf(details).getNextStartedActivity());
        // Only WB610003 is ticked, so it alone appears in scannedWaybills below.
        row(choose, "WB610003").findViewById(R.id.checkbox).performClick();
        choose.findViewById(R.id.button_confirm).performClick();
        Intent confirm = shadowOf(choose).getNextStartedActivity();
        assertEquals(ActivityRTODRSConfirm.class.getName(), confirm.getComponent().getClassName());
        assertEquals("{\"WB610003\":true}", confirm.getStringExtra("scannedWaybills"));
        // WB610002, the task opened, is still among the needed waybills although it was not
        // ticked.
        assertTrue(confirm.getStringExtra("neededWaybills").contains("WB610002"));
    }

    @Test
    public void markWaybillsOfATaskUndelivered() throws Exception {
        // The un-delivery button of WB610002's task opens the multi-waybill mark screen, not
        // UnDeliveryActivity.
        Activity mark = markScreen();
        assertTrue(mark instanceof ActivityMarkUndelWaybills);
        reasonSheet(mark, "Customer asked to reschedule").performClick();
        mark.findViewById(R.id.button_confirm).performClick();
        mark.findViewById(R.id.button_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mark).getResultCode());
        waitFor("the server to take the undelivery", () -> "SUCCESS".equals(deliveryRow("WB610002").getProcessStatus()));
        // Only the ticked waybill WB610002 gets an undelivered row; its group mate WB610003 gets
        // none.
        assertNull(deliveryRow("WB610003"));
    }

    @Test
    public void aWarningCallRuleMarksOnlyWhenTheRiderGoesOnWithoutCalling() throws Exception {
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(home);
        // Rewrites the stored config JSON, turning every "block" value into "warn", before the
        // mark screen is opened.
        prefs.saveValue("CONFIG_RESPONSE", prefs.getValue("CONFIG_RESPONSE", "").replace("\"block\"", "\"warn\""));
        Activity mark = markScreen();
        View markButton = reasonSheet(mark, "Customer not available");
        // The sheet is kept so that whether it is still added can be checked after each answer.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) mark).getSupportFragmentManager().findFragmentByTag("reasons");
        markButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE); // "CALL Customer"
        // Choosing to call leaves the reasons sheet open, so no reason is applied.
        assertTrue("calling holds the reason back", sheet.isAdded());
        markButton.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE); // "Mark as UNDEL"
        assertFalse(sheet.isAdded());
        mark.findViewById(R.id.button_confirm).performClick();
        mark.findViewById(R.id.button_confirm).performClick();
        waitFor("the undelivery row", () -> deliveryRow("WB610002") != null);
        // "Customer not available" is sent with reasonId "1".
        assertTrue(deliveryRow("WB610002").getSync_data().contains("\"reasonId\":\"1\""));
    }

    @Test
    public void qualityCheckBeforeMarkingUndelivered() throws Exception {
        Activity undelivery = undelivery(task("WB610004"));
        IntentForResult start = shadowOf(undelivery).getNextStartedActivityForResult();
        // WB610004 has QC questions, so opening its undelivery screen starts the QC screen for a
        // result with this request code.
        assertEquals(3993, start.requestCode);
        Activity qc = open(start.intent);
        qc.findViewById(R.id.button_confirm).performClick();
        assertFalse("a mandatory question needs an answer", qc.isFinishing());
        // The "Yes" option is found inside the row that shows the question text.
        text(row(qc, "Is the seal of the box intact?"), "Yes").performClick();
        qc.findViewById(R.id.button_confirm).performClick();
        Intent result = shadowOf(qc).getResultIntent();
        assertTrue("the expected answer was given", result.getBooleanExtra("QcSucess", false));
        // Robolectric does not pass results between activities by itself, so the QC screen's
        // result is handed to the undelivery screen here.
        shadowOf(undelivery).receiveResult(start.intent, shadowOf(qc).getResultCode(), result);
        confirm(undelivery, "Customer asked to reschedule");
        waitFor("the undelivery row", () -> deliveryRow("WB610004") != null);
        assertTrue(deliveryRow("WB610004").getSync_data().contains("\"qcId\":\"QC6104\""));
        assertTrue(deliveryRow("WB610004").getSync_data().contains("\"submittedAnswer\":\"Yes\""));
    }

    @Test
    public void reportACallThatDoesNotConnect() throws Exception {
        // Both permissions are granted up front, so the call and recording steps do not stop on
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO);
        Activity details = task("WB610004");
        Toolbar toolbar = details.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_report, 0);
        // A report made before any call is refused with this toast.
        assertTrue("a report needs a call first", ShadowToast.getTextOfLatestToast().startsWith("Please try calling"));

        details.findViewById(R.id.image_call).performClick();
        hangUp();
        toolbar.getMenu().performIdentifierAction(R.id.action_report, 0);
        // After a call, the report action asks a question; the positive answer is taken.
        answer(DialogInterface.BUTTON_POSITIVE);
        details.findViewById(R.id.image_call).performClick();
        // This call tap asks for screen-capture consent with request code 1234; the granted answer
        // is returned below.
        IntentForResult consent = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(1234, consent.requestCode);
        shadowOf(details).receiveResult(consent.intent, Activity.RESULT_OK, projectionGranted());
        hangUp();
        answer(DialogInterface.BUTTON_POSITIVE);

        // Scans every sync row. The video is an IMAGE row whose data ends in ".mp4", and the
        // report is a REPORT row; if several rows match, the last one read wins.
        PodSyncitem video = null, report = null;
        for (PodSyncitem item : DBSqls.getAllItems()) {
            if (item.getType() == Utils.SYNC_TYPE.IMAGE.id() && item.getSync_data().endsWith(".mp4")) {
                video = item;
            } else if (item.getType() == Utils.SYNC_TYPE.REPORT.id()) {
                report = item;
            }
        }
        String videoId = video.getAwb_num(), reportId = report.getAwb_num();
        // The report is found through its proof link, which ends with the video row's waybill
        // field; reports arrive asynchronously, so this polls.
        waitFor("the help desk to keep the report", () -> report(videoId) != null);
        assertEquals("Call Connection", report(videoId).get("issueType").getAsString());
        assertTrue(report(videoId).get("issueMetadata").toString().contains("8046000152"));
        // The report's own sync row is checked separately from the report the help desk keeps.
        waitFor("the report row synced", () -> item(reportId).getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id());
    }

    /** Taps the task's row in the day's list and opens its details. */
    private Activity task(String waybill) {
        ((ViewGroup) row(home, waybill)).getChildAt(0).performClick();
        // Returns the details screen that the row tap started.
        return open(shadowOf(home).getNextStartedActivity());
    }

    /** The task WB610002's screen for marking its waybills undelivered. */
    private Activity markScreen() {
        Activity details = task("WB610002");
        // The same button id as in undelivery(); for this task it opens ActivityMarkUndelWaybills.
        details.findViewById(R.id.button_un_delivery).performClick();
        return open(shadowOf(details).getNextStartedActivity());
    }

    /** Ticks the waybill WB610002, opens the reasons sheet, picks the reason; returns its mark button. */
    private static View reasonSheet(Activity mark, String reason) {
        // This screen's tick box has the id check_box, unlike the checkbox used on the
        // delivery-choice screen.
        row(mark, "WB610002").findViewById(R.id.check_box).performClick();
        mark.findViewById(R.id.button_mark_undel).performClick();
        // The sheet is shown as a dialog fragment through a fragment transaction, so the looper is
        // idled before it is looked up by its "reasons" tag.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) mark).getSupportFragmentManager().findFragmentByTag("reasons");
        View reasons = sheet.getDialog().getWindow().getDecorView();
        text(reasons, reason).performClick();
        // The mark action is the first child of the mark_undel_button container.
        return ((ViewGroup) reasons.findViewById(R.id.mark_undel_button)).getChildAt(0);
    }

    private static Activity undelivery(Activity details) {
        details.findViewById(R.id.button_un_delivery).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        // Fails at once if the button opened some other screen.
        assertEquals(UnDeliveryActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** Picks the reason from the drop-down. */
    private static void choose(Activity undelivery, String reason) {
        AutoCompleteTextView reasons = undelivery.findViewById(R.id.reason_spinner);
        // Goes through the adapter's items and acts on each one equal to the reason; a reason not
        // in the list changes nothing, and confirm()'s enabled check then fails.
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            if (reason.equals(reasons.getAdapter().getItem(i))) {
                reasons.setText(reason);
                // Calls the listener directly with the item's position as both position and id,
                // and nulls for the parent and view, as a tap on the drop-down would.
                reasons.getOnItemClickListener().onItemClick(null, null, i, i);
            }
        }
    }

    /** Picks the reason from the drop-down, confirms and answers the question with yes. */
    private static void confirm(Activity undelivery, String reason) {
        choose(undelivery, reason);
        confirm(undelivery);
    }

    /** Confirms the reason chosen and answers the question with yes. */
    private static void confirm(Activity undelivery) {
        // Fails here if no reason was accepted, since confirm stays disabled without one.
        assertTrue(undelivery.findViewById(R.id.button_confirm).isEnabled());
        undelivery.findViewById(R.id.button_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the yes answer posted before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** The latest dialog's button, tapped. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the button posted, such as dismissing a sheet or starting the next step.
        ShadowLooper.idleMainLooper();
    }

    /** The dialled call connects and ends, as the phone broadcasts it. */
    private static void hangUp() {
        // Lets one second of main-looper time pass, running the tasks due in it, before the phone
        // states are sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // OFFHOOK then IDLE is a call that connects and ends; idling after each broadcast lets the
        // receivers handle one state before the next.
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, state));
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The screen-capture consent's answer when the rider allows it: the system's projection token,
     * here a stand-in whose calls do nothing, so the app's MediaProjection and Robolectric's
     * virtual display and MediaRecorder do the rest.
     */
    private static Intent projectionGranted() {
        // Robolectric's null proxy answers every call with null or a default value.
        IMediaProjection projection = ReflectionHelpers.createNullProxy(IMediaProjection.class);
        Bundle extras = new Bundle();
        // IMediaProjection.Stub.asInterface takes the object that queryLocalInterface returns, so
        // the app gets the proxy directly, with no IPC.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return projection;
            }
        });
        return new Intent().putExtras(extras);
    }

    private static JsonObject report(String videoId) {
        for (JsonObject report : UndeliveryCalls.reports()) {
            // Returns the first report whose proof link ends with the video row's waybill field,
            // or null while none has arrived, so waitFor can poll it.
            if (report.get("issueProofLink").getAsString().endsWith(videoId)) {
                return report;
            }
        }
        return null;
    }

    private static PodSyncitem item(String awb) {
        for (PodSyncitem item : DBSqls.getAllItems()) {
            // Matches on the waybill field only, whatever the row's type or status.
            if (awb.equals(item.getAwb_num())) {
                return item;
            }
        }
        return null;
    }

    private static PodSyncitem deliveryRow(String waybill) {
        for (PodSyncitem item : DBSqls.getAllItems()) {
            // Only UNDELIVERED rows count, so this stays null until the undelivery is saved; the
            // assertNull checks rely on that.
            if (waybill.equals(item.getAwb_num()) && "UNDELIVERED".equals(item.getShipment_status())) {
                return item;
            }
        }
        return null;
    }

    private static View row(Activity screen, String text) {
        // Screens name their list differently; recyclerView is tried first, and home falls back to
        // recyclerView_task.
        RecyclerView list = screen.findViewById(R.id.recyclerView) != null
                ? screen.findViewById(R.id.recyclerView) : screen.findViewById(R.id.recyclerView_task);
        ShadowLooper.idleMainLooper();
        // Only the children the RecyclerView has laid out are searched; the h2000dp screen height
        // lets every row of these short lists be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View text(View view, String text) {
        // Depth-first search for the first TextView whose whole text equals the given text;
        // partial matches do not count, and null is returned when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
