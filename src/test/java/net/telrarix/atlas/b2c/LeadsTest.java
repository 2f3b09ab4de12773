/*
 * Drives the lead, ad hoc pickup, store and profile screens of the rider app from the day-summary
 * drawer against the replacement API server. setUp signs in once and keeps the summary in day.
 * Each test opens screens with drawer, follows started activities with getNextStartedActivity and
 * passes their results back with returnResult. settle follows each step that may call the server
 * and waits until the latest dialog is no longer showing. List rows are found by their shown text
 * and tapped through their top_layout.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.snackbarText;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Leads, ad hoc pickups, stores and the profile, each from the day summary's
 * drawer through the app's own screens against the API server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest {
    private SharedPrefUtils prefs;
    /**
     * The day summary opened by sign-in; drawer and the profile test start from its views.
     */
    private Activity day;

    @Before
    public void setUp() throws Exception {
        prefs = Rider.freshInstall();
        day = open(Rider.signIn("vikram", "vikram@123"));
        // Waits out any sign-in progress dialog before a test starts.
        settle();
    }

    @Test
    public void createLeadForAShipperCustomersLocation() throws Exception {
        Activity lead = drawer(R.id.nav_adhoc_create);
        // The first of the two customers of this name, the one with this location.
        pick(lead, R.id.text_view_customer, "Nova Apparel");
        // The location must be one of the chosen customer's.
        pick(lead, R.id.text_view_location, "Nova Apparel Warehouse");
        type(lead, R.id.input_count, "4");
        lead.findViewById(R.id.button_confirm).performClick();
        settle();
        assertEquals("Pickup created", ShadowToast.getTextOfLatestToast());
        // The create screen ends with RESULT_OK after the server accepts the pickup.
        assertEquals(Activity.RESULT_OK, shadowOf(lead).getResultCode());
    }

    @Test
    public void adHocPickupSendsTheAwbsOnce() throws Exception {
        Activity customers = drawer(R.id.nav_adhoc_pickup);
        // Two customers share this name: the second row's is the one picked.
        tapRow(customers, "Green Grocers", 1);
        Intent next = shadowOf(customers).getNextStartedActivity();
        // The customer handed to the pickup screen is the one whose JSON holds the code C12.
        assertTrue(next.getStringExtra("CUSTOMER").contains("\"C12\""));
        Activity pickup = open(next);
        // AWB1001 is added twice, so the third add must be refused.
        for (String awb : new String[]{"AWB1001", "AWB1002", "AWB1001"}) {
            type(pickup, R.id.input_waybill, awb);
            pickup.findViewById(R.id.button_add).performClick();
        }
        waitFor("the refusal", () -> "Already added".equals(snackbarText(pickup)));
        // The repeat did not add a row: two remain.
        assertEquals(2, ((RecyclerView) pickup.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        pickup.findViewById(R.id.button_confirm).performClick();
        settle();
        assertEquals("Pickup created", ShadowToast.getTextOfLatestToast());
        assertTrue(pickup.isFinishing());
    }

    @Test
    public void verifyAStoreAtItsPlace() throws Exception {
        Activity store = drawer(R.id.nav_store);
        // The store field opens a search screen whose chosen row comes back as its result.
        store.findViewById(R.id.text_view_store).performClick();
        Activity search = open(shadowOf(store).getNextStartedActivity());
        type(search, R.id.input_search, "jayanagar");
        search.findViewById(R.id.button_search).performClick();
        settle();
        tapRow(search, "Kaveri Books Jayanagar");
        returnResult(store, search);
        store.findViewById(R.id.text_view_location).performClick();
        Activity places = open(shadowOf(store).getNextStartedActivity());
        settle();
        // The place row comes back as an address, checked below.
        tapRow(places, "Bengaluru");
        settle();
        returnResult(store, places);
        assertEquals("MG Road, Bengaluru, Karnataka 560001, India", text(store, R.id.text_view_location));
        store.findViewById(R.id.button_confirm).performClick();
        settle();
        assertEquals("Store verified", ShadowToast.getTextOfLatestToast());

        // Found again by its code (no name matches it), the store now has its address.
        store.findViewById(R.id.text_view_store).performClick();
        search = open(shadowOf(store).getNextStartedActivity());
        type(search, R.id.input_search, "KB002");
        search.findViewById(R.id.button_search).performClick();
        settle();
        // tapRow fails the test when no row shows the address, so the tap itself is the check.
        tapRow(search, "MG Road, Bengaluru, Karnataka 560001, India");
    }

    @Test
    public void profileShowsTheRiderAndTheQueue() throws Exception {
        NavigationView nav = day.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.text_view_name).performClick();
        Activity profile = open(shadowOf(day).getNextStartedActivity());
        assertEquals("Vikram Joshi", text(profile, R.id.text_view_name));
        assertEquals("Telrarix Freight", text(profile, R.id.text_view_courier_name));
        // The image count read before export; one export must add exactly one.
        int images = Integer.parseInt(text(profile, R.id.text_view_all_images));
        profile.findViewById(R.id.button_export).performClick();
        assertEquals(images + 1, Integer.parseInt(text(profile, R.id.text_view_all_images)));
    }

    /** Picks a drawer item of the day summary and opens the screen it starts. */
    private Activity drawer(int item) throws Exception {
        NavigationView nav = day.findViewById(R.id.nav_view);
        // Runs the menu item's action as if it had been tapped in the drawer.
        nav.getMenu().performIdentifierAction(item, 0);
        Activity screen = open(shadowOf(day).getNextStartedActivity());
        settle();
        return screen;
    }

    /** Taps the field, picks the value in the drop-down it opens and hands the choice back. */
    private void pick(Activity screen, int field, String value) throws Exception {
        screen.findViewById(field).performClick();
        Activity dropDown = open(shadowOf(screen).getNextStartedActivity());
        tapRow(dropDown, value);
        returnResult(screen, dropDown);
        settle();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The screen must have finished, or it has no result to return.
        assertTrue(finished.isFinishing());
        // The finished screen's own start intent identifies the request the caller made.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void tapRow(Activity screen, String shown) {
        tapRow(screen, shown, 0);
    }

    /** Taps the child of the list row that shows the text, past the first skip such rows. */
    private static void tapRow(Activity screen, String shown, int skip) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Without a measure and layout pass the list creates no child views, so nothing could be
        // found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // skip is decremented only on matching rows. With skip 1, the first match compares 1
            // and leaves 0, and the second match compares 0 and is tapped.
            if (contains(list.getChildAt(i), shown) && skip-- == 0) {
                ViewGroup row = list.getChildAt(i).findViewById(R.id.top_layout);
                (row.getChildCount() > 0 ? row.getChildAt(0) : row).performClick();
                return;
            }
        }
        // Only rows laid out within the 1080 by 1920 area are searched.
        throw new AssertionError("no row shows " + shown);
    }

    private static boolean contains(View view, String shown) {
        if (view instanceof TextView) {
            // A row matches when any TextView's whole text equals the wanted text.
            return shown.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the server call's progress dialog is gone. */
    private static void settle() throws InterruptedException {
        // Also returns at once when no dialog has been shown.
        waitFor("the server", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }
}
