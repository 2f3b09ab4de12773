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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the server's calls behind the app's drawer screens (part of the API server
 * replacement, see ApiServer): the self-declaration questions and answers, going online or
 * offline, punching in and out, KYC fetch and update, the performance profile and leaderboard.
 * Seed: stubs/data/drawer-seed.json. State lives in the signed-in account (its "available" and
 * "attendance", read back by ApiServer's availability and attendance calls) and in the maps here.
 */
public final class DrawerCalls {

    private static JsonObject seed;
    /** User id to the answers of the last accepted self-declaration. */
    static final Map<String, JsonArray> declarations = new ConcurrentHashMap<>();
    /** User id to the KYC data as last updated. */
    static final Map<String, JsonObject> kyc = new ConcurrentHashMap<>();

    private DrawerCalls() {
    }

    /** The answers of the user's last accepted self-declaration, or null. */
    public static JsonArray declaration(String userId) {
        return declarations.get(userId);
    }

    /** The user's KYC data as last updated, or null. */
    public static JsonObject kyc(String userId) {
        return kyc.get(userId);
    }

    static void register(ApiServer server) {
        try (InputStream in = DrawerCalls.class.getResourceAsStream("/drawer-seed.json");
             InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("GET /b2c/v1/self-declarations/questions", call -> questions());
        server.route("POST /b2c/v1/self-declarations/questions/answers", DrawerCalls::answers);
        server.route("PUT /b2b/v1/fe/availability/update", DrawerCalls::availabilityUpdate);
        server.route("POST /b2b/v1/attendances/USER/([^/]+)/punch-(in|out)", DrawerCalls::punch);
        server.route("GET /b2b/v1/kyc/fetch/USER/+([^/]+)/?", DrawerCalls::kycFetch);
        server.route("POST /b2b/v1/kyc/update", DrawerCalls::kycUpdate);
        server.route("POST /b2b/v1/user/performance-profile", DrawerCalls::performance);
        server.route("POST /b2b/v1/user/performance-leaderboard", call -> leaderboard());
    }

    private static JsonObject questions() {
        JsonObject response = new JsonObject();
        response.add("questions", seed.get("questions"));
        return ApiServer.ok(response);
    }

    /**
     * [{questionId, submittedAnswer, userId, ...}]: every mandatory question answered, and the
     * expected answer given where it is mandatory; else refused with the first question that fails.
     */
    private static JsonObject answers(ApiServer.Call call) {
        JsonArray answers = JsonParser.parseString(call.text).getAsJsonArray();
        for (JsonElement element : seed.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            String answer = null;
            for (JsonElement given : answers) {
                if (ApiServer.string(given.getAsJsonObject(), "questionId").equals(ApiServer.string(question, "id"))) {
                    answer = ApiServer.string(given.getAsJsonObject(), "submittedAnswer");
                }
            }
            if (question.get("isMandatory").getAsBoolean() && (answer == null || answer.trim().isEmpty())) {
                return ApiServer.envelope(400, "Please answer: " + ApiServer.string(question, "questionText"), null);
            }
            if (question.get("isExpectedAnsMandatory").getAsBoolean()
                    && !ApiServer.string(question, "expectedAnswer").equalsIgnoreCase(answer)) {
                return ApiServer.envelope(400, "You can not go online: " + ApiServer.string(question, "questionText"), null);
            }
        }
        declarations.put(ApiServer.userId(call), answers);
        return questions();
    }

    /** {userId, latitude, longitude, timestamp, available: 0 or 1}: sets the account's availability. */
    private static JsonObject availabilityUpdate(ApiServer.Call call) {
        if (!ApiServer.userId(call).equals(ApiServer.string(call.body, "userId"))) {
            return ApiServer.envelope(403, "Not your availability", null);
        }
        boolean available = call.body.get("available").getAsInt() == 1;
        call.session.account.addProperty("available", available);
        return ApiServer.envelope(200, available ? "You are online" : "You are offline", null);
    }

    /** Punch in sets the account's attendance to AVAILABLE, punch out to OFF_DUTY; a repeat is refused. */
    private static JsonObject punch(ApiServer.Call call) {
        if (!ApiServer.userId(call).equals(call.path.group(1))) {
            return ApiServer.envelope(403, "Not your attendance", null);
        }
        boolean in = call.path.group(2).equals("in");
        boolean punchedIn = ApiServer.string(call.session.account, "attendance").equals("AVAILABLE");
        if (in == punchedIn) {
            return ApiServer.envelope(400, in ? "Already punched in" : "Not punched in", null);
        }
        call.session.account.addProperty("attendance", in ? "AVAILABLE" : "OFF_DUTY");
        JsonObject summary = new JsonObject();
        summary.add("status", call.session.account.get("attendance"));
        JsonObject response = new JsonObject();
        response.add("attendanceSummary", summary);
        return ApiServer.ok(response);
    }

    private static JsonObject kycData(ApiServer.Call call) {
        String userId = ApiServer.userId(call);
        return kyc.computeIfAbsent(userId, id -> {
            JsonObject data = seed.getAsJsonObject("kyc").has(id)
                    ? seed.getAsJsonObject("kyc").getAsJsonObject(id).deepCopy() : new JsonObject();
            data.addProperty("entityId", id);
            data.addProperty("entityType", "USER");
            if (!data.has("kycStatus")) {
                data.addProperty("kycStatus", "PENDING");
            }
            if (!data.has("identityDocuments")) {
                data.add("identityDocuments", new JsonArray());
            }
            data.add("user", call.session.account.get("user"));
            return data;
        });
    }

    private static JsonObject kycReply(JsonObject data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        return ApiServer.ok(response);
    }

    private static JsonObject kycFetch(ApiServer.Call call) {
        if (!ApiServer.userId(call).equals(call.path.group(1))) {
            return ApiServer.envelope(403, "Not your KYC", null);
        }
        return kycReply(kycData(call));
    }

    /**
     * {entityType, entityId, identityDocuments: [{documentType, documentValue, s3URL, ...}]}: each
     * document replaces the one of its type; the KYC is then SUBMITTED for verification.
     */
    private static JsonObject kycUpdate(ApiServer.Call call) {
        if (!ApiServer.userId(call).equals(ApiServer.string(call.body, "entityId"))) {
            return ApiServer.envelope(403, "Not your KYC", null);
        }
        JsonObject data = kycData(call);
        JsonArray documents = data.getAsJsonArray("identityDocuments");
        for (JsonElement element : call.body.getAsJsonArray("identityDocuments")) {
            JsonObject given = element.getAsJsonObject();
            if (ApiServer.string(given, "documentType").isEmpty() || ApiServer.string(given, "documentValue").isEmpty()) {
                return ApiServer.envelope(400, "A document needs its type and number", null);
            }
            JsonObject document = new JsonObject();
            document.addProperty("id", ApiServer.userId(call) + "-" + ApiServer.string(given, "documentType"));
            document.add("documentType", given.get("documentType"));
            document.add("documentValue", given.get("documentValue"));
            document.add("s3URL", given.get("s3URL"));
            for (int i = documents.size() - 1; i >= 0; i--) {
                if (ApiServer.string(documents.get(i).getAsJsonObject(), "id").equals(ApiServer.string(document, "id"))) {
                    documents.remove(i);
                }
            }
            documents.add(document);
        }
        data.addProperty("kycStatus", "SUBMITTED");
        return kycReply(data);
    }

    /** The rider's performance from the seed; without one the reply carries none. */
    private static JsonObject performance(ApiServer.Call call) {
        JsonObject response = new JsonObject();
        JsonObject all = seed.getAsJsonObject("performance");
        if (all.has(ApiServer.userId(call))) {
            response.add("userPerformanceLBResponseBO", all.get(ApiServer.userId(call)));
        }
        return ApiServer.ok(response);
    }

    /** The leaderboard in rank order: most credits first. */
    private static JsonObject leaderboard() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement user : seed.getAsJsonArray("leaderboard")) {
            users.add(user.getAsJsonObject());
        }
        users.sort((a, b) -> Integer.compare(b.get("totalCredits").getAsInt(), a.get("totalCredits").getAsInt()));
        JsonArray ranked = new JsonArray();
        users.forEach(ranked::add);
        JsonObject response = new JsonObject();
        response.add("userLeaderBoardDetails", ranked);
        return ApiServer.ok(response);
    }
}
