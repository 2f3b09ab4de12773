/*
 * Drives the three pickup item screens a pickup's details can lead to: counting a lead's SKUs,
 * adding bags, and creating shipments by scanning. The bag and scan tests end in a confirm screen
 * whose result is checked on the server. pickup signs the rider in, waits for the task list, lays
 * it out and taps the row showing the code. It then presses Pick up in the details, and the
 * started screen's class shows which path the lead took. The RecyclerView helpers idle the looper
 * and force a layout, so view holders exist before rows are read. settle waits for the screen's
 * progress dialog to close.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitFor;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.ActivityAddBags;
import net.telrarix.atlas.b2c.ui.activites.ActivityCreateScanShipment;
import net.telrarix.atlas.b2c.ui.activites.ActivityPickupConfirmSku;
import net.telrarix.atlas.b2c.ui.activites.ActivitySKUSelectItems;
import net.telrarix.atlas.b2c.ui.activites.PickupConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens the remaining adapters are cast to, each reached from the pickup's
 * details in the day's task list: counting a lead's SKUs, the bags of a bag pickup and the
 * shipments created by scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupItemsTest {

    @Before
    public void setUp() throws Exception {
        Rider.freshInstall();
        // Wi-Fi so the app's network check passes. Camera and storage are granted for the pickup
        // photo.
        Rider.onWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void countTheSkusOfALeadAndSeeWhatGoesBack() throws Exception {
        // This lead's pickup opens the SKU counter, which the class check confirms.
        Activity skus = pickup("LDSKU1");
        assertEquals(ActivitySKUSelectItems.class, skus.getClass());
        RecyclerView list = skus.findViewById(R.id.recycler_view);
        // Three plus taps and one minus leave the first SKU at 2. The rows are re-read after each
        // tap, because a layout pass can rebind them.
        for (int i = 0; i < 3; i++) {
            row(list, 0).findViewById(R.id.button_plus).performClick();
        }
        row(list, 0).findViewById(R.id.button_minus).performClick();
        row(list, 1).findViewById(R.id.button_sku).performClick();
        AlertDialog enter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is found as the first EditText in its view tree, not by id.
        find(enter.getWindow().getDecorView()).setText("3");
        enter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both ways of setting a count, buttons and typed entry, must land in the rows.
        assertEquals("2", text(row(list, 0), R.id.text_view_sku));
        assertEquals("3", text(row(list, 1), R.id.text_view_sku));

        skus.findViewById(R.id.button_confirm).performClick();
        Activity confirm = open(waitForNext(skus));
        assertEquals(ActivityPickupConfirmSku.class, confirm.getClass());
        // The confirm screen loads its summary from the server behind a dialog, so the list is
        // read only after that dialog closes.
        settle();
        RecyclerView summary = confirm.findViewById(R.id.recycler_view);
        layout(summary);
        // T-shirts: 2 of 3 picked up; jeans: the 2 ordered picked up and 1 more to give back.
        assertEquals(3, summary.getAdapter().getItemCount());
        // The extra jean counted beyond the order must show as something to return.
        assertTrue(contains(summary, "To return"));
    }

    @Test
    public void addTheBagsOfABagPickup() throws Exception {
        Activity bags = pickup("LDBAG1");
        assertEquals(ActivityAddBags.class, bags.getClass());
        // Three bags with shipment counts. The third is deleted from its row, leaving two in the
        // order added.
        add(bags, "BAG-01", "12");
        add(bags, "BAG-02", "8");
        add(bags, "BAG-03", "5");
        RecyclerView list = bags.findViewById(R.id.recycler_view);
        row(list, 2).findViewById(R.id.delete_button).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("12", text(row(list, 0), R.id.text_view_count));

        bags.findViewById(R.id.button_confirm).performClick();
        Activity confirm = open(shadowOf(bags).getNextStartedActivity());
        assertEquals(PickupConfirmActivity.class, confirm.getClass());
        // The server keeps picked-up consignments in the order added, so index 1 is the second bag
        // with its count of 8.
        Lead lead = confirmPickup(confirm, "LDBAG1");
        assertEquals(2, lead.getPickedupCount());
        assertEquals("BAG-02", lead.getPickedupConsignments().get(1).getWaybillNo());
        assertEquals("8", lead.getPickedupConsignments().get(1).getTotalShipmentCount());
    }

    @Test
    public void createTheShipmentsOfAPickupByScanning() throws Exception {
        Activity scan = pickup("LDSCAN1");
        assertEquals(ActivityCreateScanShipment.class, scan.getClass());
        // WB5001 is scanned twice but creates only one shipment, so the list has two rows.
        add(scan, "WB5001", null);
        add(scan, "WB5002", null);
        add(scan, "WB5001", null);
        RecyclerView list = scan.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row's id text reads 2.
        assertEquals("2", text(row(list, 1), R.id.text_view_id));

        scan.findViewById(R.id.button_confirm).performClick();
        Activity confirm = open(shadowOf(scan).getNextStartedActivity());
        assertEquals(PickupConfirmActivity.class, confirm.getClass());
        Lead lead = confirmPickup(confirm, "LDSCAN1");
        assertEquals(2, lead.getPickedupCount());
        assertEquals("WB5002", lead.getPickedupConsignments().get(1).getWaybillNo());
    }

    /** Signs, takes the photo and confirms the pickup; returns its lead once the server has it picked up. */
    private static Lead confirmPickup(Activity confirm, String code) throws Exception {
        // Sign, capture, feed the photo, wait until it shows, then confirm. The confirm must
        // return RESULT_OK at once, before the server has the pickup.
        Rider.sign(confirm);
        Rider.tap(confirm, R.id.button_capture);
        Rider.takePhoto(confirm);
        waitFor("the photo", () -> confirm.findViewById(R.id.iamge_capture).isShown());
        Rider.tap(confirm, R.id.button_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Polls the server until the lead is PICKEDUP. A failed read is rethrown as an
        // AssertionError, so the test fails at once instead of waiting.
        waitFor("the pickup on the server", () -> {
            try {
                return "PICKEDUP".equals(Rider.serverLead(code).getStatus());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Read again after the wait, so the caller gets the lead as the server has it now.
        return Rider.serverLead(code);
    }

    /** Signs in, opens the pickup from the day's task list and taps Pick up in its details. */
    private Activity pickup(String code) throws Exception {
        Activity summary = open(Rider.signIn("vikram", "vikram@123"));
        Activity home = open(waitForNext(summary));
        // An array holder, because the lambda must see the list once it appears and can only write
        // through a final reference.
        RecyclerView[] tasks = new RecyclerView[1];
        waitFor("the task list", () -> (tasks[0] = home.findViewById(R.id.recyclerView_task)) != null
                && tasks[0].getAdapter() != null && tasks[0].getAdapter().getItemCount() > 0);
        // Laying out creates the row views, so getChildAt can reach rows that are bound but not
        // yet drawn.
        layout(tasks[0]);
        for (int i = 0; i < tasks[0].getChildCount(); i++) {
            // Every laid-out row containing the code gets a click. The top layout's first child
            // takes it when it has one, since ripple layouts give their listener to the child.
            if (contains(tasks[0].getChildAt(i), code)) {
                View row = tasks[0].getChildAt(i).findViewById(R.id.top_layout);
                (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0 ? ((ViewGroup) row).getChildAt(0) : row).performClick();
            }
        }
        Activity details = open(waitForNext(home));
        details.findViewById(R.id.button_pickup).performClick();
        // The pickup button's target screen depends on the lead's kind, which the caller asserts.
        return open(waitForNext(details));
    }

    /**
     * A null count is for screens without a count field, such as scanning.
     */
    private static void add(Activity screen, String waybill, String count) {
        type(screen, R.id.input_waybill, waybill);
        if (count != null) {
            type(screen, R.id.input_count, count);
        }
        screen.findViewById(R.id.button_add).performClick();
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        // Throws NullPointerException if the position has no bound holder after layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // Idling runs pending adapter updates before the measure and layout create and bind the
        // views. The layout uses a 1080 by 1920 box.
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first, returning the first EditText found, or null if there is none.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first substring match on the text of any TextView under the view.
     */
    private static boolean contains(View view, String shown) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(shown);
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void settle() throws InterruptedException {
        // Done when no dialog was ever shown or the newest one is closed.
        waitFor("the server", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }
}
