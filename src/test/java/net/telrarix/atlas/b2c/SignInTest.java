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
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.modules.interfaces.ConfigInterface;
import net.telrarix.atlas.b2c.ui.activites.ActivityAppUpdate;
import net.telrarix.atlas.b2c.ui.activites.ActivityLoginVerifyOtp;
import net.telrarix.atlas.b2c.ui.activites.LanguageActivity;
import net.telrarix.atlas.b2c.ui.activites.LoginActivity;
import net.telrarix.atlas.b2c.ui.activites.LoginCreateOtpActivity;
import net.telrarix.atlas.b2c.ui.activites.SplashActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;

/**
 * Start, sign-in and OTP jobs (issue 5), each run from SplashActivity through the app's own
 * screens against the API server's replacement, and the rules they rest on: splash routing,
 * refused sign-in, config's update verdict, the language choice.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String SCREENS = "net.telrarix.atlas.b2c.ui.activites.";

    private SharedPrefUtils prefs;

    @Before
    public void setUp() {
        prefs = Rider.freshInstall();
    }

    @Test
    public void signInFromTheStartSavesTheSessionAndOpensTheDaySummary() throws Exception {
        Intent next = Rider.signIn("ravi", "ravi@123");
        assertEquals(SCREENS + "SummeryActivity", next.getComponent().getClassName());
        assertTrue(prefs.getValue("SIGININ", false));
        assertEquals("1001", prefs.getValue("USERID", ""));
        assertEquals("Telrarix Freight", prefs.getValue("COMPANY_NAME", ""));
        assertFalse(prefs.getValue("ACCESS_TOKEN", "").isEmpty());
        assertTrue(prefs.getValue("CONFIG_RESPONSE", "").contains("\"languages\""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = enter("ravi", "not-the-password");

        waitFor("the refusal", () -> "Invalid user name or password".equals(snackbarText(login)));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(prefs.getValue("SIGININ", false));
    }

    @Test
    public void emptyPasswordIsRefusedByTheScreen() throws Exception {
        LoginActivity login = enter("ravi", "   ");

        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(login.isOnProcess);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(prefs.getValue("SIGININ", false));
    }

    @Test
    public void mandatoryOtpIsAskedForAndVerifiedBeforeTheDayStarts() throws Exception {
        Intent toOtp = Rider.signIn("meena", "meena@123");
        assertEquals(LoginCreateOtpActivity.class.getName(), toOtp.getComponent().getClassName());

        LoginCreateOtpActivity createOtp = (LoginCreateOtpActivity) open(toOtp);
        type(createOtp, R.id.input_mobile_number, "9876500002");
        createOtp.findViewById(R.id.btn_get_started).performClick();
        waitFor("the verify screen", () -> shadowOf(createOtp).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult toVerify = shadowOf(createOtp).getNextStartedActivityForResult();
        assertEquals(99, toVerify.requestCode);
        assertEquals("9876500002", toVerify.intent.getStringExtra("mobile_number"));

        ActivityLoginVerifyOtp verify = (ActivityLoginVerifyOtp) open(toVerify.intent);
        String issued = ApiServer.issuedOtp("9876500002");
        type(verify, R.id.input_otp, String.format("%04d", (Integer.parseInt(issued) + 1) % 10000));
        verify.findViewById(R.id.btn_verify).performClick();
        waitFor("the wrong code's message", () -> "The OTP is not correct".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());

        type(verify, R.id.input_otp, issued);
        verify.findViewById(R.id.btn_verify).performClick();
        waitFor("the verified code", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(prefs.getValue("is_verified", false));
        Intent restart = shadowOf(verify).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        shadowOf(createOtp).receiveResult(toVerify.intent, Activity.RESULT_OK, null);
        assertTrue(createOtp.isFinishing());
        Activity splash = open(restart);
        assertEquals(SCREENS + "SummeryActivity", waitForNext(splash).getComponent().getClassName());
    }

    @Test
    public void splashRoutesBySignInAndSyncDay() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        prefs.saveValue("SIGININ", true);
        prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()));
        assertEquals(SCREENS + "HomeActivity", launch().getComponent().getClassName());

        prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis() - 86400000L));
        assertEquals(SCREENS + "SummeryActivity", launch().getComponent().getClassName());
    }

    @Test
    public void configAboveTheAppsVersionForcesAnUpdateThatCannotBeLeft() throws Exception {
        LoginActivity login = enter("arjun", "arjun@123");
        waitForNext(login);

        // What the task list and the day summary do with the config's update verdict.
        CommonWebServices.config(prefs, login, updateOpener(login, new ArrayList<>()));
        Intent toUpdate = waitForNext(login);
        assertTrue(toUpdate.getBooleanExtra("compulsoryVersion", false));
        Activity update = open(toUpdate);
        assertTrue(update instanceof ActivityAppUpdate);
        assertEquals(View.GONE, update.findViewById(R.id.button_cancel).getVisibility());
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(update.isFinishing());
    }

    @Test
    public void recommendedUpdateIsOfferedOnceInTwoDaysAndCanBeLeft() throws Exception {
        LoginActivity login = enter("kiran", "kiran@123");
        waitForNext(login);
        // The sign-in's own config call used the prompt; three days pass.
        assertTrue(prefs.getValue("recommendedVersionTIMEDIFF", 0L) > 0);
        prefs.saveValue("recommendedVersionTIMEDIFF", System.currentTimeMillis() - 3 * 86400000L);

        List<Boolean> prompts = new ArrayList<>();
        CommonWebServices.config(prefs, login, updateOpener(login, prompts));
        Intent toUpdate = waitForNext(login);
        assertFalse(toUpdate.getBooleanExtra("compulsoryVersion", true));
        Activity update = open(toUpdate);
        assertEquals(View.VISIBLE, update.findViewById(R.id.button_cancel).getVisibility());
        update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(update.isFinishing());

        boolean[] refreshed = new boolean[1];
        CommonWebServices.config(prefs, login, new ConfigInterface() {
            @Override
            public void refresh() {
                refreshed[0] = true;
            }

            @Override
            public void appUpdate(boolean isForce) {
                prompts.add(isForce);
            }
        });
        waitFor("the second config", () -> refreshed[0]);
        assertEquals(1, prompts.size());
    }

    @Test
    public void languageFromTheSignedInConfigIsSavedAndReturned() throws Exception {
        Rider.signIn("ravi", "ravi@123");

        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = languages.findViewById(R.id.recyclerView_language);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.top_layout).performClick();
        assertEquals("hi", prefs.getValue("LANGUAGE", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        assertTrue(languages.isFinishing());
    }

    /** Opens the update screen as HomeActivity's and SummeryActivity's config callbacks do. */
    private static ConfigInterface updateOpener(Activity screen, List<Boolean> prompts) {
        return new ConfigInterface() {
            @Override
            public void refresh() {
            }

            @Override
            public void appUpdate(boolean isForce) {
                prompts.add(isForce);
                Utils.openUpdate(screen, isForce);
            }
        };
    }

    /** Types the name and password into the sign-in screen opened from the start and taps the button. */
    private static LoginActivity enter(String name, String password) {
        LoginActivity login = (LoginActivity) open(launch());
        type(login, R.id.input_name, name);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_get_started).performClick();
        return login;
    }
}
