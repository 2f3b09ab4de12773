package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.snackbarText;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.ui.activites.ActivityAttendance;
import net.telrarix.atlas.b2c.ui.activites.ActivityDiagnostic;
import net.telrarix.atlas.b2c.ui.activites.ActivityPerformance;
import net.telrarix.atlas.b2c.ui.activites.ActivitySafetyDeclaration;
import net.telrarix.atlas.b2c.ui.activites.ActivityUserKYC;
import net.telrarix.atlas.b2c.ui.activites.NavigationActivity;
import net.telrarix.atlas.b2c.ui.activites.ReportsActivity;
import net.telrarix.atlas.b2c.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.api.DrawerCalls;
import stubs.aws.AwsStandIn;

/**
 * The drawer's screens, each opened from the day summary's drawer (or by its
 * intent where the drawer hides it) after signing in, against the API server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Preferences of the fresh install, read for USERID, availability and punch state.
     */
    private SharedPrefUtils prefs;

    @Before
    public void setUp() {
        prefs = Rider.freshInstall();
        // Granted so taking photos for the declaration and KYC opens no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs in and returns the day summary, the drawer's host. */
    private NavigationActivity summary(String name) throws InterruptedException {
        // Each seeded rider's password is the name followed by "@123".
        return (NavigationActivity) open(Rider.signIn(name, name + "@123"));
    }

    /** Taps a drawer entry and returns the screen it opens. */
    private Activity tap(NavigationActivity host, int item) throws InterruptedException {
        NavigationView nav = host.findViewById(R.id.nav_view);
        // Runs the menu item as a tap would, without opening the drawer.
        nav.getMenu().performIdentifierAction(item, 0);
        return open(waitForNext(host));
    }

    /** Taps the header's online/offline toggle and hands the app a location fix, as the service would. */
    private void toggle(NavigationActivity host) {
        NavigationView nav = host.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.offline_online).performClick();
        Location fix = new Location("fused");
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        // The toggle acts only once a location is known, so the fix is handed straight to the
        // summary.
        host.onLocationChanged(fix);
    }

    /** The photo S3 holds under the object URL the app sent. */
    private static byte[] photoAt(String url) {
        Matcher object = Pattern.compile("https://([^.]+)\\.s3\\.[^/]+\\.amazonaws\\.com/(.+)").matcher(url);
        // Fails with the URL as message when it is not in that form.
        assertTrue(url, object.matches());
        return AwsStandIn.object(object.group(1), object.group(2));
    }

    @Test
    public void goOnlineThroughTheSelfDeclarationAndOfflineDirectly() throws Exception {
        NavigationActivity host = summary("sunita");
        TextView toggle = ((NavigationView) host.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.offline_online);
        // Starts offline; the availability check must settle before toggling.
        waitFor("the availability check", () -> toggle.getText().toString().equals("Tap to go Online"));

        toggle(host);
        // Going online starts the declaration for a result with this request code.
        assertEquals(9865, shadowOf(host).getNextStartedActivityForResult().requestCode);
        Intent toDeclaration = waitForNext(host);
        assertEquals(ActivitySafetyDeclaration.class.getName(), toDeclaration.getComponent().getClassName());
        ActivitySafetyDeclaration declaration = (ActivitySafetyDeclaration) open(toDeclaration);
        RecyclerView questions = declaration.findViewById(R.id.recyclerView);
        // All three questions must be bound before they are answered by position.
        waitFor("the questions", () -> questions.getChildCount() == 3);
        declaration.findViewById(R.id.button_submit).performClick();
        // Submitted unanswered, the declaration is refused and the rider stays offline.
        waitFor("the refusal", () -> "You can not go online with these answers".equals(snackbarText(declaration)));
        // The mask question expects "Yes": tick it; the selfie is taken and uploaded.
        questions.getChildAt(1).findViewById(R.id.check_box).performClick();
        questions.getChildAt(2).findViewById(R.id.image_layout).performClick();
        Rider.takePhoto(declaration);
        // The delete icon shows only after the upload, so submit comes after the photo is stored.
        waitFor("the selfie's upload", () -> questions.getChildAt(2).findViewById(R.id.delete_iv).getVisibility() == View.VISIBLE);
        declaration.findViewById(R.id.button_submit).performClick();
        waitFor("the answers accepted", declaration::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(declaration).getResultCode());
        // The third answer is the selfie, and its answer is the URL of the uploaded photo.
        JsonObject selfie = DrawerCalls.declaration(prefs.getValue("USERID", "")).get(2).getAsJsonObject();
        assertEquals("q3", selfie.get("questionId").getAsString());
        assertNotNull(photoAt(selfie.get("submittedAnswer").getAsString()));

        // Results are not passed between activities here, so the declaration's OK is handed to the
        // summary.
        shadowOf(host).receiveResult(toDeclaration, Activity.RESULT_OK, null);
        waitFor("going online", () -> prefs.getValue("IS_FE_AVALIABLE", false));
        assertEquals("Tap to go Offline", toggle.getText().toString());

        toggle(host);
        waitFor("going offline", () -> !prefs.getValue("IS_FE_AVALIABLE", true));
        // Going offline starts no screen, so there is no declaration this way.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("Tap to go Online", toggle.getText().toString());
    }

    @Test
    public void syncNowFromTheLogoutPromptSyncsTheQueuedRows() throws Exception {
        NavigationActivity host = summary("ravi");
        // A delivery row queued by hand for a waybill not assigned to the rider.
        PodSyncitem row = new PodSyncitem();
        row.setAwb_num("WB9001");
        row.setReferenceId("WB9001-1");
        row.setSync_data("{\"consignmentPodBO\":{\"waybillNo\":\"WB9001\",\"shipmentStatus\":\"UNDEL\"},"
                + "\"action\":\"CREATE\",\"referenceId\":\"WB9001-1\",\"wayBillNo\":\"WB9001\"}");
        row.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        row.setType(Utils.SYNC_TYPE.DELIVERY.id());
        row.setSync_response("");
        row.save();

        NavigationView nav = host.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The prompt's positive button opens the diagnostic screen with SYNC set, which sends the
        // queued rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toDiagnostic = waitForNext(host);
        assertTrue(toDiagnostic.getBooleanExtra("SYNC", false));
        ActivityDiagnostic diagnostic = (ActivityDiagnostic) open(toDiagnostic);
        RecyclerView rows = diagnostic.findViewById(R.id.recyclerView);

        // The waybill is not the rider's: the server takes the POD and reports it failed.
        waitFor("the reply", () -> rows.getChildCount() == 1 && "FAILED".equals(
                ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_process_status)).getText().toString()));
        // "Synced" says the upload went through, while FAILED is the server's verdict on the POD.
        assertEquals("Synced", ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_product_name)).getText().toString());
        assertEquals("Consignment not assigned to you",
                ((TextView) rows.getChildAt(0).findViewById(R.id.text_view_description)).getText().toString());
    }

    @Test
    public void punchOutAndInFromAttendance() throws Exception {
        ActivityAttendance attendance = (ActivityAttendance) tap(summary("ravi"), R.id.nav_attendance);
        TextView status = attendance.findViewById(R.id.status_tv);
        TextView punch = attendance.findViewById(R.id.button_punch);
        // The seeded rider starts punched in.
        waitFor("the summary", () -> status.getText().toString().equals("Punched in"));

        punch.performClick();
        waitFor("punched out", () -> status.getText().toString().equals("Punched out"));
        // The opposite default makes this fail when the key was never written.
        assertFalse(prefs.getValue("isPunchIn", true));
        assertEquals("Punch in", punch.getText().toString());
        punch.performClick();
        waitFor("punched in", () -> status.getText().toString().equals("Punched in"));
        assertTrue(prefs.getValue("isPunchIn", false));
    }

    @Test
    public void kycShowsTheDocumentsAndSendsANewOne() throws Exception {
        ActivityUserKYC kyc = (ActivityUserKYC) tap(summary("ravi"), R.id.nav_kyc);
        TextView status = kyc.findViewById(R.id.status_tv);
        TextView documents = kyc.findViewById(R.id.documents_tv);
        // Polled because the KYC loads asynchronously.
        waitFor("the KYC", () -> documents.getText().toString().equals("PAN: ABCDE1234F"));
        assertEquals("PENDING", status.getText().toString());

        kyc.findViewById(R.id.button_submit).performClick();
        // Without type and number, submit is refused.
        waitFor("the refusal", () -> "Enter the document type and number".equals(snackbarText(kyc)));
        Rider.type(kyc, R.id.document_type_et, "DL");
        Rider.type(kyc, R.id.document_value_et, "KA0120230001234");
        ImageView photo = kyc.findViewById(R.id.document_iv);
        // Kept for an identity check: the drawable changes only when the uploaded photo is loaded.
        Drawable blank = photo.getDrawable();
        photo.performClick();
        Rider.takePhoto(kyc);
        // Uploaded, the photo is loaded from its URL.
        waitFor("the photo's upload", () -> photo.getDrawable() != blank);
        kyc.findViewById(R.id.button_submit).performClick();
        waitFor("the update", () -> status.getText().toString().equals("SUBMITTED"));
        // The new document is appended after the existing one, one per line.
        assertEquals("PAN: ABCDE1234F\nDL: KA0120230001234", documents.getText().toString());
        JsonArray sent = DrawerCalls.kyc(prefs.getValue("USERID", "")).getAsJsonArray("identityDocuments");
        // Index 1 is the new document, and its s3URL must lead to a stored object.
        assertNotNull(photoAt(sent.get(1).getAsJsonObject().get("s3URL").getAsString()));
    }

    @Test
    public void performanceShowsTheFiguresAndTheLeaderboardInRankOrder() throws Exception {
        NavigationActivity host = summary("ravi");
        ActivityPerformance performance = (ActivityPerformance) open(new Intent(host, ActivityPerformance.class));
        // The figures' views exist only after the performance data has loaded.
        waitFor("the figures", () -> performance.findViewById(R.id.points_count_tv) != null);
        assertEquals("1250", ((TextView) performance.findViewById(R.id.points_count_tv)).getText().toString());
        assertEquals("(205/217)", ((TextView) performance.findViewById(R.id.delivery_count_tv)).getText().toString());

        ((ViewPager) performance.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor("the leaderboard", () -> performance.findViewById(R.id.pname_tv) != null);
        // The list is in rank order, so the first entry holds the top rank.
        assertEquals("Meena Das", performance.mUsersList.get(0).getUserName());
        assertEquals("Ravi Kumar", performance.mUsersList.get(1).getUserName());
    }

    @Test
    public void reportsShowsItsThreePages() throws Exception {
        NavigationActivity host = summary("ravi");
        ReportsActivity reports = (ReportsActivity) open(new Intent(host, ReportsActivity.class));
        ViewPager pages = reports.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // Page 2 holds today's tasks, which are loaded after the page is shown.
        waitFor("today's tasks", () -> reports.findViewById(R.id.recyclerView_task) != null);
    }
}
