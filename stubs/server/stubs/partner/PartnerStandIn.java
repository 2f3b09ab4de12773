package stubs.partner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Small working replacement for the partner app's activity and download server (the connector's
 * Constants.ACTIVITY_URL and AppInstaller's APK_URL), on 127.0.0.1: GET
 * wall-service/community/{id}/activity answers {"activityCount": n}, the unread activities posted to
 * that community (a bearer token is required), and GET wall-service/sdk/noticeboard.apk serves the
 * partner app's package. The partner app itself is another program and is not rebuilt: the package
 * served is an archive without code, standing in for it. Replacements points the connector here
 * through the settings "nb.activity.url" and "nb.apk.url".
 */
public final class PartnerStandIn {

    private static final Pattern ACTIVITY = Pattern.compile("/wall-service/community/([^/]+)/activity");
    private static PartnerStandIn running;

    private final HttpServer server;
    /** Community id to its unread activities. */
    private final Map<String, Integer> unread = new ConcurrentHashMap<>();
    private final byte[] apk;

    private PartnerStandIn() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/stand-in.txt"));
            zip.write("Stand-in for the partner app's package tech.seltabex".getBytes(StandardCharsets.UTF_8));
        }
        apk = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized PartnerStandIn start() throws IOException {
        if (running == null) {
            running = new PartnerStandIn();
        }
        return running;
    }

    /** The activity URL template (%s: the community id), the value of "nb.activity.url". */
    public String activityUrl() {
        return url() + "wall-service/community/%s/activity";
    }

    /** The package's URL, the value of "nb.apk.url". */
    public String apkUrl() {
        return url() + "wall-service/sdk/noticeboard.apk";
    }

    /** Someone posts to the community: one more unread activity. */
    public static void post(String communityId) {
        running.unread.merge(communityId, 1, Integer::sum);
    }

    /** The bytes of the package served. */
    public static byte[] apk() {
        return running.apk.clone();
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher activity = ACTIVITY.matcher(path);
        byte[] body;
        int code = 200;
        if (exchange.getRequestMethod().equals("GET") && path.equals("/wall-service/sdk/noticeboard.apk")) {
            body = apk;
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else if (exchange.getRequestMethod().equals("GET") && activity.matches()) {
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() == "Bearer ".length()) {
                code = 401;
                body = "{\"message\":\"A bearer token is required\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = ("{\"activityCount\":" + unread.getOrDefault(activity.group(1), 0) + "}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            code = 404;
            body = "{\"message\":\"No such call\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
