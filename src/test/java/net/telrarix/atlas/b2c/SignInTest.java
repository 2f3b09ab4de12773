/*
 * Drives the start, sign-in and session flows under Robolectric. Each test begins from
 * Rider.freshInstall, which clears the shared preferences and resets the API server replacement.
 * Tests move through the app's own screens with Rider's helpers: launch returns the screen the
 * launcher hands on to, signIn types credentials and waits for the next start, and open builds the
 * named activity. Results are then read from the preferences, from shadow activity starts, results
 * and finishing state, and from toasts, snackbars and dialogs. Replies arrive on OkHttp's threads,
 * so every step that waits on the server goes through waitFor, which idles the main looper until
 * its condition holds or 15 seconds pass.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.launch;
import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.snackbarText;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.ui.activites.ActivityAppUpdate;
import net.telrarix.atlas.b2c.ui.activites.ActivityLoginVerifyOtp;
import net.telrarix.atlas.b2c.ui.activites.LanguageActivity;
import net.telrarix.atlas.b2c.ui.activites.LoginActivity;
import net.telrarix.atlas.b2c.ui.activites.LoginCreateOtpActivity;
import net.telrarix.atlas.b2c.ui.activites.NavigationActivity;
import net.telrarix.atlas.b2c.ui.activites.SplashActivity;
import net.telrarix.atlas.b2c.ui.activites.SummeryActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;

/**
 * Start, sign-in and session jobs, each run from SplashActivity through the app's own
 * screens against the API server's replacement: sign in, OTP, forced and recommended update, the
 * drawer's language and log out; and the rules they rest on: splash routing, refused sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Prefix for screens that are checked by class-name string rather than by class literal; for
     * example, SCREENS + "SummeryActivity" gives
     * "net.telrarix.atlas.b2c.ui.activites.SummeryActivity".
     */
    private static final String SCREENS = "net.telrarix.atlas.b2c.ui.activites.";

    /**
     * The same singleton the app writes to. Tests read back what sign-in and logout stored, and
     * also seed keys such as SIGININ and SYNC_DATE before a launch to steer the splash.
     */
    private SharedPrefUtils prefs;

    @Before
    public void setUp() {
        // Splash routing depends on SIGININ and SYNC_DATE, so without this clearing an earlier
        // test's session would change which screen each test reaches.
        prefs = Rider.freshInstall();
    }

    @Test
    public void signInFromTheStartSavesTheSessionAndOpensTheDaySummary() throws Exception {
        // For ravi, the login hands on to the day summary; other seeded riders are sent to the OTP
        // or update screens instead.
        Intent next = Rider.signIn("ravi", "ravi@123");
        assertEquals(SCREENS + "SummeryActivity", next.getComponent().getClassName());
        assertTrue(prefs.getValue("SIGININ", false));
        // USERID and COMPANY_NAME must match the seed's values for ravi, and the CONFIG_RESPONSE
        // check shows that the config call completed during sign-in.
        assertEquals("1001", prefs.getValue("USERID", ""));
        assertEquals("Telrarix Freight", prefs.getValue("COMPANY_NAME", ""));
        assertFalse(prefs.getValue("ACCESS_TOKEN", "").isEmpty());
        assertTrue(prefs.getValue("CONFIG_RESPONSE", "").contains("\"languages\""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // enter returns as soon as the button is tapped, so this test does its own waiting for the
        // refusal.
        LoginActivity login = enter("ravi", "not-the-password");

        // snackbarText returns null until a snackbar's text view exists, so the condition stays
        // false until the server's message is shown.
        waitFor("the refusal", () -> "Invalid user name or password".equals(snackbarText(login)));
        // No started activity means the login screen stayed where it was.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(prefs.getValue("SIGININ", false));
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() throws Exception {
        LoginActivity login = enter("ravi", "   ");

        // Success here is the absence of an event, so there is no condition to wait for: a fixed
        // 300 ms sleep and one idle give any stray call time to show before the asserts.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(login.isOnProcess);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(prefs.getValue("SIGININ", false));
    }

    @Test
    public void mandatoryOtpIsAskedForAndVerifiedBeforeTheDayStarts() throws Exception {
        Intent toOtp = Rider.signIn("meena", "meena@123");
        // meena's sign-in hands on to the OTP creation screen instead of the day summary.
        assertEquals(LoginCreateOtpActivity.class.getName(), toOtp.getComponent().getClassName());

        LoginCreateOtpActivity createOtp = (LoginCreateOtpActivity) open(toOtp);
        type(createOtp, R.id.input_mobile_number, "9876500002");
        createOtp.findViewById(R.id.btn_get_started).performClick();
        waitFor("the verify screen", () -> shadowOf(createOtp).peekNextStartedActivity() != null);
        // This takes the start out of the for-result list, which holds the request code 99 and the
        // mobile number extra.
        ShadowActivity.IntentForResult toVerify = shadowOf(createOtp).getNextStartedActivityForResult();
        assertEquals(99, toVerify.requestCode);
        assertEquals("9876500002", toVerify.intent.getStringExtra("mobile_number"));

        ActivityLoginVerifyOtp verify = (ActivityLoginVerifyOtp) open(toVerify.intent);
        String issued = ApiServer.issuedOtp("9876500002");
        // The wrong code is the issued one plus one, modulo 10000, padded to four digits; for
        // example "4821" becomes "4822" and "9999" becomes "0000". It therefore always differs
        // from the issued code while keeping its length.
        type(verify, R.id.input_otp, String.format("%04d", (Integer.parseInt(issued) + 1) % 10000));
        verify.findViewById(R.id.btn_verify).performClick();
        waitFor("the wrong code's message", () -> "The OTP is not correct".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the verify screen stays open and can be tried again.
        assertFalse(verify.isFinishing());

        type(verify, R.id.input_otp, issued);
        verify.findViewById(R.id.btn_verify).performClick();
        waitFor("the verified code", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(prefs.getValue("is_verified", false));
        // The verify screen itself starts the splash, besides returning RESULT_OK.
        Intent restart = shadowOf(verify).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // The two screens were built separately, so the verify result is handed to createOtp by
        // hand; on RESULT_OK, createOtp finishes.
        shadowOf(createOtp).receiveResult(toVerify.intent, Activity.RESULT_OK, null);
        assertTrue(createOtp.isFinishing());
        Activity splash = open(restart);
        assertEquals(SCREENS + "SummeryActivity", waitForNext(splash).getComponent().getClassName());
    }

    @Test
    public void splashRoutesBySignInAndSyncDay() {
        // With cleared preferences, the splash sends the rider to sign in.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        prefs.saveValue("SIGININ", true);
        // A SYNC_DATE equal to today's syncDate sends a signed-in rider straight to the home
        // screen.
        prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()));
        assertEquals(SCREENS + "HomeActivity", launch().getComponent().getClassName());

        // Moving the date back by 86400000 ms (one day) makes the stored day stale, and the splash
        // sends the rider to the day summary instead.
        prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis() - 86400000L));
        assertEquals(SCREENS + "SummeryActivity", launch().getComponent().getClassName());
    }

    @Test
    public void configAboveTheAppsVersionForcesAnUpdateThatCannotBeLeft() throws Exception {
        // The sign-in's own config call ignores the verdict; the day summary's opens the update.
        Activity summary = open(Rider.signIn("arjun", "arjun@123"));
        // Opening the summary fires its own config call, and arjun's config makes that call start
        // the update screen.
        Intent toUpdate = waitForNext(summary);
        assertEquals(ActivityAppUpdate.class.getName(), toUpdate.getComponent().getClassName());
        // The default of false means this passes only if the extra is present and true.
        assertTrue(toUpdate.getBooleanExtra("compulsoryVersion", false));

        Activity update = open(toUpdate);
        assertEquals(View.GONE, update.findViewById(R.id.button_cancel).getVisibility());
        // With cancel hidden, back does not leave the screen either; the only way on is proceed.
        back(update);
        assertFalse(update.isFinishing());
        update.findViewById(R.id.button_proceed).performClick();
        // Proceed opens the store listing for the app's package.
        assertEquals("market://details?id=net.telrarix.atlas.b2c", shadowOf(update).getNextStartedActivity().getDataString());
    }

    @Test
    public void recommendedUpdateIsOfferedOnceInTwoDaysAndCanBeLeft() throws Exception {
        Intent toSummary = Rider.signIn("kiran", "kiran@123");
        // The sign-in's config call used the prompt: the day summary's own call offers none.
        assertTrue(prefs.getValue("recommendedVersionTIMEDIFF", 0L) > 0);
        // Emptying CONFIG_RESPONSE lets the next wait tell exactly when the summary's own config
        // reply has been stored.
        prefs.saveValue("CONFIG_RESPONSE", "");
        Activity summary = open(toSummary);
        waitFor("the summary's config", () -> !prefs.getValue("CONFIG_RESPONSE", "").isEmpty());
        // Once that reply is in, no update screen was started, because the prompt was used too
        // recently.
        assertNull(shadowOf(summary).peekNextStartedActivity());

        // Three days pass and the rider opens the app again.
        prefs.saveValue("recommendedVersionTIMEDIFF", System.currentTimeMillis() - 3 * 86400000L);
        // The timestamp is now 259,200,000 ms in the past, past the two-day window. A fresh launch
        // then reaches a screen whose config call starts the update.
        Intent toUpdate = waitForNext(open(Rider.launch()));
        assertEquals(ActivityAppUpdate.class.getName(), toUpdate.getComponent().getClassName());
        // The default of true means this passes only if the extra is present and false.
        assertFalse(toUpdate.getBooleanExtra("compulsoryVersion", true));
        Activity update = open(toUpdate);
        assertEquals(View.VISIBLE, update.findViewById(R.id.button_cancel).getVisibility());
        back(update);
        // When cancel is shown, back closes the update screen, unlike the forced case.
        assertTrue(update.isFinishing());
    }

    @Test
    public void languageFromTheDrawerIsSavedAndTheDaySummaryRestarts() throws Exception {
        NavigationActivity summary = (NavigationActivity) open(Rider.signIn("ravi", "ravi@123"));
        Menu drawer = ((NavigationView) summary.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_languages).isVisible());
        // This runs the menu item's action as a tap on the drawer entry would.
        drawer.performIdentifierAction(R.id.nav_languages, 0);
        Intent toLanguages = waitForNext(summary);
        // waitForNext took the start from the list of all starts; the for-result list is kept
        // separately, so the same start is still found here with request code 3.
        assertEquals(3, shadowOf(summary).getNextStartedActivityForResult().requestCode);

        LanguageActivity languages = (LanguageActivity) open(toLanguages);
        RecyclerView list = languages.findViewById(R.id.recyclerView_language);
        // The seed's config offers two languages, and the second row is Hindi.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.top_layout).performClick();
        assertEquals("hi", prefs.getValue("LANGUAGE", ""));
        // Choosing a language changes both the saved LANGUAGE value and the process's default
        // Locale.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        assertTrue(languages.isFinishing());

        // On RESULT_OK the summary finishes and starts itself again in the new language.
        shadowOf(summary).receiveResult(toLanguages, Activity.RESULT_OK, null);
        assertTrue(summary.isFinishing());
        assertEquals(SummeryActivity.class.getName(), waitForNext(summary).getComponent().getClassName());
    }

    @Test
    public void logoutWithUnsyncedRowsAsksFirstThenEndsTheSession() throws Exception {
        NavigationActivity summary = (NavigationActivity) open(Rider.signIn("ravi", "ravi@123"));
        // An unsynced DELIVERY row written straight to the database is what makes logout ask
        // before going on.
        PodSyncitem row = new PodSyncitem();
        row.setAwb_num("WB9002");
        row.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        row.setType(Utils.SYNC_TYPE.DELIVERY.id());
        row.save();

        logOut(summary);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(summary.getString(R.string.sync_now), prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(shadowOf(summary).peekNextStartedActivity());
        // The negative button logs out without syncing.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent toSplash = waitForNext(summary);
        row.delete();

        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        assertTrue((toSplash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(summary.isFinishing());
        // The default of true means SIGININ must be stored as false, not just removed; likewise
        // USERID must be an empty string, not absent, and the previous id is kept under
        // OLD_USER_ID.
        assertFalse(prefs.getValue("SIGININ", true));
        assertEquals("", prefs.getValue("USERID", "-"));
        assertEquals("1001", prefs.getValue("OLD_USER_ID", ""));
        // The server ended the session: the tokens the app still holds are refused.
        assertEquals(401, RetrofitWebConnector.getConnector(prefs).config().execute().body().getStatus().getCode());
        // The restarted splash, with the session gone, hands on to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(open(toSplash)).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutWithoutUnsyncedRowsGoesStraightToTheCall() throws Exception {
        NavigationActivity summary = (NavigationActivity) open(Rider.signIn("ravi", "ravi@123"));
        logOut(summary);
        // With no unsynced rows, no dialog is shown and logout starts the splash directly.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(SplashActivity.class.getName(), waitForNext(summary).getComponent().getClassName());
        assertFalse(prefs.getValue("SIGININ", true));
    }

    /** Taps the drawer's log out, on a phone with a network. */
    private static void logOut(NavigationActivity host) {
        // Connectivity is set to an active Wi-Fi network before the menu action runs.
        Rider.onWifi();
        ((NavigationView) host.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
    }

    private static void back(Activity screen) {
        // Only the key-down event is sent, with no key-up, and the update tests' isFinishing
        // checks depend on how the screen handles that one event.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Types the name and password into the sign-in screen opened from the start and taps the button. */
    private static LoginActivity enter(String name, String password) {
        // This is the first half of Rider.signIn, but it returns the login screen instead of
        // waiting for a next screen, so refused sign-ins can be checked on it.
        LoginActivity login = (LoginActivity) open(launch());
        type(login, R.id.input_name, name);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_get_started).performClick();
        return login;
    }
}
