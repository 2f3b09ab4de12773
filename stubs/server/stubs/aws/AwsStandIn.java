/*
 * Answers Cognito identity calls and path-style S3 object calls on a random loopback port,
 * accepting only the pools and buckets found by following the seed's "aws" object through its
 * nested "protoResponse" chain. Identities, issued keys, stored objects and open multipart uploads
 * are held in memory maps shared by all requests.
 */
package stubs.aws;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for Amazon Cognito Identity and Amazon S3, as the app's photo uploads use them
 * (utility/ImageUtils, sharedpref/ImageUploader, SingeImageUploader): a small working replacement
 * on 127.0.0.1. Cognito's GetId and GetCredentialsForIdentity (JSON over POST, X-Amz-Target) open
 * an identity in one of the identity pools that api-seed.json's "aws" names and issue it temporary
 * keys; S3 takes path-style object PUTs and multipart uploads into the seed's buckets, signed with
 * issued keys, keeps each object stored and serves it to unsigned GETs, the app's photo URLs.
 */
public final class AwsStandIn {

    private static AwsStandIn running;

    private final HttpServer server;
    private final Set<String> pools = new HashSet<>();
    private final Set<String> buckets = new HashSet<>();
    /** Identity id to its pool; access key to the session token issued with it. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** "bucket/key" to the object stored; upload id to its parts by number. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    private AwsStandIn(JsonObject aws) throws IOException {
        for (JsonObject account = aws; account != null; account = account.getAsJsonObject("protoResponse")) {
            pools.add(account.get("cognitoPoolId").getAsString());
            buckets.add(account.get("bucketName").getAsString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in once, with the pools and buckets of api-seed.json, and returns it. */
    public static synchronized AwsStandIn start() throws IOException {
        if (running == null) {
            InputStream in = AwsStandIn.class.getResourceAsStream("/api-seed.json");
            if (in == null) {
                throw new IOException("api-seed.json is not on the class path (stubs/data)");
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                running = new AwsStandIn(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("aws"));
            }
        }
        return running;
    }

    /** The endpoint the app's "atlas.aws.url" setting names. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The object stored under the bucket and key, or null. */
    public static byte[] object(String bucket, String key) {
        return running == null ? null : running.objects.get(bucket + "/" + key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        try {
            if (target != null) {
                cognito(exchange, target, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else {
                s3(exchange, body);
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "application/xml", error("InvalidRequest", String.valueOf(e.getMessage())));
        }
    }

    /** GetId {IdentityPoolId} and GetCredentialsForIdentity {IdentityId}. */
    private void cognito(HttpExchange exchange, String target, JsonObject request) throws IOException {
        JsonObject result = new JsonObject();
        if (target.endsWith(".GetId") && pools.contains(string(request, "IdentityPoolId"))) {
            String pool = string(request, "IdentityPoolId");
            String identity = pool.substring(0, pool.indexOf(':') + 1) + UUID.randomUUID();
            identities.put(identity, pool);
            result.addProperty("IdentityId", identity);
        } else if (target.endsWith(".GetCredentialsForIdentity") && identities.containsKey(string(request, "IdentityId"))) {
            String accessKey = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            String token = UUID.randomUUID().toString();
            keys.put(accessKey, token);
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", accessKey);
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", token);
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            result.addProperty("IdentityId", string(request, "IdentityId"));
            result.add("Credentials", credentials);
        } else {
            result.addProperty("__type", "ResourceNotFoundException");
            result.addProperty("message", "No such identity pool or identity");
            reply(exchange, 400, "application/x-amz-json-1.1", result.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        reply(exchange, 200, "application/x-amz-json-1.1", result.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Path-style /bucket/key: GET, PUT (or a part of an upload), POST ?uploads to start, POST ?uploadId= to complete. */
    private void s3(HttpExchange exchange, byte[] body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        int slash = path.indexOf('/', 1);
        String bucket = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        // Any stored object is served to an unsigned GET, unlike S3, where an object that is not
        // public needs a signed request.
        if (exchange.getRequestMethod().equals("GET") && objects.containsKey(bucket + "/" + key)) {
            // An object is read by its URL, unsigned, as the app shows an uploaded photo.
            reply(exchange, 200, "application/octet-stream", objects.get(bucket + "/" + key));
            return;
        }
        Matcher credential = Pattern.compile("Credential=([^/]+)/").matcher(header(exchange, "Authorization"));
        // Only the access key named in Authorization and the session token issued with it are
        // checked, and the signature is never verified, unlike S3, which rejects a request whose
        // signature does not match.
        if (!credential.find() || !header(exchange, "x-amz-security-token").equals(keys.get(credential.group(1)))) {
            reply(exchange, 403, "application/xml", error("AccessDenied", "The request is not signed with issued credentials"));
            return;
        }
        if (!buckets.contains(bucket) || key.isEmpty()) {
            reply(exchange, 404, "application/xml", error("NoSuchBucket", "No such bucket: " + bucket));
            return;
        }
        String method = exchange.getRequestMethod();
        // Chunk signatures are dropped without being checked, unlike S3, which verifies each
        // chunk's signature.
        byte[] data = header(exchange, "x-amz-content-sha256").startsWith("STREAMING-") ? unchunk(body) : body;
        String uploadId = parameter(query, "uploadId");
        if (method.equals("PUT") && uploadId == null) {
            objects.put(bucket + "/" + key, data);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            reply(exchange, 200, "application/xml", new byte[0]);
        } else if (method.equals("PUT") && uploads.containsKey(uploadId)) {
            uploads.get(uploadId).put(Integer.valueOf(parameter(query, "partNumber")), data);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            reply(exchange, 200, "application/xml", new byte[0]);
        } else if (method.equals("POST") && query.startsWith("uploads")) {
            String id = UUID.randomUUID().toString();
            uploads.put(id, new TreeMap<>());
            reply(exchange, 200, "application/xml", xml("InitiateMultipartUploadResult", "<Bucket>" + bucket + "</Bucket><Key>"
                    + key + "</Key><UploadId>" + id + "</UploadId>"));
        } else if (method.equals("POST") && uploads.containsKey(uploadId)) {
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            // The part list in the completion body is ignored and every stored part is joined in
            // part-number order, unlike S3, which assembles only the parts the request lists.
            for (byte[] part : uploads.remove(uploadId).values()) {
                whole.write(part);
            }
            objects.put(bucket + "/" + key, whole.toByteArray());
            // The ETag is the MD5 of the whole object with a fixed "-1" suffix, whatever the
            // number of parts, unlike S3, which uses a digest of the parts' digests followed by
            // the part count.
            reply(exchange, 200, "application/xml", xml("CompleteMultipartUploadResult", "<Bucket>" + bucket + "</Bucket><Key>"
                    + key + "</Key><ETag>\"" + md5(whole.toByteArray()) + "-1\"</ETag>"));
        } else if (method.equals("DELETE") && uploadId != null) {
            uploads.remove(uploadId);
            reply(exchange, 204, "application/xml", new byte[0]);
        } else {
            // A signed GET of a key that has no stored object also lands here as NoSuchUpload,
            // unlike S3, which answers NoSuchKey.
            reply(exchange, 404, "application/xml", error("NoSuchUpload", "No such upload"));
        }
    }

    /** The payload of an aws-chunked body: "hex-size;chunk-signature=..\r\n" + data + "\r\n", repeated. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (body[lineEnd] != '\r') {
                lineEnd++;
            }
            String head = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0], 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String parameter(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static byte[] xml(String root, String content) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                + content + "</" + root + ">").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("x-amz-request-id", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
