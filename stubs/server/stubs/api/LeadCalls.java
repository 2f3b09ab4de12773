/*
 * Serves lead, customer, store and SKU-count replies from a bundled JSON seed, plus Place Details
 * replies from the seed's "places" map in place of Google's host.
 */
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the server's lead, customer and store calls (part of the API server replacement,
 * see ApiServer), and for the Google Places details host, which does not run here (the same
 * run-time setting points the app at this server for it): ad hoc customers and pickups, the
 * partner's shipper customers and their locations, creating a lead, store search and verify, and
 * the SKU count of a pickup (computemissingload). Seed: stubs/data/leads-seed.json. A created lead
 * joins the signed-in account's tasks (served by trip/tasks); a verified store keeps its address.
 */
final class LeadCalls {

    static JsonObject seed;
    /** Store id to the store as last verified. */
    static final Map<String, JsonObject> stores = new LinkedHashMap<>();
    /** AWB numbers received by ad hoc pickups. */
    static final Set<String> adhocAwbs = ConcurrentHashMap.newKeySet();

    private LeadCalls() {
    }

    static void register(ApiServer server) {
        try (InputStream in = LeadCalls.class.getResourceAsStream("/leads-seed.json");
             InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement store : seed.getAsJsonArray("stores")) {
            stores.put(ApiServer.string(store.getAsJsonObject(), "id"), store.getAsJsonObject().deepCopy());
        }
        server.route("GET /b2b/v1/customers", call -> list("customers", seed.get("customers")));
        server.route("GET /b2b/v1/partners/([^/]+)/shipper-customers-trimmed", LeadCalls::shipperCustomers);
        server.route("GET /b2b/v1/([^/]+)/([^/]+)/location", LeadCalls::locations);
        server.route("POST /b2b/v1/leads/create", LeadCalls::createLead);
        server.route("POST /b2b/v1/syncAdhocPickup", LeadCalls::syncAdhocPickup);
        server.route("GET /b2b/v1/partner/([^/]+)/store", LeadCalls::storeSearch);
        server.route("POST /b2b/v1/store/verify", LeadCalls::verifyStore);
        server.route("GET /maps/api/place/details/json", LeadCalls::placeDetails);
        server.route("POST /b2b/v1/leads/computemissingload", LeadCalls::computeMissingLoad);
    }

    private static JsonObject list(String name, JsonElement items) {
        JsonObject response = new JsonObject();
        response.add(name, items == null ? new JsonArray() : items);
        return ApiServer.ok(response);
    }

    private static String partnerId(ApiServer.Call call) {
        return ApiServer.string(call.session.account.getAsJsonObject("user").getAsJsonObject("partner"), "id");
    }

    /**
     * Returns the raw text after "name=" with no percent-decoding, where Google's Places service
     * decodes its query parameters, so an encoded place id does not match its seed key here.
     */
    private static String param(ApiServer.Call call, String name) {
        if (call.query != null) {
            for (String pair : call.query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String id) {
        if (items != null) {
            for (JsonElement item : items) {
                if (ApiServer.string(item.getAsJsonObject(), "id").equals(id)) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The partner's shipper customers; only the rider's own partner. */
    private static JsonObject shipperCustomers(ApiServer.Call call) {
        if (!partnerId(call).equals(call.path.group(1))) {
            return ApiServer.envelope(403, "Not your partner", null);
        }
        return list("customers", seed.getAsJsonObject("shipperCustomers").get(call.path.group(1)));
    }

    /** The pickup locations of one of the partner's shipper customers. */
    private static JsonObject locations(ApiServer.Call call) {
        if (!partnerId(call).equals(call.path.group(1))) {
            return ApiServer.envelope(403, "Not your partner", null);
        }
        return list("locations", seed.getAsJsonObject("locations").get(call.path.group(2)));
    }

    /**
     * {customerId, pickupLocationId, count, ...}: a shipper customer of the rider's partner, one of
     * its locations and a positive count; the lead joins the rider's tasks.
     */
    private static JsonObject createLead(ApiServer.Call call) {
        JsonObject customer = find(seed.getAsJsonObject("shipperCustomers").getAsJsonArray(partnerId(call)),
                ApiServer.string(call.body, "customerId"));
        if (customer == null) {
            return ApiServer.envelope(400, "Unknown customer", null);
        }
        JsonObject location = find(seed.getAsJsonObject("locations").getAsJsonArray(ApiServer.string(customer, "id")),
                ApiServer.string(call.body, "pickupLocationId"));
        if (location == null) {
            return ApiServer.envelope(400, "The location is not the customer's", null);
        }
        int count;
        try {
            count = Integer.parseInt(ApiServer.string(call.body, "count"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            return ApiServer.envelope(400, "Enter the number of shipments", null);
        }
        JsonArray leads = call.session.account.getAsJsonObject("tasks").getAsJsonArray("leads");
        JsonObject lead = new JsonObject();
        lead.addProperty("id", ApiServer.userId(call) + "-" + (leads.size() + 1));
        lead.addProperty("code", "LD" + ApiServer.userId(call) + (leads.size() + 1));
        lead.add("customer", customer);
        lead.add("pickupLocation", location);
        lead.addProperty("totalCount", count);
        lead.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        leads.add(lead);
        return ApiServer.ok(lead);
    }

    /** {customerId, awbNumbers}: an ad hoc customer and AWBs not picked up before. */
    private static JsonObject syncAdhocPickup(ApiServer.Call call) {
        if (find(seed.getAsJsonArray("customers"), ApiServer.string(call.body, "customerId")) == null) {
            return ApiServer.envelope(400, "Unknown customer", null);
        }
        JsonArray awbs = call.body.getAsJsonArray("awbNumbers");
        if (awbs == null || awbs.size() == 0) {
            return ApiServer.envelope(400, "No AWB number", null);
        }
        for (JsonElement awb : awbs) {
            if (adhocAwbs.contains(awb.getAsString())) {
                return ApiServer.envelope(400, "Already picked up: " + awb.getAsString(), null);
            }
        }
        for (JsonElement awb : awbs) {
            adhocAwbs.add(awb.getAsString());
        }
        return ApiServer.envelope(200, awbs.size() + " shipments picked up", null);
    }

    /** ?name= (part of the name) or ?storeCode= (the whole code): the partner's matching stores. */
    private static JsonObject storeSearch(ApiServer.Call call) {
        if (!partnerId(call).equals(call.path.group(1))) {
            return ApiServer.envelope(403, "Not your partner", null);
        }
        String name = param(call, "name");
        String code = param(call, "storeCode");
        JsonArray found = new JsonArray();
        synchronized (stores) {
            for (JsonObject store : stores.values()) {
                boolean match = name != null ? ApiServer.string(store, "name").toLowerCase().contains(name.toLowerCase())
                        : code != null && ApiServer.string(store, "storeCode").equalsIgnoreCase(code);
                if (match && ApiServer.string(store, "partnerId").equals(call.path.group(1))) {
                    found.add(store);
                }
            }
        }
        return list("storeBOS", found);
    }

    /** {storeId, address, latitude, longitude, ...}: the partner's store takes the address and is verified. */
    private static JsonObject verifyStore(ApiServer.Call call) {
        synchronized (stores) {
            JsonObject store = stores.get(ApiServer.string(call.body, "storeId"));
            if (store == null || !ApiServer.string(store, "partnerId").equals(partnerId(call))) {
                return ApiServer.envelope(400, "Unknown store", null);
            }
            if (ApiServer.string(call.body, "address").isEmpty() || !call.body.has("latitude") || !call.body.has("longitude")) {
                return ApiServer.envelope(400, "Set the store's location", null);
            }
            store.addProperty("address", ApiServer.string(call.body, "address"));
            store.add("latitude", call.body.get("latitude"));
            store.add("longitude", call.body.get("longitude"));
            store.addProperty("isVerified", true);
        }
        return ApiServer.envelope(200, "Store verified", null);
    }

    /** ?placeid=: the place's address and position, in the Places reply's own form. */
    private static JsonObject placeDetails(ApiServer.Call call) {
        JsonObject reply = new JsonObject();
        // Reads only placeid and ignores any key parameter; Google's Place Details refuses a
        // request without a valid key with REQUEST_DENIED. With no placeid at all, the lookup is
        // for the key "null", which gives NOT_FOUND unless the seed has that entry, where Google
        // answers INVALID_REQUEST.
        JsonObject place = seed.getAsJsonObject("places").getAsJsonObject(String.valueOf(param(call, "placeid")));
        if (place == null) {
            reply.addProperty("status", "NOT_FOUND");
            return reply;
        }
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        // The result holds only formatted_address and geometry.location, and the reply has no
        // html_attributions, whereas Google's Place Details reply carries those and many more
        // fields.
        JsonObject result = new JsonObject();
        result.add("formatted_address", place.get("formatted_address"));
        result.add("geometry", geometry);
        reply.addProperty("status", "OK");
        reply.add("result", result);
        return reply;
    }

    /**
     * {leadId, items:[{code, count}]}: per SKU of the rider's lead, what is picked up (up to the
     * ordered quantity) and what goes back (counted above it).
     */
    private static JsonObject computeMissingLoad(ApiServer.Call call) {
        JsonObject lead = find(call.session.account.getAsJsonObject("tasks").getAsJsonArray("leads"),
                ApiServer.string(call.body, "leadId"));
        if (lead == null || !lead.has("shipments")) {
            return ApiServer.envelope(404, "Unknown lead", null);
        }
        Map<String, Integer> counted = new LinkedHashMap<>();
        for (JsonElement item : call.body.getAsJsonArray("items")) {
            counted.merge(ApiServer.string(item.getAsJsonObject(), "code"), item.getAsJsonObject().get("count").getAsInt(), Integer::sum);
        }
        Map<String, JsonObject> ordered = new LinkedHashMap<>();
        for (JsonElement shipment : lead.getAsJsonArray("shipments")) {
            for (JsonElement element : shipment.getAsJsonObject().getAsJsonArray("shipmentItems")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject sku = ordered.computeIfAbsent(ApiServer.string(item, "code"), code -> {
                    JsonObject line = item.deepCopy();
                    line.addProperty("count", 0);
                    return line;
                });
                sku.addProperty("count", sku.get("count").getAsInt() + item.get("count").getAsInt());
            }
        }
        JsonArray kept = new JsonArray();
        JsonArray returned = new JsonArray();
        for (JsonObject sku : ordered.values()) {
            int quantity = sku.get("count").getAsInt();
            int count = counted.getOrDefault(ApiServer.string(sku, "code"), 0);
            addLine(kept, sku, Math.min(count, quantity));
            addLine(returned, sku, count - quantity);
        }
        JsonObject response = new JsonObject();
        response.add("toBePendingConsignment", new JsonArray());
        response.add("toBePickedupConsignment", new JsonArray());
        response.add("shipmentItemToBeKept", kept);
        response.add("shipmentItemTobeReturn", returned);
        return ApiServer.ok(response);
    }

    private static void addLine(JsonArray lines, JsonObject sku, int count) {
        if (count > 0) {
            JsonObject line = sku.deepCopy();
            line.addProperty("count", count);
            lines.add(line);
        }
    }
}
