package stubs.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendania.api.EzeAPI;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plain stand-in for the card terminal's service app (package com.obronex.service, a device that is
 * not rebuilt). EzeAPI starts it by intent (action com.obronex.service.&lt;operation&gt;, extras appKey
 * and requestData) and reads its reply from the extra responseData. Under Robolectric nothing runs a
 * started intent, so a test hands the request here: {@link #answer} answers it as not authorised;
 * only a test's own {@link #authorise} answers it authorised. An authorised sale is kept under its
 * reference (externalRefNumber), and a search for that reference finds it.
 */
public final class CardTerminal {

    private static final Map<String, JSONObject> sales = new ConcurrentHashMap<>();
    private static final AtomicInteger nextTxn = new AtomicInteger(5000);

    private CardTerminal() {
    }

    /** Runs the card request the screen started last and answers it as not authorised. */
    public static void answer(Activity screen) {
        reply(screen, false, true);
    }

    /** A test's own call: the terminal authorises the request the screen started last. */
    public static void authorise(Activity screen) {
        reply(screen, true, true);
    }

    /** A test's own call: the terminal authorises, but its reply never reaches the screen. */
    public static void authoriseUnseen(Activity screen) {
        reply(screen, true, false);
    }

    private static void reply(Activity screen, boolean authorised, boolean delivered) {
        ShadowActivity.IntentForResult toEze = shadowOf(screen).getNextStartedActivityForResult();
        Activity eze = Robolectric.buildActivity(EzeAPI.class, toEze.intent).setup().get();
        ShadowActivity.IntentForResult toService = shadowOf(eze).getNextStartedActivityForResult();
        if (toService != null) {
            String operation = toService.intent.getAction().substring(EzeAPI.SERVICE_APP.length() + 1);
            try {
                JSONObject request = new JSONObject(toService.intent.getStringExtra("requestData"));
                JSONObject response = authorised ? authorised(operation, request) : declined(operation);
                boolean ok = authorised || operation.equals("startCardPayment");
                shadowOf(eze).receiveResult(toService.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        new Intent().putExtra("responseData", response.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        if (delivered) {
            shadowOf(screen).receiveResult(toEze.intent, shadowOf(eze).getResultCode(), shadowOf(eze).getResultIntent());
        }
    }

    private static JSONObject authorised(String operation, JSONObject request) throws JSONException {
        if (operation.equals("startCardPayment")) {
            JSONObject sale = new JSONObject(request.toString())
                    .put("txnId", "CT" + nextTxn.incrementAndGet())
                    .put("status", "AUTHORIZED")
                    .put("paymentMode", "CARD")
                    .put("authCode", "A" + nextTxn.get());
            sales.put(request.getString("externalRefNumber"), sale);
            return sale;
        } else if (operation.equals("searchTransaction")) {
            JSONArray found = new JSONArray();
            JSONObject sale = sales.get(request.getString("externalRefNumber"));
            if (sale != null) {
                found.put(sale);
            }
            return new JSONObject().put("txns", found);
        }
        return new JSONObject().put("status", "SUCCESS").put("message", "Device ready");
    }

    /** A sale comes back declined; any other request is refused. */
    private static JSONObject declined(String operation) throws JSONException {
        JSONObject response = new JSONObject().put("code", "NOT_AUTHORISED");
        if (operation.equals("startCardPayment")) {
            return response.put("txnId", "CT" + nextTxn.incrementAndGet()).put("status", "DECLINED")
                    .put("message", "Card declined: transaction not authorised");
        }
        return response.put("message", "Card terminal not authorised for this merchant");
    }
}
