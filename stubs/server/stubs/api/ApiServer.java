package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's API server (https://api.freight.example, the absolute URLs of
 * controller/networkcontroller/APIService): a small working replacement on 127.0.0.1 serving the
 * calls of the start, sign-in and session jobs from the seed stubs/data/api-seed.json (users with
 * their passwords, company and config; languages; goods types; AWS bucket). Replies are computed
 * from the request and the server's state: sign-in checks the password and issues tokens, later
 * calls must carry them (headers "token" and "tokenid"), an OTP is checked against the one issued.
 * Every reply is HTTP 200 with the envelope {"status":{"code","message"},"response":{..}}, as the
 * app's models read it. Each call is a path pattern mapped to its handler (see the constructor).
 */
public final class ApiServer {

    private static ApiServer running;

    private final HttpServer server;
    final JsonObject seed;
    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    /** Access token to the session it opened. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Mobile number to the OTP last issued for it. */
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, Integer> otpFailures = new ConcurrentHashMap<>();
    /** User name to: verified by OTP, last sign-in (ms), push registration. */
    private final Map<String, Boolean> verified = new ConcurrentHashMap<>();
    private final Map<String, Long> lastLogin = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();
    private final Random random = new Random();
    /** The accounts as seeded, with their days (for reset). */
    private final JsonArray seededUsers;

    /** One request: the groups of its path, its JSON body and the session its tokens name. */
    static final class Call {
        Matcher path;
        JsonObject body;
        /** The body as sent (some calls send a JSON array). */
        String text;
        /** The decoded query string, or null. */
        String query;
        Session session;
    }

    static final class Session {
        JsonObject account;
        String tokenId;
    }

    interface Handler {
        JsonObject reply(Call call);
    }

    private ApiServer(JsonObject seed) throws IOException {
        this.seed = seed;
        route("POST /v1/login", this::login);
        route("GET /v1/otp/(\\d+)", this::createOtp);
        route("POST /v1/otp/validateotp", this::validateOtp);
        route("GET /b2b/v1/config", this::config);
        route("GET /b2b/v1/awsCreds", call -> ok(seed.get("aws")));
        route("POST /b2b/v1/goods-types/get", this::goodsTypes);
        route("POST /b2b/v1/notification/token/update", this::notificationToken);
        route("GET /b2b/v1/attendances/USER/([^/]+)/summary", this::attendance);
        route("GET /b2b/v1/fe/([^/]+)", this::availability);
        TaskCalls.register(this);
        route("GET /v1/logout/B2B", this::logout);
        DrawerCalls.register(this);
        PushCalls.register(this);
        DeliveryCalls.register(this);
        LeadCalls.register(this);
        PickupCalls.register(this);
        UndeliveryCalls.register(this);
        seededUsers = seed.getAsJsonArray("users").deepCopy();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once (with the seed from the class path) and returns it. */
    public static synchronized ApiServer start() throws IOException {
        if (running == null) {
            InputStream in = ApiServer.class.getResourceAsStream("/api-seed.json");
            if (in == null) {
                throw new IOException("api-seed.json is not on the class path (stubs/data)");
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                running = new ApiServer(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return running;
    }

    /**
     * Puts the running server back as it started, as each test's fresh install needs: the accounts
     * (their days, availability, attendance) and stores as seeded, no sessions, OTPs or sign-in
     * history, and nothing kept of what the calls received.
     */
    public static synchronized void reset() {
        if (running == null) {
            return;
        }
        running.seed.add("users", running.seededUsers.deepCopy());
        for (Map<?, ?> state : Arrays.asList(running.sessions, running.otps, running.otpFailures, running.verified,
                running.lastLogin, running.pushTokens, DeliveryCalls.pods, DeliveryCalls.arrivals, DrawerCalls.declarations,
                DrawerCalls.kyc, PickupCalls.consignments, PickupCalls.pickups, PickupCalls.cancels, PickupCalls.handovers,
                PickupCalls.closedTasks, PushCalls.acceptedBy)) {
            state.clear();
        }
        for (Collection<?> state : Arrays.asList(DeliveryCalls.calls, UndeliveryCalls.reports, PushCalls.acknowledgements, LeadCalls.adhocAwbs)) {
            synchronized (state) {
                state.clear();
            }
        }
        synchronized (LeadCalls.stores) {
            LeadCalls.stores.clear();
            for (JsonElement store : LeadCalls.seed.getAsJsonArray("stores")) {
                LeadCalls.stores.put(string(store.getAsJsonObject(), "id"), store.getAsJsonObject().deepCopy());
            }
        }
    }

    /** Scheme, host and port of the server, the value of the app's "atlas.api.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The OTP last issued for a mobile number, as the SMS would deliver it; null when none. */
    public static String issuedOtp(String mobileNumber) {
        return running == null ? null : running.otps.get(mobileNumber);
    }

    void route(String methodAndPath, Handler handler) {
        routes.put(Pattern.compile(methodAndPath), handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Call call = new Call();
            call.text = body;
            call.query = exchange.getRequestURI().getQuery();
            call.body = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
            Session session = sessions.get(header(exchange, "token"));
            call.session = session != null && session.tokenId.equals(header(exchange, "tokenid")) ? session : null;
            reply = envelope(404, "No such call: " + key, null);
            for (Map.Entry<Pattern, Handler> route : routes.entrySet()) {
                call.path = route.getKey().matcher(key);
                if (call.path.matches()) {
                    boolean open = key.equals("POST /v1/login");
                    reply = open || call.session != null ? route.getValue().reply(call)
                            : envelope(401, "Your session has ended, please sign in again", null);
                    break;
                }
            }
        } catch (RuntimeException e) {
            reply = envelope(400, "Bad request: " + e.getMessage(), null);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** POST /v1/login {username, password, callingSystem}: LoginResponse (user, token, company, metadata). */
    private JsonObject login(Call call) {
        String username = string(call.body, "username");
        JsonObject account = null;
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                account = user.getAsJsonObject();
            }
        }
        if (account == null || !account.get("password").getAsString().equals(string(call.body, "password"))) {
            return envelope(401, "Invalid user name or password", null);
        }
        Session session = new Session();
        session.account = account;
        session.tokenId = UUID.randomUUID().toString();
        String accessToken = UUID.randomUUID().toString();
        sessions.put(accessToken, session);

        JsonObject user = account.getAsJsonObject("user").deepCopy();
        user.addProperty("isVerified", isVerified(account));
        JsonObject token = new JsonObject();
        token.addProperty("tokenId", session.tokenId);
        token.addProperty("accessToken", accessToken);
        token.addProperty("refreshToken", UUID.randomUUID().toString());
        JsonObject metadata = new JsonObject();
        long now = System.currentTimeMillis();
        Long previous = lastLogin.put(username, now);
        metadata.addProperty("lastLogin", String.valueOf(previous == null ? now : previous));
        JsonObject response = new JsonObject();
        response.add("user", user);
        response.add("token", token);
        response.add("company", account.get("company"));
        response.add("metadata", metadata);
        return ok(response);
    }

    /** GET /v1/otp/{mobile_number}: issues a new 4-digit OTP for the number. */
    private JsonObject createOtp(Call call) {
        String mobile = call.path.group(1);
        if (mobile.length() != 10) {
            return envelope(400, "Enter a valid 10-digit mobile number", null);
        }
        otps.put(mobile, String.format("%04d", random.nextInt(10000)));
        otpFailures.remove(mobile);
        return envelope(200, "OTP sent to " + mobile, null);
    }

    /** POST /v1/otp/validateotp {mobileNumber, otp}: ValidateOtpResponse; a match verifies the user. */
    private JsonObject validateOtp(Call call) {
        String mobile = string(call.body, "mobileNumber");
        String issued = otps.get(mobile);
        JsonObject result = new JsonObject();
        if (issued != null && issued.equals(string(call.body, "otp"))) {
            otps.remove(mobile);
            verified.put(string(call.session.account, "username"), true);
            result.addProperty("valid", true);
            result.addProperty("verified", true);
            return ok(result);
        }
        int failures = otpFailures.merge(mobile, 1, Integer::sum);
        if (failures >= 3) {
            otps.remove(mobile);
        }
        result.addProperty("valid", false);
        result.addProperty("verified", false);
        result.addProperty("reattemptAllowed", issued != null && failures < 3);
        result.addProperty("exception", issued == null ? "No OTP was sent to this number" : "The OTP is not correct");
        return ok(result);
    }

    /** GET /b2b/v1/config: the user's config (ConfigData), with the languages and verification state. */
    private JsonObject config(Call call) {
        JsonObject account = call.session.account;
        JsonObject config = seed.getAsJsonObject("configs").getAsJsonObject(string(account, "config")).deepCopy();
        config.add("languages", seed.get("languages"));
        config.addProperty("isUserVerified", isVerified(account));
        JsonObject response = new JsonObject();
        response.add("config", config);
        return ok(response);
    }

    /** POST /b2b/v1/goods-types/get: answered with 202, the code the app accepts for it. */
    private JsonObject goodsTypes(Call call) {
        JsonObject response = new JsonObject();
        response.add("goodsTypes", seed.get("goodsTypes"));
        JsonObject reply = ok(response);
        reply.getAsJsonObject("status").addProperty("code", 202);
        return reply;
    }

    /** POST /b2b/v1/notification/token/update {appId, oneSignalUserId, userId, ...}: keeps the registration. */
    private JsonObject notificationToken(Call call) {
        if (!userId(call).equals(string(call.body, "userId"))) {
            return envelope(403, "The token is not for this user", null);
        }
        pushTokens.put(userId(call), call.body);
        return envelope(200, "Token registered", null);
    }

    /** GET /b2b/v1/attendances/USER/{id}/summary: the user's attendance status from the seed. */
    private JsonObject attendance(Call call) {
        if (!userId(call).equals(call.path.group(1))) {
            return envelope(403, "Not your attendance", null);
        }
        JsonObject summary = new JsonObject();
        summary.add("status", call.session.account.get("attendance"));
        JsonObject response = new JsonObject();
        response.add("attendanceSummary", summary);
        return ok(response);
    }

    /** GET /b2b/v1/fe/{user_id}: whether the field executive is available (offline until set). */
    private JsonObject availability(Call call) {
        if (!userId(call).equals(call.path.group(1))) {
            return envelope(403, "Not your availability", null);
        }
        JsonObject fe = new JsonObject();
        fe.addProperty("available", call.session.account.has("available") && call.session.account.get("available").getAsBoolean());
        JsonArray list = new JsonArray();
        list.add(fe);
        JsonObject response = new JsonObject();
        response.add("feLocationBOS", list);
        return ok(response);
    }

    /** GET /v1/logout/B2B: ends the session its tokens name. */
    private JsonObject logout(Call call) {
        sessions.values().remove(call.session);
        return envelope(200, "Logged out", null);
    }

    private boolean isVerified(JsonObject account) {
        Boolean byOtp = verified.get(string(account, "username"));
        return byOtp != null ? byOtp : account.getAsJsonObject("user").get("isVerified").getAsBoolean();
    }

    static String userId(Call call) {
        return string(call.session.account.getAsJsonObject("user"), "id");
    }

    static JsonObject ok(JsonElement response) {
        return envelope(200, "Success", response);
    }

    static JsonObject envelope(int code, String message, JsonElement response) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        if (response != null) {
            reply.add("response", response);
        }
        return reply;
    }

    /** A queued item's reply: SUCCESS, or FAILED with the reason, under its reference id. */
    static JsonObject itemReply(String referenceId, String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("referenceId", referenceId);
        reply.addProperty("status", reason.isEmpty() ? "SUCCESS" : "FAILED");
        JsonObject response = new JsonObject();
        response.addProperty("reason", reason);
        reply.add("consignmentPODResponse", response);
        return reply;
    }

    /** The replies kept for the call's {referenceIds:[..]}, none for the unknown ones. */
    static JsonArray kept(Call call, Map<String, JsonObject> replies) {
        JsonArray found = new JsonArray();
        for (JsonElement id : call.body.getAsJsonArray("referenceIds")) {
            if (replies.containsKey(id.getAsString())) {
                found.add(replies.get(id.getAsString()));
            }
        }
        return found;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }
}
