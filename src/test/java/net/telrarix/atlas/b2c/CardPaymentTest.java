package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static net.telrarix.atlas.b2c.Rider.type;
import static net.telrarix.atlas.b2c.Rider.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fendania.api.EzeAPI;
import com.fendania.api.EzeAPIUtils;
import com.google.gson.JsonObject;

import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PaymentInfo;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.ui.activites.ActivityConfirmtTroughScan;
import net.telrarix.atlas.b2c.ui.activites.DeliveryConfirmActivity;
import net.telrarix.atlas.b2c.ui.activites.TaskDetailsActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.card.CardTerminal;

/**
 * Card payments from the task-details screen of the seed's rider "deepa" (card payments
 * on, COD tasks WB630001 of 750 and WB630002 of 300), through the confirm screen's Card button and
 * EzeAPI to the card terminal's stand-in, which authorises only when the test says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    /**
     * Set by tapCard so a test can hand the scan screen's result back to the details screen that
     * started it, using the same intent.
     */
    private TaskDetailsActivity details;
    private Intent toScan;

    @Before
    public void setUp() {
        Rider.freshInstall();
        Rider.onWifi();
        // Granted before any screen opens, so the screens do not stop to ask for these
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void initialiseTheTerminalUntilItIsAuthorised() throws Exception {
        ActivityConfirmtTroughScan scan = tapCard("WB630001");
        // The first Card tap starts EzeAPI to initialise the terminal, not to make a sale.
        assertEquals("initializeDevice", peekEze(scan).getStringExtra("operation"));
        // A reply without authorisation: the toast shows and no sale request follows.
        CardTerminal.answer(scan);
        assertEquals("Card terminal not authorised for this merchant", ShadowToast.getTextOfLatestToast());

        // Card again starts a new initialisation; once that is authorised, the next request to
        // EzeAPI is the sale.
        scan.findViewById(R.id.button_card).performClick();
        CardTerminal.authorise(scan);
        JSONObject sale = new JSONObject(peekEze(scan).getStringExtra("request"));
        // The sale is for the task's COD amount, sent as a string. Its reference1 is "ATLAS-" plus
        // the waybill, the key used below to look up the recorded payment.
        assertEquals("750", sale.getString("amount"));
        assertEquals("ATLAS-WB630001", sale.getJSONObject("options").getJSONObject("references").getString("reference1"));
    }

    @Test
    public void payByCardRecordsItAndTheDeliveryGoesOnCardPaid() throws Exception {
        ActivityConfirmtTroughScan scan = tapCard("WB630001");
        // The first authorise answers the initialisation, the second answers the sale.
        CardTerminal.authorise(scan);
        CardTerminal.authorise(scan);

        PaymentInfo paid = DBSqls.getTransactionForWaybill("ATLAS-WB630001");
        assertEquals("6301", paid.getCon_ids());
        assertEquals(paid.getTxn_id(), shadowOf(scan).getResultIntent().getStringExtra("txnId"));
        // The result is handed back to the details screen by hand, as the system would deliver it.
        shadowOf(details).receiveResult(toScan, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Intent confirm = waitForNext(details);
        Lead task = GsonUtility.getInstance().fromJson(confirm.getStringExtra("DATA"), Lead.class);
        assertEquals(paid.getTxn_id(), task.getTransactionId());
        DeliveryConfirmActivity confirmScreen = (DeliveryConfirmActivity) open(confirm);
        assertEquals("Card payment " + paid.getTxn_id(),
                ((TextView) confirmScreen.findViewById(R.id.text_view_collected_state)).getText().toString());

        confirmScreen.findViewById(R.id.self_check_box).performClick();
        Rider.sign(confirmScreen);
        confirmScreen.findViewById(R.id.button_confirm).performClick();
        // Keeps the last queued item for the waybill. With none, pod stays null and the assertions
        // below fail.
        JSONObject pod = null;
        for (PodSyncitem item : DBSqls.getAllItems()) {
            if ("WB630001".equals(item.getAwb_num())) {
                pod = new JSONObject(item.getSync_data()).getJSONObject("consignmentPodBO");
            }
        }
        assertEquals("CARD", pod.getString("paymentType"));
        assertEquals(paid.getTxn_id(), pod.getJSONObject("attributes").getString("transactionId"));
    }

    @Test
    public void aTaskPaidByCardCannotBeMarkedUndelivered() throws Exception {
        // the server reports WB630001 paid by card, with the terminal's transaction id
        JsonObject task = Rider.serverTask("deepa", "WB630001");
        // These are set on the server's copy of the task before the rider opens it.
        task.addProperty("paymentType", "CARD");
        task.addProperty("transactionId", "CT630001");
        TaskDetailsActivity paid = (TaskDetailsActivity) Rider.openTask("deepa", "WB630001");
        assertTrue(paid.findViewById(R.id.button_delivery).isShown());
        assertFalse(paid.findViewById(R.id.button_un_delivery).isShown());
    }

    @Test
    public void lookUpAPaymentWhoseReplyWasLost() throws Exception {
        ActivityConfirmtTroughScan scan = tapCard("WB630002");
        CardTerminal.authorise(scan);
        // The terminal authorises the sale, but its reply never reaches the app, so nothing is
        // recorded.
        CardTerminal.authoriseUnseen(scan);
        assertNull(DBSqls.getTransactionForWaybill("ATLAS-WB630002"));

        // Card again: the attempt is looked up instead of charging a second time.
        scan.findViewById(R.id.button_card).performClick();
        // This authorise answers the new initialisation. The request after it searches for the
        // lost transaction.
        CardTerminal.authorise(scan);
        assertEquals("searchTransaction", peekEze(scan).getStringExtra("operation"));
        // Answers the search: the found transaction is recorded against the waybill's reference
        // and returned to the caller.
        CardTerminal.authorise(scan);
        String txnId = DBSqls.getTransactionForWaybill("ATLAS-WB630002").getTxn_id();
        assertTrue(txnId.startsWith("CT"));
        assertEquals(txnId, shadowOf(scan).getResultIntent().getStringExtra("txnId"));
    }

    @Test
    public void declinedPaymentShowsItsMessage() throws Exception {
        ActivityConfirmtTroughScan scan = tapCard("WB630001");
        CardTerminal.authorise(scan);
        CardTerminal.answer(scan);
        assertEquals("Card declined: transaction not authorised", ShadowToast.getTextOfLatestToast());
        assertNull(DBSqls.getTransactionForWaybill("ATLAS-WB630001"));
        // After a decline the screen stays open and nothing is recorded.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void onlyAnAuthorisedReplyWithATransactionCounts() {
        // The status matches case-insensitively, but only with a non-empty txnId. An unparsable
        // reply, no reply data or a null intent all count as not authorised.
        assertTrue(EzeAPIUtils.isTransactionAuthorized(reply("{\"txnId\":\"CT1\",\"status\":\"authorized\"}")));
        assertFalse(EzeAPIUtils.isTransactionAuthorized(reply("{\"txnId\":\"\",\"status\":\"AUTHORIZED\"}")));
        assertFalse(EzeAPIUtils.isTransactionAuthorized(reply("{\"txnId\":\"CT1\",\"status\":\"DECLINED\"}")));
        assertFalse(EzeAPIUtils.isTransactionAuthorized(reply("not json")));
        assertFalse(EzeAPIUtils.isTransactionAuthorized(new Intent()));
        assertFalse(EzeAPIUtils.isTransactionAuthorized(null));
    }

    @Test
    public void amountRules() throws Exception {
        // Amounts given as strings parse. Zero, missing or negative amounts give null.
        assertEquals(Double.valueOf(750), EzeAPIUtils.getAmount(new JSONObject("{\"amount\":\"750\"}")));
        assertNull(EzeAPIUtils.getAmount(new JSONObject("{\"amount\":0}")));
        assertNull(EzeAPIUtils.getAmount(new JSONObject("{}")));
        assertNull(EzeAPIUtils.getAmountCashBack(new JSONObject("{\"options\":{\"amountCashback\":-5}}")));
        // SALE (any case) needs an amount. CASHBACK needs an amount or a cashback. An unknown type
        // is invalid, and so is REFUND when a cashback is given.
        assertTrue(EzeAPIUtils.isAmountInvalid(null, 20d, "SALE"));
        assertFalse(EzeAPIUtils.isAmountInvalid(750d, null, "sale"));
        assertFalse(EzeAPIUtils.isAmountInvalid(null, 20d, "CASHBACK"));
        assertTrue(EzeAPIUtils.isAmountInvalid(null, null, "CASHBACK"));
        assertTrue(EzeAPIUtils.isAmountInvalid(750d, null, "CASH@POS"));
        assertTrue(EzeAPIUtils.isAmountInvalid(750d, 20d, "REFUND"));
    }

    /** From the task's details: Delivery, the parcel's last three digits, then Card. */
    private ActivityConfirmtTroughScan tapCard(String waybill) throws Exception {
        details = (TaskDetailsActivity) Rider.openTask("deepa", waybill);
        details.findViewById(R.id.button_delivery).performClick();
        toScan = shadowOf(details).getNextStartedActivityForResult().intent;
        ActivityConfirmtTroughScan scan = (ActivityConfirmtTroughScan) open(toScan);
        // The parcel check takes the waybill's last three digits, e.g. "001" for WB630001.
        type(scan, R.id.input_waybill, waybill.substring(waybill.length() - 3));
        scan.findViewById(R.id.button_card).performClick();
        return scan;
    }

    private static Intent peekEze(Activity screen) {
        // Peeks rather than takes, so the request stays there for CardTerminal to answer.
        Intent next = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(EzeAPI.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent reply(String responseData) {
        // isTransactionAuthorized reads the reply from the "responseData" extra.
        return new Intent().putExtra("responseData", responseData);
    }
}
