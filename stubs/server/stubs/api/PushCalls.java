package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the server's push-side calls (part of the API server replacement, see ApiServer):
 * the acknowledgement of a received order-request push and the acceptance of a hyperlocal order.
 * Seed: stubs/data/push-seed.json, the orders that pushes offer (consignment id, waybill, customer
 * and the address-to-address lead the order becomes). An order goes to the first rider who accepts
 * it: its lead joins that rider's tasks; a later accept is answered unprocessed.
 */
public final class PushCalls {

    private static JsonObject seed;
    /** Every acknowledgement received: {lsnNotificationId, receivedAt, userId}. */
    static final List<JsonObject> acknowledgements = new CopyOnWriteArrayList<>();
    /** Consignment id to the user id that accepted it. */
    static final Map<String, String> acceptedBy = new ConcurrentHashMap<>();

    private PushCalls() {
    }

    static void register(ApiServer server) {
        try (InputStream in = PushCalls.class.getResourceAsStream("/push-seed.json");
             InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("POST /b2b/received-notifications/?", PushCalls::received);
        server.route("POST /b2c/v1/hyperlocal/orders/([^/]+)/accept", PushCalls::accept);
    }

    /** The acknowledgement ids the server has received, in order. */
    public static List<String> acknowledgedIds() {
        List<String> ids = new CopyOnWriteArrayList<>();
        for (JsonObject ack : acknowledgements) {
            ids.add(ApiServer.string(ack, "lsnNotificationId"));
        }
        return ids;
    }

    /** The user id that accepted the order, or null while nobody has. */
    public static String acceptedBy(String consignmentId) {
        return acceptedBy.get(consignmentId);
    }

    /** {lsnNotificationId, receivedAt}: recorded for the signed-in user. */
    private static JsonObject received(ApiServer.Call call) {
        JsonObject ack = call.body.deepCopy();
        ack.addProperty("userId", ApiServer.userId(call));
        acknowledgements.add(ack);
        return ApiServer.envelope(200, "Received", null);
    }

    /**
     * {data: [{consignmentID, waybillNo, customerId, isRequestAccepted}]}: the order of the path is
     * given to this rider when it is offered, the waybill and customer match, and nobody took it.
     */
    private static JsonObject accept(ApiServer.Call call) {
        String id = call.path.group(1);
        JsonObject given = call.body.getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject order = null;
        for (JsonElement element : seed.getAsJsonArray("orders")) {
            if (ApiServer.string(element.getAsJsonObject(), "consignmentID").equals(id)) {
                order = element.getAsJsonObject();
            }
        }
        if (order == null || !id.equals(ApiServer.string(given, "consignmentID"))
                || !ApiServer.string(order, "waybillNo").equals(ApiServer.string(given, "waybillNo"))
                || !ApiServer.string(order, "customerId").equals(ApiServer.string(given, "customerId"))) {
            return ApiServer.envelope(404, "No such order", null);
        }
        String message = null;
        boolean accepted = given.get("isRequestAccepted").getAsBoolean();
        if (accepted && acceptedBy.putIfAbsent(id, ApiServer.userId(call)) != null) {
            message = "This order has already been accepted";
        } else if (accepted) {
            JsonObject tasks = call.session.account.getAsJsonObject("tasks");
            tasks.getAsJsonArray("leads").add(order.get("lead").deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("isProcessed", message == null);
        result.addProperty("exceptionMessage", message);
        JsonArray data = new JsonArray();
        data.add(result);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return ApiServer.ok(response);
    }
}
