package net.telrarix.atlas.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.reponse.Leads;
import net.telrarix.atlas.b2c.ui.activites.LoginActivity;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubs.Replacements;
import stubs.api.ApiServer;

/** What the job tests share: a fresh install against the replacements, and a rider's taps and typing. */
final class Rider {

    private Rider() {
    }

    /** Starts the replacements, as started, and clears the preferences, as on a fresh install. */
    static SharedPrefUtils freshInstall() {
        // Robolectric's VM is not named Dalvik, so Retrofit would not find Android and would call
        // back on OkHttp's thread instead of the main looper, as it does on a device.
        System.setProperty("java.vm.name", "Dalvik");
        // The replacements run before the reset, so the API server exists when its seed is put
        // back and each test meets the tasks as seeded.
        Replacements.start();
        ApiServer.reset();
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication());
        // The singleton outlives Robolectric's reset between tests: start each as a fresh install.
        prefs.edit().clear().commit();
        // FileProvider keeps the roots of the first test's storage; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return prefs;
    }

    /** Opens the manifest's launcher activity and returns the screen it hands on to. */
    static Intent launch() {
        // The package manager gives the manifest's launcher, so a changed launcher moves every
        // job's start with it.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(start);
        // The splash only hands on, so it must finish once it has chosen the next screen.
        assertTrue(splash.isFinishing());
        // Taking the start removes it, so the next look at this screen's starts sees only later
        // ones.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Signs in from the start with the seed's user and returns the screen the login hands on to. */
    static Intent signIn(String name, String password) throws InterruptedException {
        LoginActivity login = (LoginActivity) open(launch());
        type(login, R.id.input_name, name);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_get_started).performClick();
        return waitForNext(login);
    }

    /** The phone on Wi-Fi. */
    static void onWifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
    }

    /** Signs in as the seed's rider (password name@123) and goes on from the day brief to home. */
    static Activity home(String name) throws InterruptedException {
        // The seed's password for each rider is the name followed by @123; the first wait reaches
        // the day brief and the second reaches home.
        return open(waitForNext(open(signIn(name, name + "@123"))));
    }

    /**
     * Signs in as the seed's rider whose trip has started, goes on to home and taps the task's row;
     * returns the screen it opens.
     */
    static Activity openTask(String name, String waybill) throws InterruptedException {
        return tapTask(home(name), waybill);
    }

    /** Taps the task's row on the task list and returns the screen it opens. */
    static Activity tapTask(Activity home, String waybill) throws InterruptedException {
        // Rows are bound after the trip call comes back on OkHttp's thread, so the row may not
        // exist on the first pass.
        waitFor("the task " + waybill, () -> taskRow(home, waybill) != null);
        View row = taskRow(home, waybill);
        // The waybill's text view has no listener of its own; climbing up reaches the row view the
        // list made tappable.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return open(waitForNext(home));
    }

    private static View taskRow(Activity home, String waybill) {
        // Fragments whose view is not made yet are skipped, and the first task list that shows the
        // waybill wins.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskFragment && fragment.getView() != null) {
                View found = find(fragment.getView().findViewById(R.id.recyclerView_task), waybill);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a rider can, only when it shows on the screen. */
    static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        // performClick also fires on hidden views; isShown needs the view and all its parents
        // visible, so a tap no rider could make fails here.
        assertTrue(screen.getResources().getResourceEntryName(id) + " is not shown", view.isShown());
        view.performClick();
    }

    /** Taps the signature pad, draws a stroke on the pad and hands the signature back. */
    static void sign(Activity screen) {
        screen.findViewById(R.id.signature_pad).performClick();
        Intent toSign = shadowOf(screen).getNextStartedActivity();
        Activity signature = open(toSign);
        View pad = ((ViewGroup) signature.findViewById(R.id.signature_layout)).getChildAt(0);
        // A down and then a move draws one stroke, from (5,5) to (40,30), on the pad's first
        // child.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 40, 30, 0));
        signature.findViewById(R.id.button_done).performClick();
        // Results do not travel back under Robolectric; the screen gets the signature screen's own
        // code and data by hand.
        shadowOf(screen).receiveResult(toSign, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
    }

    /** The day's tasks as the server now serves them. */
    static Leads serverDay() throws Exception {
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication());
        // execute() runs on the test thread, so this reads the server without the looper and
        // without the app's screens.
        return RetrofitWebConnector.getConnector(prefs).trip_tasks().execute().body().getResponse();
    }

    /**
     * Returns null when no lead of the day has the code.
     */
    static Lead serverLead(String code) throws Exception {
        for (Lead lead : serverDay().getLeads()) {
            if (code.equals(lead.getCode())) {
                return lead;
            }
        }
        return null;
    }

    /** The view under this one that shows the text, or null. */
    static View find(View view, String text) {
        // Only the whole text matches; the search goes depth first in child order and returns the
        // first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Activity open(Intent intent) {
        try {
            // The intent must name its component; the activity is built and set up through create,
            // start and resume.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test without every caller declaring the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps the field and types the text, as a rider does. */
    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        // Robolectric does not track focus from requestFocus, so the screen's current focus is set
        // to the field as on a device.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    /**
     * Takes the photo the screen asked the camera for (its latest start for a result): a picture is
     * written to the file of CapturedImages the app gave the camera, and the camera returns RESULT_OK.
     */
    static void takePhoto(Activity screen) throws IOException {
        // Only the latest start for a result counts, so the camera must be the last thing the
        // screen asked for a result.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // the same start, in the list of all starts
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name is the last segment of the URI the app handed the camera, under
        // CapturedImages in external storage.
        File shot = new File(new File(Environment.getExternalStorageDirectory(), "CapturedImages"), target.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real JPEG, 64 by 48 at quality 90, so the app can decode the file it reads back.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With EXTRA_OUTPUT set, the camera returns no data; the app has to read the picture from
        // the file.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    static String snackbarText(Activity screen) {
        // A snackbar attaches under the decor view; null means none is shown.
        View text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    static Intent waitForNext(Activity screen) throws InterruptedException {
        // Peeking leaves the start in place; it is taken only once it has appeared.
        waitFor("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, while OkHttp's threads do the calls. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Fails after 15000 ms, which is 15 s; between tries, 10 ms sleeps let OkHttp's threads
        // post their callbacks.
        long end = System.currentTimeMillis() + 15000;
        // The first idle lets a condition already reached on the main looper hold without any
        // sleep.
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The rider's task in the API server's replacement, which the next fresh install puts back as seeded. */
    static JsonObject serverTask(String rider, String waybill) throws IOException {
        // The seed is read from the running server by reflection; a missing rider or waybill fails
        // the test.
        JsonObject seed = ReflectionHelpers.getField(ApiServer.start(), "seed");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (rider.equals(user.getAsJsonObject().get("username").getAsString())) {
                for (JsonElement task : user.getAsJsonObject().getAsJsonObject("tasks").getAsJsonArray("consignments")) {
                    if (waybill.equals(task.getAsJsonObject().get("waybillNo").getAsString())) {
                        return task.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError("no task " + waybill + " for " + rider);
    }

    /** Opens the date picker and taps the day, then OK. */
    static void chooseDate(Activity screen, Calendar day) {
        screen.findViewById(R.id.button_date_selection).performClick();
        // Idling runs the picker's fragment transaction before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        // The tag must be the one the screen shows the picker under, or picker is null.
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month goes in zero-based, as Calendar gives it: 5 March is passed as month 2, day 5.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        ShadowLooper.idleMainLooper();
    }
}
