package net.telrarix.atlas.b2c;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.ui.activites.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.Replacements;

/** What the job tests share: a fresh install against the replacements, and a rider's taps and typing. */
final class Rider {

    private Rider() {
    }

    /** Starts the replacements and clears the preferences, as on a fresh install. */
    static SharedPrefUtils freshInstall() {
        // Robolectric's VM is not named Dalvik, so Retrofit would not find Android and would call
        // back on OkHttp's thread instead of the main looper, as it does on a device.
        System.setProperty("java.vm.name", "Dalvik");
        Replacements.start();
        SharedPrefUtils prefs = SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication());
        // The singleton outlives Robolectric's reset between tests: start each as a fresh install.
        prefs.edit().clear().commit();
        return prefs;
    }

    /** Opens the manifest's launcher activity and returns the screen it hands on to. */
    static Intent launch() {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(start);
        assertTrue(splash.isFinishing());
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

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the field and types the text, as a rider does. */
    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    static String snackbarText(Activity screen) {
        View text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    static Intent waitForNext(Activity screen) throws InterruptedException {
        waitFor("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, while OkHttp's threads do the calls. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
