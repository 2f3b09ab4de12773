package com.dranetec.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for the tracking SDK's server (com.dranetec.sdk.config.HTConfig's endpoints): a small
 * working replacement on 127.0.0.1 over HTTPS with a self-signed certificate made at start.
 * It serves POST /authenticate (Basic auth with the publishable key it was given), PATCH
 * /device-info/{id}, POST /events, POST /custom-events/{id} and GET /device-settings (Bearer token
 * it issued), and keeps what it receives. stubs.Replacements starts it and points the SDK at it:
 * {@link #host()} goes into the SDK's base_API_URL preference.
 */
public final class DraneTecServer {
    private static final String STORE_PASSWORD = "dranetec-stub";

    private final String publishableKey;
    private final HttpsServer server;
    /** Issued access token to the device id it was issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** Every request received, as "METHOD /path", in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Last device info received per device id. */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Every event received, in order. */
    public final List<JsonObject> events = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Every custom event received, in order, with the device id of its URL. */
    public final List<JsonObject> customEvents = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Tracking command ("START" or "STOP") that GET /device-settings gives a device. */
    public final Map<String, String> trackingCommands = new ConcurrentHashMap<>();
    /** When true, /authenticate refuses the key with 403 "trial ended". */
    public volatile boolean trialEnded;
    /** When true, every request is answered 503, as in an outage. */
    public volatile boolean down;

    private DraneTecServer(String publishableKey) throws IOException, GeneralSecurityException {
        this.publishableKey = publishableKey;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(createSslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server that accepts the given publishable key. */
    public static DraneTecServer start(String publishableKey) throws IOException, GeneralSecurityException {
        return new DraneTecServer(publishableKey);
    }

    /** The value for Config.baseApiUrl: host and port, no scheme (the SDK adds https://). */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Makes HttpsURLConnection (Volley's stack) trust this server's certificate besides the JDK's
     * own trusted ones, so other HTTPS clients of the process keep working.
     */
    public void trust() throws IOException, GeneralSecurityException {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        try (InputStream in = cacerts.isFile() ? new FileInputStream(cacerts) : null) {
            trusted.load(in, null);
        }
        KeyStore own = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            own.load(in, STORE_PASSWORD.toCharArray());
        }
        trusted.setCertificateEntry("dranetec-stub", own.getCertificate("stub"));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(method + " " + path);
            if (down) {
                send(exchange, 503, "{\"message\":\"unavailable\"}");
                return;
            }
            if ("POST".equals(method) && "/authenticate".equals(path)) {
                authenticate(exchange, auth, body);
                return;
            }
            String deviceId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            if (deviceId == null) {
                send(exchange, 401, "{\"message\":\"invalid token\"}");
            } else if ("PATCH".equals(method) && path.startsWith("/device-info/")) {
                JsonObject info = JsonParser.parseString(body).getAsJsonObject();
                devices.put(path.substring("/device-info/".length()), info);
                send(exchange, 200, info.toString());
            } else if ("POST".equals(method) && "/events".equals(path)) {
                JsonArray received = JsonParser.parseString(body).getAsJsonArray();
                for (JsonElement event : received) {
                    events.add(event.getAsJsonObject());
                }
                send(exchange, 200, "{\"received\":" + received.size() + "}");
            } else if ("POST".equals(method) && path.startsWith("/custom-events/")) {
                JsonArray received = JsonParser.parseString(body).getAsJsonArray();
                for (JsonElement event : received) {
                    JsonObject customEvent = event.getAsJsonObject();
                    customEvent.addProperty("url_device_id", path.substring("/custom-events/".length()));
                    customEvents.add(customEvent);
                }
                send(exchange, 200, "{\"received\":" + received.size() + "}");
            } else if ("GET".equals(method) && "/device-settings".equals(path)) {
                JsonObject settings = new JsonObject();
                String command = trackingCommands.get(deviceId);
                if (command != null) {
                    settings.addProperty("tracking", command);
                }
                send(exchange, 200, settings.toString());
            } else {
                send(exchange, 404, "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"message\":\"bad request\"}");
        }
    }

    private void authenticate(HttpExchange exchange, String auth, String body) throws IOException {
        String expected = "Basic " + Base64.getEncoder()
                .encodeToString((publishableKey + ":").getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(auth)) {
            send(exchange, 401, "{\"message\":\"invalid publishable key\"}");
            return;
        }
        if (trialEnded) {
            send(exchange, 403, "{\"message\":\"trial ended\"}");
            return;
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String token = UUID.randomUUID().toString();
        tokens.put(token, request.get("device_id").getAsString());
        JsonObject response = new JsonObject();
        response.addProperty("access_token", token);
        response.addProperty("token_type", "bearer");
        send(exchange, 200, response.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The server's TLS context, holding the key pair of {@link #keyStore()}. */
    private static SSLContext createSslContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * A key pair and self-signed certificate for 127.0.0.1, made with the JDK's keytool once per
     * JVM: a server started in another Robolectric sandbox shares it, so the one trusted
     * certificate of HttpsURLConnection covers them all.
     */
    private static synchronized File keyStore() throws IOException {
        String made = System.getProperty("dranetec.stub.keystore");
        if (made != null) {
            return new File(made);
        }
        File store = File.createTempFile("dranetec-stub", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        System.setProperty("dranetec.stub.keystore", store.getPath());
        return store;
    }
}
