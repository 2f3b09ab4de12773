/*
 * Tests opening the partner app from Home through NbSdkConnectorActivity. If the app is missing,
 * the connector downloads it and starts the installer. Once it is installed, the connector
 * launches it with the rider's login key, the SDK key and metadata, and an initialise broadcast is
 * sent to it. Robolectric's package manager decides whether the app is installed: install adds a
 * PackageInfo, broadcasts PACKAGE_ADDED and idles the looper so receivers run. tapNoticeBoard
 * drops earlier starts, taps the entry and sorts the connector intents it started by their
 * INITIALIZE_ONLY extra.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;


import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.telrarix.atlas.b2c.ui.activites.HomeActivity;
import net.telrarix.atlas.b2c.ui.activites.SummeryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.partner.PartnerStandIn;
import tech.seltabex.nbsdkconnector.NbSdkConnectorActivity;

/**
 * The partner app from Home for the seed's rider "deepa" (notice board on, mobile
 * 9876500017): the connector against the partner server's replacement, with the partner app itself
 * held installed or not by Robolectric's package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerAppTest {

    /**
     * The package the connector targets. install registers the app under this name.
     */
    private static final String PARTNER = "tech.seltabex";
    private Application app;

    @Before
    public void setUp() {
        Rider.freshInstall();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void openInstallsTheMissingPartnerAppThenLaunchesIt() throws Exception {
        HomeActivity home = (HomeActivity) Rider.home("deepa");
        // First tap with nothing installed. The download is saved in the app's external downloads
        // folder and must match the served bytes exactly.
        Activity connector = downloadAndInstall(home);
        File apk = new File(connector.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "noticeboard.apk");
        assertArrayEquals(PartnerStandIn.apk(), Files.readAllBytes(apk.toPath()));
        assertTrue(connector.isFinishing());

        // With the SDK build now installed, a new tap's open connector launches the partner app
        // for a result and then finishes.
        Activity again = open(tapNoticeBoard(home)[0]);
        Intent launch = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals("tech.seltabex.NBStartActivity", launch.getAction());
        assertEquals(PARTNER, launch.getPackage());
        assertEquals("9876500017", launch.getStringExtra("NB_LOGIN_KEY"));
        assertEquals("atlas-b2c-riders", launch.getStringExtra("NB_SDK_KEY"));
        assertEquals("Deepa Nair", launch.getBundleExtra("NB_METADATA_KEY").getString("userName"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void initialiseBroadcastsTheLoginOnlyToAnInstalledPartnerApp() throws Exception {
        HomeActivity home = (HomeActivity) Rider.home("deepa");
        // installed, but not a build the connector talks to: it is installed over first
        install("4.1");
        // A build without the SDK tag still leads the tap to start an initialise connector, and no
        // initialise broadcast has been sent.
        assertTrue(tapNoticeBoard(home)[1] != null);
        assertNull(initialize());

        install("4.1-SDK");
        // After the SDK build is installed the tap starts no initialise connector, and an
        // initialise broadcast has been sent with the login.
        assertNull(tapNoticeBoard(home)[1]);
        Intent initialize = initialize();
        assertEquals(PARTNER, initialize.getPackage());
        assertEquals("9876500017", initialize.getStringExtra("NB_LOGIN_KEY"));
        assertEquals("atlas-b2c-riders", initialize.getStringExtra("NB_SDK_KEY"));
        assertEquals("1017", initialize.getBundleExtra("NB_METADATA_KEY").getString("userId"));
    }

    @Test
    public void activityCountShowsOnSummaryAndHome() throws Exception {
        // Three posts on the partner server, expected to show as a count of 3 on both screens.
        for (int i = 0; i < 3; i++) {
            PartnerStandIn.post("atlas-riders");
        }
        // This sign-in goes straight to the summary, which then starts Home.
        SummeryActivity summary = (SummeryActivity) open(Rider.signIn("deepa", "deepa@123"));
        waitFor("the summary's count", () -> "3".equals(count(summary)));
        HomeActivity home = (HomeActivity) open(waitForNext(summary));
        waitFor("home's count", () -> "3".equals(count(home)));
    }

    @Test
    public void aLoginKeyThatIsNotValidIsRefused() throws Exception {
        HomeActivity home = (HomeActivity) Rider.home("farid");
        // The install succeeds for this rider, so the refusal can only come from the login key
        // check on the second tap.
        downloadAndInstall(home);
        Activity connector = open(tapNoticeBoard(home)[0]);
        assertEquals("Invalid key or login credentials.", ShadowToast.getTextOfLatestToast());
        assertTrue(connector.isFinishing());
        // Drains every started-for-result intent and checks that none of them launches the partner
        // app.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(connector).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("tech.seltabex.NBStartActivity", next.intent.getAction());
        }
    }

    /** Taps the notice board without the partner app: the connector downloads it, the installer installs it. */
    private Activity downloadAndInstall(Activity home) throws InterruptedException {
        // With the app missing, the tap starts both an open and an initialise connector, and the
        // initialise one is checked first.
        Intent[] started = tapNoticeBoard(home);
        assertTrue(started[1].getBooleanExtra("INITIALIZE_ONLY", false));
        Activity connector = open(started[0]);
        // the installer is the last start, made before the download closes the connector
        waitFor("the installer", connector::isFinishing);
        // The installer start is the last thing the connector did before finishing, so it is read
        // only after the wait.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(connector).getNextStartedActivityForResult().intent.getAction());
        // Completes the install the installer asked for, as the SDK build.
        install("4.1-SDK");
        return connector;
    }

    /** Taps the notice board; returns the connector screens it starts: {open, initialise (or null)}. */
    private static Intent[] tapNoticeBoard(Activity home) {
        // Drops what Home and earlier screens started, so the loop below sees only this tap's
        // starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the screens before started
        }
        // the entry a rider taps, laid out whether or not anything is unread
        View entry = home.findViewById(R.id.notice_layout);
        // The entry must be laid out with a size even when the count is hidden, so the tap is one
        // a rider could make.
        assertTrue(entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        entry.performClick();
        Intent[] started = new Intent[2];
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertEquals(NbSdkConnectorActivity.class.getName(), next.getComponent().getClassName());
            // Index 1 holds the initialise connector and index 0 the open one. A second intent of
            // the same kind replaces the first.
            started[next.getBooleanExtra("INITIALIZE_ONLY", false) ? 1 : 0] = next;
        }
        return started;
    }

    /** The package installer installs the partner app and tells the receivers. */
    private void install(String versionName) {
        PackageInfo partner = new PackageInfo();
        partner.packageName = PARTNER;
        partner.versionName = versionName;
        shadowOf(app.getPackageManager()).installPackage(partner);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PARTNER)));
        // Idling the main looper delivers PACKAGE_ADDED to the registered receivers before this
        // returns.
        ShadowLooper.idleMainLooper();
    }

    private Intent initialize() {
        // Searches from the newest broadcast, so the latest initialise intent wins. Returns null
        // if none was sent.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("tech.seltabex.initialize.HOST".equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /**
     * A hidden count reads as empty, so the waits match only a count that is shown.
     */
    private static String count(Activity screen) {
        TextView count = screen.findViewById(R.id.notice_bord_count_tv);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }
}
