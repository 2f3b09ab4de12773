package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the server's delivery calls (part of the API server replacement, see ApiServer):
 * proof of delivery through the queue and its reference-id checks, arrivals, the consignee and
 * support contacts of an order, and the call record. A POD is checked against the signed-in
 * account's task of that waybill (in its "tasks", which trip/tasks serves): the task must exist
 * (or a consignment of its order's lead) and a cash delivery must bring the payable amount; an
 * accepted POD sets the task's consignmentStatus (and collectedAmount), and completes the order's
 * lead it delivers, so the task comes back delivered or undelivered.
 */
final class DeliveryCalls {

    /** Support number of the help centre. */
    static final String SUPPORT_NUMBER = "18004190000";
    /** Reference id of each POD received to its reply item. */
    static final Map<String, JsonObject> pods = new ConcurrentHashMap<>();
    /** Reference id ("<code>-ARRIVED") of each arrival received to its arrival info. */
    static final Map<String, JsonObject> arrivals = new ConcurrentHashMap<>();
    /** Bodies of the calls placed through the server. */
    static final List<JsonObject> calls = new ArrayList<>();

    private DeliveryCalls() {
    }

    static void register(ApiServer server) {
        server.route("POST /b2b/v1/consignmentpod/updatewithqueue", DeliveryCalls::updateWithQueue);
        server.route("POST /b2b/v1/consignmentpod/fetch/referenceIds", DeliveryCalls::referenceIds);
        server.route("POST /b2b/v1/arrival/arrived", DeliveryCalls::arrived);
        server.route("GET /b2c/v1/hyperlocal/orders/([^/]+)/consignee-contact", DeliveryCalls::consigneeContact);
        server.route("GET /b2c/v1/hyperlocal/orders/([^/]+)/support-contact", call -> contact(SUPPORT_NUMBER));
        server.route("POST /b2b/v1/call", DeliveryCalls::call);
    }

    /** {request:[{consignmentPodBO, referenceId, wayBillNo}]}: one reply item per POD. */
    private static JsonObject updateWithQueue(ApiServer.Call call) {
        JsonArray replies = new JsonArray();
        for (JsonElement item : call.body.getAsJsonArray("request")) {
            JsonObject request = item.getAsJsonObject();
            String referenceId = ApiServer.string(request, "referenceId");
            JsonObject reply = pods.get(referenceId);
            if (reply == null) {
                reply = pod(call, referenceId, request.getAsJsonObject("consignmentPodBO"));
                pods.put(referenceId, reply);
            }
            replies.add(reply);
        }
        return podReplies(replies);
    }

    private static JsonObject pod(ApiServer.Call call, String referenceId, JsonObject pod) {
        String reason = "";
        JsonObject task = task(call, "waybillNo", ApiServer.string(pod, "waybillNo"));
        String status = ApiServer.string(pod, "shipmentStatus");
        if (task == null) {
            reason = "Consignment not assigned to you";
        } else if (status.equals("UNDEL") && !UndeliveryCalls.hasReason(call, pod)) {
            reason = "A valid undelivery reason is required";
        } else if (status.equals("DEL") && ApiServer.string(pod, "paymentType").equals("CASH")
                && amount(collected(pod)) != amount(ApiServer.string(task, "payableAmount"))) {
            reason = "INVALID_CASH_POD";
        } else {
            task.addProperty("consignmentStatus", status);
            if (!collected(pod).isEmpty()) {
                task.addProperty("collectedAmount", collected(pod));
            }
            // an order's lead (entityType LEAD) is done once its consignment is delivered
            JsonObject lead = status.equals("DEL") && ApiServer.string(pod, "entityType").equals("LEAD")
                    ? task(call, "id", ApiServer.string(pod, "entityId")) : null;
            if (lead != null) {
                lead.addProperty("status", "COMPLETED");
            }
        }
        return ApiServer.itemReply(referenceId, reason);
    }

    /** {referenceIds:[..]}: the state of each POD received, none for the unknown ones. */
    private static JsonObject referenceIds(ApiServer.Call call) {
        return podReplies(ApiServer.kept(call, pods));
    }

    private static JsonObject podReplies(JsonArray replies) {
        JsonObject response = new JsonObject();
        response.add("consignmentPODSyncResponses", replies);
        return ApiServer.ok(response);
    }

    /** {request:[{runsheetArrivalInfo:{entityCode,..}, referenceId}]}: an arrival at an assigned task. */
    private static JsonObject arrived(ApiServer.Call call) {
        JsonArray replies = new JsonArray();
        for (JsonElement item : call.body.getAsJsonArray("request")) {
            JsonObject request = item.getAsJsonObject();
            JsonObject info = request.getAsJsonObject("runsheetArrivalInfo");
            String referenceId = ApiServer.string(request, "referenceId");
            String code = ApiServer.string(info, "entityCode");
            boolean known = task(call, "waybillNo", code) != null || task(call, "code", code) != null;
            if (known) {
                arrivals.put(referenceId, info);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("referenceId", referenceId);
            reply.addProperty("id", referenceId);
            reply.addProperty("sync", known);
            reply.addProperty("resync", known);
            reply.addProperty("reason", known ? "" : "Not assigned to you");
            replies.add(reply);
        }
        JsonObject response = new JsonObject();
        response.add("responses", replies);
        return ApiServer.ok(response);
    }

    private static JsonObject consigneeContact(ApiServer.Call call) {
        JsonObject task = task(call, "id", call.path.group(1));
        if (task == null || !task.has("consignee")) {
            return ApiServer.envelope(404, "No such order", null);
        }
        return contact(ApiServer.string(task.getAsJsonObject("consignee"), "phoneNumber"));
    }

    private static JsonObject contact(String phoneNumber) {
        JsonObject contact = new JsonObject();
        contact.addProperty("phoneNumber", phoneNumber);
        JsonObject response = new JsonObject();
        response.add("consignmentContact", contact);
        return ApiServer.ok(response);
    }

    private static JsonObject call(ApiServer.Call call) {
        synchronized (calls) {
            calls.add(call.body);
        }
        return ApiServer.ok(new JsonObject());
    }

    /** The account's task (a consignment or lead of any list of its "tasks") whose field is value. */
    private static JsonObject task(ApiServer.Call call, String field, String value) {
        JsonElement tasks = call.session.account.get("tasks");
        if (value.isEmpty() || tasks == null || !tasks.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> list : tasks.getAsJsonObject().entrySet()) {
            if (list.getValue().isJsonArray()) {
                for (JsonElement task : list.getValue().getAsJsonArray()) {
                    if (task.isJsonObject() && value.equalsIgnoreCase(ApiServer.string(task.getAsJsonObject(), field))) {
                        return task.getAsJsonObject();
                    }
                    // an order's lead carries its consignments
                    JsonElement inner = task.isJsonObject() ? task.getAsJsonObject().get("consignments") : null;
                    for (JsonElement consignment : inner != null && inner.isJsonArray() ? inner.getAsJsonArray() : new JsonArray()) {
                        if (value.equalsIgnoreCase(ApiServer.string(consignment.getAsJsonObject(), field))) {
                            return consignment.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The cash collected, as the POD names it (collectedAmount, or codAmountCollected alone). */
    private static String collected(JsonObject pod) {
        return pod.has("collectedAmount") ? ApiServer.string(pod, "collectedAmount") : ApiServer.string(pod, "codAmountCollected");
    }

    private static double amount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
