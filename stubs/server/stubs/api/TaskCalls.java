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

/**
 * Stands in for the server's calls of the rider's day (part of the API server replacement, see
 * ApiServer): the day's tasks (trip/tasks), starting the trip with its odometer reading, closing
 * the day's tasks (tasks) and creating a task of another kind (natr). The state is the signed-in
 * account's "tasks" in stubs/data/api-seed.json (the Leads shape: trip, trips, consignments, leads,
 * rtoConsignments, rtoDrsBO, nonAtlasTaskRunsheetBOS), seeded from stubs/data/tasks-seed.json for the
 * users it names, which the other calls change too, so each task comes back with its current
 * status.
 */
public final class TaskCalls {

    private static ApiServer server;
    /** Partner id to its customers (stubs/data/leads-seed.json), for the tasks created. */
    private static JsonObject partnerCustomers;
    private static int createdTasks;

    private TaskCalls() {
    }

    static void register(ApiServer apiServer) {
        server = apiServer;
        JsonObject days = read("/tasks-seed.json");
        partnerCustomers = read("/leads-seed.json").getAsJsonObject("shipperCustomers");
        for (JsonElement user : server.seed.getAsJsonArray("users")) {
            JsonObject account = user.getAsJsonObject();
            String username = ApiServer.string(account, "username");
            if (days.has(username)) {
                account.add("tasks", days.get(username));
            }
        }
        server.route("GET /b2b/v1/trip/tasks", TaskCalls::tripTasks);
        server.route("POST /b2b/v1/trip/start", TaskCalls::startTrip);
        server.route("POST /b2b/v1/tasks", TaskCalls::endTasks);
        server.route("POST /b2b/v1/natr/?", TaskCalls::createTask);
    }

    private static JsonObject read(String resource) {
        try (InputStream in = TaskCalls.class.getResourceAsStream(resource);
             InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject day(ApiServer.Call call) {
        return call.session.account.getAsJsonObject("tasks");
    }

    /** The day's tasks as they stand, with the number of consignments they hold. */
    private static synchronized JsonObject tripTasks(ApiServer.Call call) {
        JsonObject day = day(call);
        JsonArray consignments = day.getAsJsonArray("consignments");
        day.addProperty("totalConsignments", consignments == null ? 0 : consignments.size());
        return ApiServer.ok(day);
    }

    /**
     * {odometerReading, odometerImageUrl, ...}: starts the day's open trip once, keeping the
     * reading; answered with the trip's id (ODMeterResponse).
     */
    private static synchronized JsonObject startTrip(ApiServer.Call call) {
        JsonObject trip = day(call).getAsJsonObject("trip");
        if (trip == null) {
            return ApiServer.envelope(400, "No trip is assigned to you today", null);
        }
        if (!"OPEN".equals(ApiServer.string(trip, "status"))) {
            return ApiServer.envelope(400, "The trip is already " + ApiServer.string(trip, "status").toLowerCase(), null);
        }
        if (reading(call) < 0) {
            return ApiServer.envelope(400, "Enter the odometer reading", null);
        }
        setStatus(call, trip, "STARTED");
        trip.add("startOdometerReading", call.body.get("odometerReading"));
        trip.add("startOdometerImageUrl", call.body.get("odometerImageUrl"));
        JsonObject response = new JsonObject();
        response.addProperty("tripId", ApiServer.string(trip, "id"));
        response.addProperty("updated", true);
        return ApiServer.ok(response);
    }

    /**
     * {tripId, odometerReading, cashCollected, ...}: closes the started trip; the closing reading
     * can't be below the starting one (TasksResponse with the trip).
     */
    private static synchronized JsonObject endTasks(ApiServer.Call call) {
        JsonObject trip = day(call).getAsJsonObject("trip");
        if (trip == null || !"STARTED".equals(ApiServer.string(trip, "status"))
                || !ApiServer.string(trip, "id").equals(ApiServer.string(call.body, "tripId"))) {
            return ApiServer.envelope(400, "This trip has not been started", null);
        }
        if (reading(call) < Double.parseDouble(ApiServer.string(trip, "startOdometerReading"))) {
            return ApiServer.envelope(400, "The closing reading is below the starting reading", null);
        }
        setStatus(call, trip, "COMPLETED");
        trip.add("endOdometerReading", call.body.get("odometerReading"));
        trip.add("cashCollected", call.body.get("cashCollected"));
        JsonObject reply = ApiServer.ok(new JsonObject());
        JsonObject userTrip = new JsonObject();
        userTrip.add("id", trip.get("id"));
        userTrip.add("status", trip.get("status"));
        reply.add("trip", userTrip);
        return reply;
    }

    /**
     * [{customerId, assignedCount, ...}]: each becomes an open task of the day
     * (nonAtlasTaskRunsheetBOS) for one of the partner's customers; unknown customers and counts
     * below one come back in failedRequests (SyncItemResponse).
     */
    private static synchronized JsonObject createTask(ApiServer.Call call) {
        JsonArray failed = new JsonArray();
        JsonArray tasks = day(call).getAsJsonArray("nonAtlasTaskRunsheetBOS");
        String partnerId = ApiServer.string(call.session.account.getAsJsonObject("user").getAsJsonObject("partner"), "id");
        for (JsonElement element : JsonParser.parseString(call.text).getAsJsonArray()) {
            JsonObject request = element.getAsJsonObject();
            JsonObject customer = null;
            JsonArray customers = partnerCustomers.getAsJsonArray(partnerId);
            for (int i = 0; customers != null && i < customers.size(); i++) {
                if (ApiServer.string(customers.get(i).getAsJsonObject(), "id").equals(ApiServer.string(request, "customerId"))) {
                    customer = customers.get(i).getAsJsonObject();
                }
            }
            int count;
            try {
                count = Integer.parseInt(ApiServer.string(request, "assignedCount"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (customer == null || count < 1) {
                JsonObject failure = new JsonObject();
                failure.add("request", request);
                failure.addProperty("reason", customer == null ? "Unknown customer" : "The count must be at least 1");
                failed.add(failure);
                continue;
            }
            String id = "NAT-" + ApiServer.userId(call) + "-" + (++createdTasks);
            JsonObject summary = new JsonObject();
            summary.addProperty("id", id + "-S");
            summary.addProperty("nonAtlasTaskRunsheetId", id);
            summary.addProperty("customerId", ApiServer.string(customer, "id"));
            summary.add("customerBO", customer.deepCopy());
            summary.addProperty("assignedCount", String.valueOf(count));
            summary.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            JsonArray summaries = new JsonArray();
            summaries.add(summary);
            JsonObject task = new JsonObject();
            task.addProperty("id", id);
            task.addProperty("status", "OPEN");
            task.add("summaries", summaries);
            tasks.add(task);
        }
        JsonObject response = new JsonObject();
        response.add("failedRequests", failed);
        return ApiServer.ok(response);
    }

    private static void setStatus(ApiServer.Call call, JsonObject trip, String status) {
        trip.addProperty("status", status);
        for (JsonElement other : day(call).getAsJsonArray("trips")) {
            if (ApiServer.string(other.getAsJsonObject(), "id").equals(ApiServer.string(trip, "id"))) {
                other.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    private static double reading(ApiServer.Call call) {
        try {
            return Double.parseDouble(ApiServer.string(call.body, "odometerReading").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
