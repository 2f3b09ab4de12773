package stubs.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Plain stand-in for the payment gateway behind com.cashfree.epos_sdk (its "eposapi" server, a
 * billing service that is not rebuilt), on 127.0.0.1; the SDK's BaseApi reads its URL from the
 * setting "epos.base.url". It creates orders (POST eposapi/v1/payment/qr: an order id, a QR image
 * of the order's link, a transaction id and a jwt; POST eposapi/v1/payment/link: the link), answers
 * every status check (GET eposapi/v1/orders/{id}/status) unpaid ("PENDING"), and drops an order on
 * POST eposapi/v1/orders/{id}/status/drop with its jwt. Only a test's own call to {@link #pay} or
 * {@link #fail} settles an order.
 */
public final class GatewayStandIn {

    private static final Pattern STATUS = Pattern.compile("/eposapi/v1/orders/([^/]+)/status(/drop)?");
    private static GatewayStandIn running;

    private final HttpServer server;
    private final AtomicInteger next = new AtomicInteger(1000);
    /** eposOrderId to the order: its request, ids, jwt and txStatus. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    private GatewayStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static synchronized GatewayStandIn start() throws IOException {
        if (running == null) {
            running = new GatewayStandIn();
        }
        return running;
    }

    /** The base URL the SDK prefixes its paths with. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A test's own call: the customer paid the order. */
    public static void pay(String eposOrderId) {
        settle(eposOrderId, "SUCCESS", "Payment received");
    }

    /** A test's own call: the customer's payment of the order failed. */
    public static void fail(String eposOrderId) {
        settle(eposOrderId, "FAILURE", "Payment failed at the bank");
    }

    /** The order's txStatus as the gateway holds it. */
    public static String status(String eposOrderId) {
        return running.orders.get(eposOrderId).get("txStatus").getAsString();
    }

    private static void settle(String eposOrderId, String txStatus, String txMsg) {
        JsonObject order = running.orders.get(eposOrderId);
        order.addProperty("txStatus", txStatus);
        order.addProperty("txMsg", txMsg);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject reply;
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String appId = exchange.getRequestHeaders().getFirst("appId");
        String token = exchange.getRequestHeaders().getFirst("token");
        Matcher status = STATUS.matcher(path);
        if (isEmpty(appId) || isEmpty(token)) {
            code = 401;
            reply = message("appId and token headers are required");
        } else if (path.equals("/eposapi/v1/payment/qr") || path.equals("/eposapi/v1/payment/link")) {
            reply = create(request, path.endsWith("qr"));
        } else if (status.matches() && orders.containsKey(status.group(1))) {
            JsonObject order = orders.get(status.group(1));
            if (status.group(2) == null) {
                reply = statusOf(order);
            } else if (order.get("jwtToken").getAsString().equals(token)) {
                order.addProperty("txStatus", "CANCELLED");
                reply = statusOf(order);
            } else {
                code = 403;
                reply = message("jwtToken does not match the order");
            }
        } else {
            code = 404;
            reply = message("No such order or call: " + path);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A new unpaid order for the request: a QR of its link, or the link to send to the customer. */
    private JsonObject create(JsonObject request, boolean qr) {
        String eposOrderId = "EPOS" + next.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", request.has("orderId") ? request.get("orderId").getAsString() : "");
        order.addProperty("orderAmount", request.has("orderAmount") ? request.get("orderAmount").getAsString() : "");
        order.addProperty("eposOrderId", eposOrderId);
        order.addProperty("transactionId", "TXN" + next.get());
        order.addProperty("jwtToken", UUID.randomUUID().toString());
        order.addProperty("txStatus", "PENDING");
        orders.put(eposOrderId, order);
        String link = url() + "pay/" + eposOrderId;
        JsonObject reply = new JsonObject();
        reply.addProperty("eposOrderId", eposOrderId);
        if (qr) {
            reply.addProperty("qr", "data:image/png;base64," + qrImage(link));
            reply.add("transactionId", order.get("transactionId"));
            reply.add("jwtToken", order.get("jwtToken"));
        } else {
            reply.addProperty("paymentLink", link);
        }
        return reply;
    }

    private static JsonObject statusOf(JsonObject order) {
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"orderId", "orderAmount", "eposOrderId", "transactionId", "txStatus", "txMsg"}) {
            if (order.has(key)) {
                reply.add(key, order.get(key));
            }
        }
        return reply;
    }

    /** The link as a QR code, a PNG in Base64. */
    private static String qrImage(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
