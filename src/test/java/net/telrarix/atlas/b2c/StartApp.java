/*
 * Boots the app and follows the launcher's chain of screen hand-offs, at most three of them, then
 * writes down what the last screen reached shows. The preferences are not cleared and the API
 * replacement is not reset, so the route depends on whatever state is already there. Each hop is
 * followed by only one main-looper idle, with no waiting for network replies. texts walks the view
 * tree depth first, printing only views that are shown.
 */
package net.telrarix.atlas.b2c;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import stubs.Replacements;

/**
 * The app's start under Robolectric (README: `mvn test-compile exec:java@start`): Robolectric boots
 * LoadShareApplication from the manifest, the replacements from stubs/ run, the manifest's launcher
 * activity opens and hands on to its next screen, and what that screen shows is written to
 * target/start/ (screen.txt with its visible texts, screen.png drawn with native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        File dir = new File("target/start");
        // The result of mkdirs is not checked; a missing directory shows up when the files below
        // are opened.
        dir.mkdirs();
        // Robolectric's VM is not named Dalvik: Retrofit would call back off the main thread
        System.setProperty("java.vm.name", "Dalvik");
        Replacements.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next;
        // The assignment inside the condition takes each screen's next start; the loop ends when a
        // screen starts nothing or after three hops. For example, splash then login stops after
        // one hop if the login starts nothing.
        for (int hops = 0; hops < 3 && (next = Shadows.shadowOf(screen).getNextStartedActivity()) != null; hops++) {
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The idle runs posted main-thread work, but replies arriving later on OkHttp's
            // threads may not yet be reflected.
            ShadowLooper.idleMainLooper();
        }
        View root = screen.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            out.println(screen.getClass().getName());
            texts(root, out);
        }
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out is drawn into a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("first screen: " + screen.getClass().getSimpleName() + " -> " + dir.getAbsolutePath());
    }

    private static void texts(View view, PrintWriter out) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            out.println(((TextInputLayout) view).getHint());
        }
        if (view instanceof TextView) {
            // An empty TextView, such as an empty EditText, prints its hint instead, so a blank
            // form still lists its fields.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
