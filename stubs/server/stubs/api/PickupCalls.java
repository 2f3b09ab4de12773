package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the server's pickup, return and handover calls (part of the API server
 * replacement, see ApiServer): a lead's pickup (leads/sync), its scanned consignments through the
 * queue and their reference-id checks, pickup cancel, the handover of manifest consignments and of
 * picked-up leads, waybill numbers, and closing non-atlas tasks (natr). Each call is checked
 * against the signed-in account's "tasks" (which trip/tasks serves) and changes them, so a
 * picked-up, cancelled or handed-over task comes back so; what arrives is kept in the maps here.
 */
final class PickupCalls {

    /** Reference id of each queued pickup consignment to its reply (status INITIATED until checked). */
    static final Map<String, JsonObject> consignments = new ConcurrentHashMap<>();
    /** Lead id to the last pickup (leads/sync body) or cancel (leads/cancel body) received. */
    static final Map<String, JsonObject> pickups = new ConcurrentHashMap<>();
    static final Map<String, JsonObject> cancels = new ConcurrentHashMap<>();
    /** Reference id of each handover received to its reply. */
    static final Map<String, JsonObject> handovers = new ConcurrentHashMap<>();
    /** Task id to the closed non-atlas task received. */
    static final Map<String, JsonObject> closedTasks = new ConcurrentHashMap<>();
    private static final AtomicLong waybills = new AtomicLong(50000001);

    private PickupCalls() {
    }

    static void register(ApiServer server) {
        server.route("PUT /b2b/v1/leads/sync", PickupCalls::leadSync);
        server.route("PUT /b2b/v1/leads/consignments/syncwithqueue", PickupCalls::consignmentsWithQueue);
        server.route("POST /b2b/v1/leads/fetchleadconsignmentsync/referenceIds", PickupCalls::referenceIds);
        server.route("PUT /b2b/v1/leads/cancel", PickupCalls::cancel);
        server.route("POST /b2b/v1/manifestpod/handover/update", PickupCalls::manifestHandover);
        server.route("POST /b2b/v1/handoverpod/update", PickupCalls::leadHandover);
        server.route("GET /b2b/v1/partners/waybill", PickupCalls::generateWaybill);
        server.route("PUT /b2b/v1/natr/?", PickupCalls::closeTasks);
    }

    /**
     * {leadPODBO:{leadId, leadStatus, pickedupCount?}, consignments:[{consignment, leadPOD}], referenceId}:
     * the lead takes the status sent and the picked count (given, or its PICKUP_SUCCESS consignments).
     */
    private static JsonObject leadSync(ApiServer.Call call) {
        JsonObject pod = call.body.getAsJsonObject("leadPODBO");
        JsonObject lead = pod == null ? null : task(call, "leads", "id", ApiServer.string(pod, "leadId"));
        if (lead == null) {
            return ApiServer.envelope(400, "Lead not assigned to you", null);
        }
        int picked = 0;
        JsonArray sent = call.body.has("consignments") ? call.body.getAsJsonArray("consignments") : new JsonArray();
        for (JsonElement item : sent) {
            JsonObject consignment = item.getAsJsonObject().getAsJsonObject("consignment");
            if ("PICKUP_SUCCESS".equals(ApiServer.string(consignment, "consignmentStatus"))) {
                picked++;
            }
            picked(lead, consignment);
        }
        lead.addProperty("status", ApiServer.string(pod, "leadStatus"));
        lead.addProperty("pickedupCount", pod.has("pickedupCount") ? pod.get("pickedupCount").getAsInt() : picked);
        pickups.put(ApiServer.string(lead, "id"), call.body);
        JsonObject response = new JsonObject();
        response.addProperty("id", ApiServer.string(call.body, "referenceId"));
        return ApiServer.ok(response);
    }

    /**
     * {consignmentRequests:[{consignment, leadPOD, referenceId}]}: each is queued (INITIATED) and
     * processed at once: its lead must be assigned and open, and a waybill is picked up only once.
     */
    private static JsonObject consignmentsWithQueue(ApiServer.Call call) {
        JsonArray replies = new JsonArray();
        for (JsonElement item : call.body.getAsJsonArray("consignmentRequests")) {
            JsonObject request = item.getAsJsonObject();
            String referenceId = ApiServer.string(request, "referenceId");
            JsonObject processed = consignments.get(referenceId);
            if (processed == null) {
                processed = processConsignment(call, referenceId, request);
                consignments.put(referenceId, processed);
            }
            JsonObject queued = processed.deepCopy();
            queued.addProperty("status", "INITIATED");
            queued.getAsJsonObject("consignmentPODResponse").addProperty("reason", "");
            replies.add(queued);
        }
        return replies(replies);
    }

    private static JsonObject processConsignment(ApiServer.Call call, String referenceId, JsonObject request) {
        JsonObject consignment = request.getAsJsonObject("consignment");
        String waybill = ApiServer.string(consignment, "waybillNo");
        JsonObject lead = task(call, "leads", "id", ApiServer.string(request.getAsJsonObject("leadPOD"), "leadId"));
        String reason = "";
        if (lead == null) {
            reason = "Lead not assigned to you";
        } else if (closed(lead)) {
            reason = "Lead is already closed";
        } else {
            for (JsonObject other : consignments.values()) {
                if (waybill.equalsIgnoreCase(ApiServer.string(other, "waybillNo")) && "SUCCESS".equals(ApiServer.string(other, "status"))) {
                    reason = "Waybill already picked up";
                }
            }
        }
        if (reason.isEmpty()) {
            picked(lead, consignment);
        }
        JsonObject reply = ApiServer.itemReply(referenceId, reason);
        reply.addProperty("waybillNo", waybill);
        return reply;
    }

    /** {referenceIds:[..]}: the processed state of each queued consignment, none for unknown ids. */
    private static JsonObject referenceIds(ApiServer.Call call) {
        return replies(ApiServer.kept(call, consignments));
    }

    /** {leadId, reasonCode, reasonId, remarks, rescheduleDate?}: an open lead is cancelled, with a reason. */
    private static JsonObject cancel(ApiServer.Call call) {
        JsonObject lead = task(call, "leads", "id", ApiServer.string(call.body, "leadId"));
        if (lead == null) {
            return ApiServer.envelope(400, "Lead not assigned to you", null);
        }
        if (ApiServer.string(call.body, "reasonCode").isEmpty()) {
            return ApiServer.envelope(400, "A cancel reason is required", null);
        }
        if (!cancels.containsKey(ApiServer.string(lead, "id")) && closed(lead)) {
            return ApiServer.envelope(400, "Lead is already closed", null);
        }
        lead.addProperty("status", "CANCELLED");
        cancels.put(ApiServer.string(lead, "id"), call.body);
        return ApiServer.envelope(200, "Pickup cancelled", null);
    }

    /**
     * {request:[{handoverPODBO:{entityCode}, manifestId, referenceId}]}: a consignment is handed
     * over only when it is one of that manifest's consignments.
     */
    private static JsonObject manifestHandover(ApiServer.Call call) {
        JsonArray replies = new JsonArray();
        for (JsonElement item : call.body.getAsJsonArray("request")) {
            JsonObject request = item.getAsJsonObject();
            String referenceId = ApiServer.string(request, "referenceId");
            String waybill = ApiServer.string(request.getAsJsonObject("handoverPODBO"), "entityCode");
            JsonObject manifest = task(call, "manifestBOs", "id", ApiServer.string(request, "manifestId"));
            JsonObject consignment = null;
            for (JsonElement c : manifest != null && manifest.has("consignments") ? manifest.getAsJsonArray("consignments") : new JsonArray()) {
                if (waybill.equalsIgnoreCase(ApiServer.string(c.getAsJsonObject(), "waybillNo"))) {
                    consignment = c.getAsJsonObject();
                }
            }
            if (consignment != null) {
                consignment.addProperty("consignmentStatus", "HANDEDOVER");
            }
            handovers.put(referenceId, request);
            replies.add(handoverReply(referenceId, waybill, consignment != null, "Consignment is not in this manifest"));
        }
        return handoverReplies(replies);
    }

    /**
     * {request:[{handoverPODBO:{entityCode}, referenceId}]}: a lead is handed over only once it is
     * picked up; it is then completed.
     */
    private static JsonObject leadHandover(ApiServer.Call call) {
        JsonArray replies = new JsonArray();
        for (JsonElement item : call.body.getAsJsonArray("request")) {
            JsonObject request = item.getAsJsonObject();
            String code = ApiServer.string(request.getAsJsonObject("handoverPODBO"), "entityCode");
            JsonObject lead = task(call, "leads", "code", code);
            boolean match = lead != null && ("PICKEDUP".equals(ApiServer.string(lead, "status")) || handovers.containsKey(ApiServer.string(request, "referenceId")));
            if (match) {
                lead.addProperty("status", "COMPLETED");
                handovers.put(ApiServer.string(request, "referenceId"), request);
            }
            replies.add(handoverReply(ApiServer.string(request, "referenceId"), code, match, "Lead is not picked up"));
        }
        return handoverReplies(replies);
    }

    /** ?productTypeId=.. (the app sends it empty): the next waybill number, one series for every product type. */
    private static JsonObject generateWaybill(ApiServer.Call call) {
        JsonObject response = new JsonObject();
        response.addProperty("waybill", "TX" + waybills.getAndIncrement());
        return ApiServer.ok(response);
    }

    /** [{id, status, summaries:[{id, deliveredCount}]}]: assigned tasks are closed, the others fail. */
    private static JsonObject closeTasks(ApiServer.Call call) {
        JsonArray failed = new JsonArray();
        for (JsonElement item : JsonParser.parseString(call.text).getAsJsonArray()) {
            JsonObject sent = item.getAsJsonObject();
            JsonObject task = task(call, "nonAtlasTaskRunsheetBOS", "id", ApiServer.string(sent, "id"));
            if (task == null) {
                JsonObject failure = new JsonObject();
                failure.addProperty("id", ApiServer.string(sent, "id"));
                failure.addProperty("sync", false);
                failure.addProperty("reason", "Task not assigned to you");
                failed.add(failure);
                continue;
            }
            task.addProperty("status", ApiServer.string(sent, "status"));
            for (JsonElement summary : sent.has("summaries") ? sent.getAsJsonArray("summaries") : new JsonArray()) {
                for (JsonElement own : task.has("summaries") ? task.getAsJsonArray("summaries") : new JsonArray()) {
                    if (ApiServer.string(own.getAsJsonObject(), "id").equals(ApiServer.string(summary.getAsJsonObject(), "id"))) {
                        own.getAsJsonObject().add("deliveredCount", summary.getAsJsonObject().get("deliveredCount"));
                    }
                }
            }
            closedTasks.put(ApiServer.string(sent, "id"), sent);
        }
        JsonObject response = new JsonObject();
        response.add("failedRequests", failed);
        return ApiServer.ok(response);
    }

    /** Adds a consignment the server accepted to the lead's picked-up consignments. */
    private static void picked(JsonObject lead, JsonObject consignment) {
        if (!lead.has("pickedupConsignments")) {
            lead.add("pickedupConsignments", new JsonArray());
        }
        JsonObject picked = new JsonObject();
        picked.addProperty("waybillNo", ApiServer.string(consignment, "waybillNo"));
        picked.addProperty("consignmentStatus", ApiServer.string(consignment, "consignmentStatus"));
        picked.add("totalShipmentCount", consignment.get("totalShipmentCount"));
        lead.getAsJsonArray("pickedupConsignments").add(picked);
    }

    private static boolean closed(JsonObject lead) {
        String status = ApiServer.string(lead, "status");
        return status.equals("COMPLETED") || status.equals("CANCELLED");
    }

    private static JsonObject handoverReply(String referenceId, String entityCode, boolean sync, String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("referenceId", referenceId);
        reply.addProperty("entityCode", entityCode);
        reply.addProperty("sync", sync);
        reply.addProperty("resync", sync);
        reply.addProperty("reason", sync ? "" : reason);
        return reply;
    }

    private static JsonObject handoverReplies(JsonArray replies) {
        JsonObject response = new JsonObject();
        response.add("responses", replies);
        return ApiServer.ok(response);
    }

    private static JsonObject replies(JsonArray replies) {
        JsonObject response = new JsonObject();
        response.add("consignmentPODSyncResponses", replies);
        return ApiServer.ok(response);
    }

    /** The task of the account's tasks list whose field is value (case aside), or null. */
    private static JsonObject task(ApiServer.Call call, String list, String field, String value) {
        JsonElement tasks = call.session.account.get("tasks");
        if (value.isEmpty() || tasks == null || !tasks.getAsJsonObject().has(list)) {
            return null;
        }
        for (JsonElement task : tasks.getAsJsonObject().getAsJsonArray(list)) {
            if (value.equalsIgnoreCase(ApiServer.string(task.getAsJsonObject(), field))) {
                return task.getAsJsonObject();
            }
        }
        return null;
    }
}
