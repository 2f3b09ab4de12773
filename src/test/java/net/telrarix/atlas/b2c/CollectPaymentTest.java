package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.cashfree.epos_sdk.CFCollectAPI;
import com.cashfree.epos_sdk.CFPOSService;
import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.ui.CFCollectPayActivity;
import com.cashfree.epos_sdk.ui.CFQRActivity;
import com.cashfree.epos_sdk.ui.CFRemoteLinkActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.gateway.GatewayStandIn;

/**
 * The collection SDK's jobs run from the README's example caller through the SDK's own
 * screens against the gateway's stand-in, which leaves each order unpaid until the test pays or
 * fails it.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectPaymentTest {

    /** The README's example caller ("Collect a payment (SDK)"), keeping the result it receives. */
    public static class CollectActivity extends Activity {
        /**
         * Set only by a reply to CFPOSService.REQ_CODE that carries data. Otherwise it stays null.
         */
        Intent result;

        /**
         * qr wins over link. With neither, the SDK opens its own screen where the customer
         * chooses.
         */
        void collect(Map<String, String> payload, boolean qr, boolean link) {
            CFCollectAPI sdk = CFPOSService.getCFPOSServiceInstance();
            if (qr) {
                sdk.collectQRPayment(this, payload, "merchant-token", "TEST");
            } else if (link) {
                sdk.collectRemotePayment(this, payload, "merchant-token", "TEST");
            } else {
                sdk.collectPayment(this, payload, "merchant-token", "TEST");
            }
        }

        static Map<String, String> order(String orderId, String amount) {
            Map<String, String> payload = new HashMap<>();
            payload.put(CFPOSService.PARAM_APP_ID, "atlas-b2c");
            payload.put(CFPOSService.PARAM_ORDER_ID, orderId);
            payload.put(CFPOSService.PARAM_ORDER_AMOUNT, amount);
            payload.put(CFPOSService.PARAM_CUSTOMER_EMAIL, "leela@example.com");
            payload.put(CFPOSService.PARAM_CUSTOMER_PHONE, "9845600021");
            payload.put(CFPOSService.PARAM_AGENT_ALIAS, "rider-1017");
            return payload;
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Replies to other requests, or without data, are ignored.
            if (requestCode == CFPOSService.REQ_CODE && data != null) {
                result = data;
            }
        }
    }

    private CollectActivity caller;

    @Before
    public void setUp() {
        Rider.freshInstall();
        caller = Robolectric.buildActivity(CollectActivity.class).setup().get();
    }

    @Test
    public void collectByQrPolledUntilPaid() throws Exception {
        // A baseline count, so the end check tolerates dispatcher threads left by earlier tests.
        long threads = volleyThreads();
        caller.collect(CollectActivity.order("WB630001", "750"), true, false);
        CFQRActivity qr = (CFQRActivity) next(caller);
        assertNotNull(((ImageView) qr.findViewById(R.id.qr)).getDrawable());
        // The gateway's order id comes from the QR screen's intent, not from the caller's payload.
        String order = qr.getIntent().getStringExtra("eposOrderId");

        // unpaid on every check until the customer pays
        runFor(6000);
        assertEquals("PENDING", GatewayStandIn.status(order));
        GatewayStandIn.pay(order);
        // result() routes the reply through both screens. The caller's own order id and TYPE come
        // back with it.
        assertEquals("SUCCESS", result(qr).getStringExtra("txStatus"));
        assertEquals("WB630001", caller.result.getStringExtra("orderId"));
        assertEquals("CASH_FREE_RESPONSE", caller.result.getStringExtra("TYPE"));
        // each poll's request queue is stopped once answered: no dispatcher threads are left behind
        Rider.waitFor("the SDK's queues stopped", () -> volleyThreads() <= threads);
    }

    @Test
    public void failedPaymentComesBackAsFailure() throws Exception {
        caller.collect(CollectActivity.order("WB630002", "300"), true, false);
        CFQRActivity qr = (CFQRActivity) next(caller);
        GatewayStandIn.fail(qr.getIntent().getStringExtra("eposOrderId"));
        assertEquals("FAILURE", result(qr).getStringExtra("txStatus"));
        assertEquals("Payment failed at the bank", caller.result.getStringExtra("txMsg"));
    }

    @Test
    public void cancelOnTheQrScreenDropsTheOrder() throws Exception {
        caller.collect(CollectActivity.order("WB630003", "120"), true, false);
        CFQRActivity qr = (CFQRActivity) next(caller);
        String order = qr.getIntent().getStringExtra("eposOrderId");
        qr.findViewById(R.id.cancel_btn).performClick();
        // Cancel asks first. The positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("CANCELLED", result(qr).getStringExtra("txStatus"));
        // The cancellation reaches the gateway asynchronously, hence the wait.
        Rider.waitFor("the order dropped", () -> "CANCELLED".equals(GatewayStandIn.status(order)));
    }

    @Test
    public void collectByPaymentLink() throws Exception {
        caller.collect(CollectActivity.order("WB630004", "99"), false, true);
        CFRemoteLinkActivity link = (CFRemoteLinkActivity) next(caller);
        GatewayStandIn.pay(link.getIntent().getStringExtra("eposOrderId"));
        assertEquals("SUCCESS", result(link).getStringExtra("txStatus"));
    }

    @Test
    public void theCustomerChoosesTheLink() throws Exception {
        caller.collect(CollectActivity.order("WB630005", "60"), false, false);
        // With neither qr nor link set, the SDK's screen shows the QR/link toggle itself.
        CFCollectPayActivity choose = (CFCollectPayActivity) open(shadowOf(caller).getNextStartedActivityForResult().intent);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.toggle).getVisibility());
        choose.findViewById(R.id.link).performClick();
        choose.findViewById(R.id.createOrderBtn).performClick();
        // The order is created in the background before the link screen is started.
        Rider.waitFor("the link screen", () -> shadowOf(choose).peekNextStartedActivityForResult() != null);
        assertEquals(CFRemoteLinkActivity.class.getName(),
                shadowOf(choose).peekNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void payloadWithoutCustomerPhoneIsRefused() {
        Map<String, String> payload = CollectActivity.order("WB630006", "750");
        payload.remove(CFPOSService.PARAM_CUSTOMER_PHONE);
        caller.collect(payload, true, false);
        // Refused before any screen opens. The SDK finishes the caller itself, with FAILED and the
        // reason.
        assertNull(shadowOf(caller).getNextStartedActivity());
        assertTrue(caller.isFinishing());
        assertEquals("FAILED", shadowOf(caller).getResultIntent().getStringExtra("txStatus"));
        assertEquals("customerPhone not provided", shadowOf(caller).getResultIntent().getStringExtra("txMsg"));
    }

    /**
     * Set by next() and used by result() as the middle hop back to the caller.
     */
    private CFCollectPayActivity collect;

    /** Opens the SDK's screen the caller started, and the QR or link screen it opens on the order. */
    private Activity next(Activity caller) throws InterruptedException {
        collect = (CFCollectPayActivity) open(shadowOf(caller).getNextStartedActivityForResult().intent);
        // The SDK's screen starts the QR or link screen only after the gateway creates the order.
        Rider.waitFor("the order", () -> shadowOf(collect).peekNextStartedActivityForResult() != null);
        return open(shadowOf(collect).getNextStartedActivityForResult().intent);
    }

    /** Polls on until the screen finishes, then hands its result back through the SDK to the caller. */
    private Intent result(Activity screen) throws InterruptedException {
        runUntil(screen::isFinishing);
        // Results are passed back by hand in two hops: from the QR/link screen to the SDK's
        // screen, then to the caller.
        shadowOf(collect).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(collect.isFinishing());
        shadowOf(caller).receiveResult(collect.getIntent(), shadowOf(collect).getResultCode(), shadowOf(collect).getResultIntent());
        return caller.result;
    }

    private static long volleyThreads() {
        // Only Volley's dispatcher threads count, so other live threads do not affect the check.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive()
                && (t instanceof com.android.volley.NetworkDispatcher || t instanceof com.android.volley.CacheDispatcher)).count();
    }

    private static void runFor(long millis) throws InterruptedException {
        // Wall-clock time is a fifth of millis, because each 20 ms wait in runUntil advances the
        // looper 100 ms. For 6000 that is 1200 ms real, about 6000 ms on the looper.
        long end = System.currentTimeMillis() + millis / 5;
        runUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lets the SDK's 2.5 s polls run (the clock moves on) until the condition holds. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // A 15 s wall-clock cap on waiting. Beyond it the test fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The real sleep lets the SDK's network threads answer while the main looper's clock
            // moves on.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
