package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the server's undelivery calls (part of the API server replacement, see ApiServer):
 * the reasons of the signed-in account's config, the help-desk report of a problem, and the check
 * that an undelivered POD (served by DeliveryCalls' updatewithqueue) names one of the account's
 * UNDELIVERED reasons. The reports received are kept.
 */
public final class UndeliveryCalls {

    /** Bodies of the help-desk reports received. */
    static final List<JsonObject> reports = new ArrayList<>();
    private static ApiServer server;

    private UndeliveryCalls() {
    }

    static void register(ApiServer server) {
        UndeliveryCalls.server = server;
        server.route("GET /b2b/v1/reasons", UndeliveryCalls::reasons);
        server.route("POST /b2c/v1/help-desks", UndeliveryCalls::helpDesk);
    }

    /** ?code=UNDELIVERED: that list of the account's reasons; no code, all of them. */
    private static JsonObject reasons(ApiServer.Call call) {
        JsonObject all = reasons(call.session.account);
        String code = call.query != null && call.query.startsWith("code=") ? call.query.substring(5) : "";
        if (code.isEmpty()) {
            return ApiServer.ok(all);
        }
        JsonObject one = new JsonObject();
        one.add(code, all.has(code) ? all.get(code) : new JsonArray());
        return ApiServer.ok(one);
    }

    private static JsonObject reasons(JsonObject account) {
        JsonObject config = server.seed.getAsJsonObject("configs").getAsJsonObject(ApiServer.string(account, "config"));
        return config.has("reasons") ? config.getAsJsonObject("reasons") : new JsonObject();
    }

    /** {reportedbyuserId, issueType, issueDescription, issueProofLink, ..}: a report by this rider. */
    private static JsonObject helpDesk(ApiServer.Call call) {
        if (!ApiServer.userId(call).equals(ApiServer.string(call.body, "reportedbyuserId"))) {
            return ApiServer.envelope(403, "Not reported by you", null);
        }
        if (ApiServer.string(call.body, "issueType").isEmpty() || ApiServer.string(call.body, "issueProofLink").isEmpty()) {
            return ApiServer.envelope(400, "Issue type and proof are required", null);
        }
        synchronized (reports) {
            reports.add(call.body);
        }
        return ApiServer.envelope(200, "Issue reported", null);
    }

    /** The help-desk reports received so far. */
    public static List<JsonObject> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    /** Whether an UNDEL POD's reasonId is one of the account's UNDELIVERED reasons. */
    static boolean hasReason(ApiServer.Call call, JsonObject pod) {
        JsonObject all = reasons(call.session.account);
        String reasonId = ApiServer.string(pod, "reasonId");
        if (all.has("UNDELIVERED")) {
            for (JsonElement reason : all.getAsJsonArray("UNDELIVERED")) {
                if (!reasonId.isEmpty() && reasonId.equals(ApiServer.string(reason.getAsJsonObject(), "reasonId"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
