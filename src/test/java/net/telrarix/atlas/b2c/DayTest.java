/*
 * Drives the app's screens under Robolectric against a running API server whose base address comes
 * from the atlas.api.url system property. Each test starts from a fresh install with camera,
 * storage and location permissions granted, signs in a rider, taps views and polls for
 * asynchronous replies with waitFor. Started activities are taken from the shadow's queue and
 * opened by hand. Rows are found by their text inside the visible task lists, so the expected
 * counts and waybills depend on the server's data for each rider.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.textfield.TextInputLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.HomeActivity;
import net.telrarix.atlas.b2c.ui.activites.SummeryActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/**
 * The rider's day against the API server's replacement: the day brief, starting the
 * trip, the task list with its tabs, filter and reloads, search, selecting several tasks,
 * creating a task and ending the day; and the rules they rest on: where a row of the list leads,
 * and nothing opens before the trip has started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DayTest {
    /**
     * Prefix of the activity class names compared with full component names.
     */
    private static final String SCREENS = "net.telrarix.atlas.b2c.ui.activites.";

    /**
     * Preferences of the fresh install; some tests set TODAY_TRIP_STARTED directly to skip
     * starting the trip.
     */
    private SharedPrefUtils prefs;

    @Before
    public void setUp() {
        prefs = Rider.freshInstall();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void dayBriefCountsTheTasksAndStartingTheTripOpensTheTaskList() throws Exception {
        SummeryActivity brief = brief("ravi");
        // The brief counts nine tasks while the list later shows eight rows, because two
        // deliveries share one row.
        assertEquals("9", text(brief, R.id.text_view_all_count));
        assertEquals("2", text(brief, R.id.text_view_cod_count));
        assertEquals("2", text(brief, R.id.text_view_pre_paid_count));
        assertEquals("2", text(brief, R.id.text_view_revers_pickup_count));
        assertEquals("2", text(brief, R.id.text_view_rto_drs_count));
        assertEquals("1", text(brief, R.id.text_view_task_count));
        assertEquals("560058, 560001, 560038, 560034, 560102", text(brief, R.id.text_view_pin_codes));

        // Confirm asks first; the positive button of the dialog starts the trip flow.
        brief.findViewById(R.id.button_confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity odometer = open(waitForNext(brief));
        assertEquals(SCREENS + "CaptureODOMeterActivity", odometer.getClass().getName());

        odometer.findViewById(R.id.button_confirm).performClick();
        // An empty reading is reported as an error on the input layout, not as a toast.
        assertEquals(odometer.getString(R.string.enter_odometer_reading), layoutError(odometer));
        type(odometer, R.id.input_odo_meter, "12345");
        odometer.findViewById(R.id.button_confirm).performClick();
        assertEquals(odometer.getString(R.string.odometer_photo_needed), ShadowToast.getTextOfLatestToast());
        // A reading without a photo opens nothing.
        assertNull(shadowOf(odometer).peekNextStartedActivity());

        takePhoto(odometer);
        waitFor("the photo", () -> odometer.findViewById(R.id.image_capture_odo).getVisibility() == View.VISIBLE);
        // Clears the camera and permission intents so that the next started activity is the one
        // confirm opens.
        drain(odometer);
        odometer.findViewById(R.id.button_confirm).performClick();
        Intent next = waitForNext(odometer);
        assertEquals(SCREENS + "HomeActivity", next.getComponent().getClassName());
        assertTrue(prefs.getValue("TODAY_TRIP_STARTED", false));
        assertEquals("TRP-1001-01", prefs.getValue("TRIPID", ""));
        assertTrue(odometer.isFinishing());

        // The server keeps the trip started: the list opens and offers no start button.
        HomeActivity home = (HomeActivity) open(next);
        // Eight rows are laid out for nine tasks.
        waitFor("the tasks", () -> rows(home).size() == 8);
        assertEquals(View.GONE, home.findViewById(R.id.button_start_trip).getVisibility());
    }

    @Test
    public void taskListShowsTabsFiltersAndReloadsOnRefresh() throws Exception {
        HomeActivity home = home("ravi");
        // Farah Khan's two deliveries are one row with "+1".
        assertEquals(8, rows(home).size());
        // Two deliveries grouped in one row show the extra count "+1".
        assertEquals("+1", text(row(home, "WB100200303"), R.id.waybill_extra_count_tv));
        // A pickup's row: the place's name, and its address under it.
        assertEquals("Nova Apparel Warehouse", text(row(home, "LD3001"), R.id.name_tv));
        assertTrue(text(row(home, "LD3001"), R.id.address_tv).contains("Peenya Industrial Area"));
        assertEquals(home.getString(R.string.pending) + " (9)", tab(home, 0));
        assertEquals(home.getString(R.string.completed) + " (0)", tab(home, 1));
        // The start button is visible because this path never started the trip.
        waitFor("the start button", () -> home.findViewById(R.id.button_start_trip).getVisibility() == View.VISIBLE);

        // The fab opens a filter popup; its COD entry leaves two rows, and tapping the filter
        // label clears the filter again.
        home.findViewById(R.id.fab).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text_view_cod).performClick();
        waitFor("the COD rows", () -> rows(home).size() == 2);
        assertEquals(home.getString(R.string.cod), text(home, R.id.text_view_filter));
        home.findViewById(R.id.text_view_filter).performClick();
        waitFor("all rows", () -> rows(home).size() == 8);

        // The office adds a task; a pull to refresh shows it.
        office("[{\"customerId\":\"C20\",\"assignedCount\":\"2\"}]");
        // The pull gesture ends in the layout's refresh listener.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(home.findViewById(R.id.activity_main_swipe_refresh_layout), "mListener");
        pull.onRefresh();
        // Uses adapter counts, because the new row may not be laid out yet.
        waitFor("the new task", () -> count(home) == 9);
    }

    @Test
    public void rowsOpenNothingBeforeTheTripStarts() throws Exception {
        HomeActivity home = home("ravi");
        // Drained first, so peekNextStartedActivity sees only what the tap itself opens.
        drain(home);
        tap(row(home, "WB100200301"));
        assertEquals(home.getString(R.string.pls_start_trip_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void rowsOpenTheScreenOfTheirKindOnceTheTripHasStarted() throws Exception {
        HomeActivity home = home("ravi");
        // Set directly instead of going through the odometer screen.
        prefs.saveValue("TODAY_TRIP_STARTED", true);

        Intent single = opened(home, row(home, "WB100200301"));
        assertEquals(SCREENS + "TaskDetailsActivity", single.getComponent().getClassName());
        assertEquals("WB100200301", lead(single, "DATA").getWaybillNo());
        Intent grouped = opened(home, row(home, "WB100200303"));
        assertEquals(SCREENS + "TaskDetailsActivity", grouped.getComponent().getClassName());
        // A grouped row passes its second delivery as the first sub-lead of LEAD_DATA.
        assertEquals("WB100200304", lead(grouped, "LEAD_DATA").getLeads().get(0).getWaybillNo());
        assertEquals(SCREENS + "MultiTaskDetailsActivity", opened(home, row(home, "WB100100902")).getComponent().getClassName());
        assertEquals(SCREENS + "ActivityPickupScan", opened(home, row(home, "RTODRS9001")).getComponent().getClassName());
        assertEquals(SCREENS + "PickDetailsActivity", opened(home, row(home, "LD3001")).getComponent().getClassName());
        View task = rowWith(home, R.id.customer_tv, "Kaveri Books");
        ((ViewGroup) task.findViewById(R.id.manage_payments_button)).getChildAt(0).performClick();
        Intent close = shadowOf(home).getNextStartedActivity();
        assertEquals(SCREENS + "ActivityCloseTask", close.getComponent().getClassName());
        assertEquals("8001", lead(close, "LEAD_DATA").getId());

        // With this preference set, the same kind of row opens a different details screen.
        prefs.saveValue("skipThreeDigitsWaybillValidation", true);
        assertEquals(SCREENS + "ActivityDistibutionDeliveryDeatils", opened(home, row(home, "WB100200302")).getComponent().getClassName());
    }

    @Test
    public void searchFindsATaskAndOpensIt() throws Exception {
        HomeActivity home = home("ravi");
        prefs.saveValue("TODAY_TRIP_STARTED", true);
        home.findViewById(R.id.button_search).performClick();
        Activity search = open(shadowOf(home).getNextStartedActivity());
        type(search, R.id.input_search, "farah");
        // A consignee name matches two rows, and a full waybill number matches one.
        waitFor("the matches", () -> rows(search).size() == 2);
        type(search, R.id.input_search, "WB100200302");
        waitFor("one match", () -> rows(search).size() == 1);
        Intent opened = opened(search, rows(search).get(0));
        assertEquals("WB100200302", lead(opened, "DATA").getWaybillNo());
    }

    @Test
    public void severalSelectedDeliveriesOpenTogetherAndCallTheChosenNumber() throws Exception {
        HomeActivity home = home("ravi");
        prefs.saveValue("TODAY_TRIP_STARTED", true);
        home.findViewById(R.id.button_tasks).performClick();
        Activity select = open(shadowOf(home).getNextStartedActivity());
        // The selection screen lists only the four deliveries.
        waitFor("the deliveries", () -> rows(select).size() == 4);
        tap(row(select, "WB100200301"));
        tap(row(select, "WB100200302"));
        select.findViewById(R.id.button_proceed).performClick();
        Intent opened = shadowOf(select).getNextStartedActivity();
        assertEquals(SCREENS + "MultiTaskDetailsActivity", opened.getComponent().getClassName());
        // The first selected waybill becomes the main lead and the second its only sub-lead.
        Lead lead = lead(opened, "LEAD_DATA");
        assertEquals("WB100200301", lead.getWaybillNo());
        assertEquals("WB100200302", lead.getLeads().get(0).getWaybillNo());
        assertEquals(1, lead.getLeads().size());

        // WB100200301 lists two numbers: its call asks which; WB100200302's one number is called
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity multi = open(opened);
        waitFor("the cards", () -> Rider.find(multi.getWindow().getDecorView(), "WB100200302") != null);
        call(multi, "WB100200301");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A waybill with two numbers opens a sheet to pick one; tapping the second entry dials
        // that number and closes the sheet.
        assertTrue(Rider.find(sheet, "Connection 1").isShown());
        clickable(Rider.find(sheet, "Connection 2")).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("tel:9845100001", waitForNext(multi).getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A waybill with a single number dials it without a sheet.
        call(multi, "WB100200302");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("tel:9845000002", waitForNext(multi).getDataString());
    }

    /** Taps the call button of the waybill's card. */
    private static void call(Activity multi, String waybill) {
        drain(multi);
        View card = Rider.find(multi.getWindow().getDecorView(), waybill);
        // Climbs from the waybill text up to the nearest ancestor that holds a call button, which
        // is the card.
        while (card.findViewById(R.id.image_call) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.image_call).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View clickable(View view) {
        // Climbs from the found text up to the nearest ancestor that takes clicks.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void createdTaskJoinsTheDayBrief() throws Exception {
        SummeryActivity brief = brief("ravi");
        waitFor("the add button", () -> brief.findViewById(R.id.fab_add_task).getVisibility() == View.VISIBLE);
        brief.findViewById(R.id.fab_add_task).performClick();
        Intent createTask = shadowOf(brief).getNextStartedActivityForResult().intent;
        Activity create = open(createTask);
        AutoCompleteTextView customers = create.findViewById(R.id.customer_spinner);
        // Waits until the three customers are loaded into the spinner.
        waitFor("the customers", () -> customers.getAdapter() != null && customers.getAdapter().getCount() == 3);
        // Confirm with nothing chosen is refused with a toast.
        create.findViewById(R.id.button_confirm).performClick();
        assertEquals(create.getString(R.string.please_enter_all_details), ShadowToast.getTextOfLatestToast());
        customers.showDropDown();
        // Calls the item listener directly to choose the customer at index 1.
        customers.getOnItemClickListener().onItemClick(null, null, 1, 1);
        type(create, R.id.input_count, "4");
        create.findViewById(R.id.button_confirm).performClick();
        waitFor("the task", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // Handing the result back makes the brief start a new brief, whose task count goes from 1
        // to 2.
        shadowOf(brief).receiveResult(createTask, Activity.RESULT_OK, null);
        SummeryActivity again = (SummeryActivity) open(shadowOf(brief).getNextStartedActivity());
        waitFor("the new count", () -> "2".equals(text(again, R.id.text_view_task_count)));
    }

    @Test
    public void endingTheDayClosesTheTripOnceEveryTaskIsDone() throws Exception {
        // Asha's trip is started and her tasks are done: the brief goes straight on to the list.
        HomeActivity home = (HomeActivity) Rider.home("asha");
        View complete = home.findViewById(R.id.button_complete_task);
        waitFor("the complete button", () -> complete.getVisibility() == View.VISIBLE);
        complete.performClick();
        Activity end = open(shadowOf(home).getNextStartedActivity());
        assertEquals(SCREENS + "EndTasksActivity", end.getClass().getName());
        assertEquals(end.getString(R.string.end_delivered_count, 1), text(end, R.id.text_view_delivered_count));
        // The end screen sums cash to 760.00 over the one delivered task.
        assertEquals(end.getString(R.string.cash_summary, "760.00"), text(end, R.id.text_view_cash_summery));
        // Every task is done: the ring reads 100%.
        assertEquals(100, ((DonutProgress) end.findViewById(R.id.donut_progress)).getProgress());

        takePhoto(end);
        waitFor("the photo", () -> end.findViewById(R.id.image_capture_odo).getVisibility() == View.VISIBLE);
        type(end, R.id.input_odo_meter, "11990");
        end.findViewById(R.id.button_confirm).performClick();
        // A closing reading lower than the trip's starting reading is refused with a snackbar and
        // the screen stays open.
        waitFor("the refusal", () -> "The closing reading is below the starting reading".equals(Rider.snackbarText(end)));
        assertFalse(end.isFinishing());

        type(end, R.id.input_odo_meter, "12088");
        end.findViewById(R.id.button_confirm).performClick();
        waitFor("the end of the day", end::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());
        // Ending the day stores today's sync date as TASK_COMPLETED_DATE.
        assertEquals(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()), prefs.getValue("TASK_COMPLETED_DATE", ""));
    }

    /** Signs in and waits for the day brief's counts. */
    private SummeryActivity brief(String name) throws Exception {
        SummeryActivity brief = (SummeryActivity) open(Rider.signIn(name, name + "@123"));
        // The counts arrive asynchronously, so the brief is ready once the total is no longer
        // empty.
        waitFor("the day brief", () -> !text(brief, R.id.text_view_all_count).isEmpty());
        return brief;
    }

    /** Signs in and goes on from the day brief without starting the trip. */
    private HomeActivity home(String name) throws Exception {
        SummeryActivity brief = brief(name);
        // Proceed skips the confirm dialog, so the trip stays unstarted.
        brief.findViewById(R.id.button_proceed).performClick();
        HomeActivity home = (HomeActivity) open(waitForNext(brief));
        waitFor("the tasks", () -> rows(home).size() == 8);
        return home;
    }

    /** Answers the camera the screen opens with a picture, as the camera app would. */
    private static void takePhoto(Activity screen) throws Exception {
        screen.findViewById(R.id.button_capture_odo).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The newest file in CapturedImages is taken as the one the screen made for this capture.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "CapturedImages").listFiles();
        File shot = shots[0];
        for (File file : shots) {
            shot = file.lastModified() > shot.lastModified() ? file : shot;
        }
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Writes a 64 by 48 JPEG into that file, then answers RESULT_OK without data, so the
            // screen has to read the photo from the file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The office assigns tasks to the rider (create_task with the rider's session). */
    private void office(String tasks) throws Exception {
        // Posts the raw JSON body with both of the rider's tokens from preferences.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("atlas.api.url") + "/b2b/v1/natr/").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("token", prefs.getValue("ACCESS_TOKEN", ""));
        connection.setRequestProperty("tokenid", prefs.getValue("userToken", ""));
        connection.setDoOutput(true);
        connection.getOutputStream().write(tasks.getBytes("UTF-8"));
        assertEquals(200, connection.getResponseCode());
        String reply = new String(connection.getInputStream().readAllBytes(), "UTF-8");
        // The server must answer 200 and list no failed requests.
        assertTrue(reply, reply.contains("\"failedRequests\":[]"));
    }

    /** The rows of the shown task lists that are laid out. */
    private static List<View> rows(Activity screen) {
        // Only laid-out children are collected; the tall h2000dp screen lets the lists lay out
        // their rows.
        List<View> rows = new ArrayList<>();
        for (RecyclerView list : lists(screen.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The rows of the shown task lists, laid out or not. */
    private static int count(Activity screen) {
        int count = 0;
        for (RecyclerView list : lists(screen.getWindow().getDecorView(), new ArrayList<>())) {
            count += list.getAdapter().getItemCount();
        }
        return count;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> lists) {
        // Hidden lists such as other tabs are skipped, and a matched list is not searched further.
        if (view.getId() == R.id.recyclerView_task && view.isShown()) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
        return lists;
    }

    private static View row(Activity screen, String waybill) {
        return rowWith(screen, R.id.waybill_number_tv, waybill);
    }

    /**
     * Fails the test with the missing text when no row matches.
     */
    private static View rowWith(Activity screen, int id, String text) {
        for (View row : rows(screen)) {
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps a row: its ripple layout hands the tap to its child. */
    private static void tap(View row) {
        ((ViewGroup) row.findViewById(R.id.top_layout)).getChildAt(0).performClick();
    }

    private static Intent opened(Activity screen, View row) {
        // Drained first, so the intent returned is the one the tap started.
        drain(screen);
        tap(row);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertTrue("nothing opened", intent != null);
        return intent;
    }

    /** Forgets what the screen opened so far (permission requests and the like). */
    private static void drain(Activity screen) {
        // Each getNextStartedActivity call removes one queued intent; the loop ends once the queue
        // is empty.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            shadowOf(screen).getNextStartedActivity();
        }
    }

    private static Lead lead(Intent intent, String key) {
        // Parses the lead that a screen passed as a JSON extra.
        return GsonUtility.getInstance().fromJson(intent.getStringExtra(key), Lead.class);
    }

    private static String tab(HomeActivity home, int index) {
        // Each tab of the layout is a TextView holding its label.
        return ((TextView) ((SmartTabLayout) home.findViewById(R.id.tabs)).getTabAt(index)).getText().toString();
    }

    private static String layoutError(Activity screen) {
        // Null when the layout shows no error.
        CharSequence error = ((TextInputLayout) screen.findViewById(R.id.input_layout_odo_meter)).getError();
        return error == null ? null : error.toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
