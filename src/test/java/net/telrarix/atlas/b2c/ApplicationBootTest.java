package net.telrarix.atlas.b2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import net.telrarix.atlas.b2c.application.LoadShareApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.github.inflationx.viewpump.ViewPump;

/** The manifest's Application boots: its onCreate runs to the end with the stand-ins from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationBootTest {

    @Test
    public void applicationStartsFromTheManifest() {
        // Robolectric creates the Application named in the manifest and runs its onCreate before
        // the test body, so an exception there fails this test.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LoadShareApplication);
        // This must equal the manifest's package, or the manifest Application was not the one
        // loaded.
        assertEquals("net.telrarix.atlas.b2c", app.getPackageName());
        // the font interceptor is installed near the end of onCreate
        assertEquals(1, ViewPump.get().interceptors().size());
    }
}
