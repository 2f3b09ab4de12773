/*
 * Describes one request: its URL, HTTP method, JSON body, extra headers, success and error
 * listeners, and a retry counter used by NetworkManagerImpl. Static factories build the common
 * requests. Event uploads stamp each event object with the device id and a shared sdk-version
 * source object. The custom-event and device-registration factories also append the device id to
 * the URL, and the sync factory builds a GET with no body. Every factory except the sync one
 * returns null when the device id is null or the serialized payload has the wrong JSON shape.
 */
package com.dranetec.sdk.networking;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.CustomEvent;
import com.dranetec.sdk.models.DeviceInfo;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.HashMap;
import java.util.List;

public class RequestConfig {

    private final String TAG;
    private final String url;
    private final Response.Listener<JsonObject> mResponseListener;
    /**
     * Not final: NetworkManagerImpl swaps in a wrapping listener for authenticated sends and
     * restores the original before a retry.
     */
    private Response.ErrorListener mErrorListener;
    final int requestType;
    /**
     * Starts empty for each config. Senders fill it, for example with Authorization, and it is
     * copied into the request headers at send time.
     */
    final HashMap<String, String> headers;
    final JsonElement body;
    /**
     * Together with attempts, bounds the 401 retries in NetworkManagerImpl.execute.
     */
    final Integer maxAttempts = 2;
    Integer attempts = 0;

    RequestConfig(@NonNull final String TAG,
                  @NonNull final String url,
                  @NonNull final JsonElement body,
                  @NonNull final Response.Listener<JsonObject> listener,
                  @NonNull final Response.ErrorListener errorListener,
                  final int requestType) {
        this.TAG = TAG;
        this.url = url;
        mResponseListener = listener;
        mErrorListener = errorListener;
        this.requestType = requestType;
        this.headers = new HashMap<>();
        this.body = body;
    }

    public Object getRequestBody() {
        // Serialized again on each call with the shared Gson; HTTPClient sends the resulting
        // string, such as "[...]" for an event array.
        return StaticUtilsAdapter.getGson().toJson(this.body);
    }

    @GuardedBy("sEventsSourceGuard")
    private static JsonObject sEventsSource;
    private static final Object sEventsSourceGuard = new Object();

    @Nullable
    private static JsonArray addDeviceIdAndSdkVersion(
            String deviceId,
            @NonNull List<?> events,
            @NonNull String TAG
    ) {
        Gson gson = StaticUtilsAdapter.getGson();
        JsonElement jsonElement = gson.toJsonTree(events);
        // A result that is not a JSON array is logged and rejected with null.
        if (!(jsonElement instanceof JsonArray)) {
            HTLogger.e(TAG, "Invalid events argument, " +
                    "should be of list type but got: " + events);
            return null;
        }
        // A null device id gives null without a log entry, after the events have already been
        // serialized.
        if (deviceId == null) {
            return null;
        }
        JsonArray jsonArray = (JsonArray) jsonElement;
        // Non-object elements pass through unchanged. Each object gains "source" and "device_id":
        // with device id "d1", {"type":"x"} becomes {"type":"x","source":{"sdk_version":"Android
        // 3.5.0"},"device_id":"d1"}.
        for (JsonElement element : jsonArray) {
            if (element.isJsonObject()) {
                element.getAsJsonObject().add("source", getEventsSource());
                element.getAsJsonObject().addProperty("device_id", deviceId);
            }
        }
        return jsonArray;
    }

    @Nullable
    public static RequestConfig createRequestConfig(
            @NonNull final String TAG,
            @NonNull String url,
            String deviceId,
            @NonNull final List<Event> events,
            @NonNull final Response.Listener<JsonObject> listener,
            @NonNull final Response.ErrorListener errorListener)
    {
        JsonArray jsonArray = addDeviceIdAndSdkVersion(deviceId, events, TAG);
        if (jsonArray == null) {
            return null;
        }
        return new RequestConfig(TAG, url, jsonArray, listener, errorListener,
                Request.Method.POST);
    }

    @Nullable
    public static RequestConfig createPostCustomEventsRequest(
            @NonNull final String TAG,
            @NonNull String url,
            String deviceId,
            @NonNull final List<CustomEvent> events,
            @NonNull final Response.Listener<JsonObject> listener,
            @NonNull final Response.ErrorListener errorListener)
    {
        JsonArray jsonArray = addDeviceIdAndSdkVersion(deviceId, events, TAG);
        if (jsonArray == null) {
            return null;
        }
        // A slash is added only when missing: "api/events" and "api/events/" both become
        // "api/events/d1" for device id "d1".
        if (!url.endsWith("/")) {
            url += "/";
        }
        url += deviceId;
        return new RequestConfig(TAG, url, jsonArray,
                listener, errorListener, Request.Method.POST);
    }

    @Nullable
    public static RequestConfig createRegisterDeviceRequest(
            @NonNull final String TAG,
            @NonNull String url,
            String deviceId,
            @NonNull final DeviceInfo deviceInfo,
            @NonNull final Response.Listener<JsonObject> listener,
            @NonNull final Response.ErrorListener errorListener)
    {
        Gson gson = StaticUtilsAdapter.getGson();
        JsonElement jsonElement = gson.toJsonTree(deviceInfo);
        if (!(jsonElement instanceof JsonObject)) {
            HTLogger.e(TAG, "Invalid device info format");
            return null;
        }
        if (deviceId == null) {
            return null;
        }
        // No slash is added here, so the url needs its own trailing one: "api/devices/" with "d1"
        // gives "api/devices/d1".
        url = url + deviceId;
        HTLogger.d(TAG, "Device info url is " + url);
        ((JsonObject) jsonElement).addProperty("device_id", deviceId);
        // The device id also goes into the body, and the update is sent as a PATCH.
        return new RequestConfig(TAG, url, jsonElement,
                listener, errorListener, Request.Method.PATCH);
    }

    @Nullable
    public static RequestConfig createSyncDeviceRequest(
            @NonNull final String TAG,
            @NonNull String url,
            @NonNull final Response.Listener<JsonObject> listener,
            @NonNull final Response.ErrorListener errorListener
    )
    {
        // No body is built for this GET, and no device id is checked.
        return new RequestConfig(TAG, url, null, listener, errorListener, Request.Method.GET);
    }

    private static JsonObject getEventsSource() {
        if (sEventsSource == null) {
            synchronized (sEventsSourceGuard) {
                sEventsSource = new JsonObject();
                // The only property of the shared source object, the same for every event.
                sEventsSource.addProperty("sdk_version", "Android 3.5.0");
            }
        }
        return sEventsSource;
    }

    @NonNull
    public Response.Listener<JsonObject> getListener() {
        return mResponseListener;
    }

    @NonNull
    Response.ErrorListener getErrorListener() {
        return mErrorListener;
    }

    void setErrorListener(Response.ErrorListener errorListener) {
        // Replaces the listener that HTTPClient reads when the request is next enqueued.
        mErrorListener = errorListener;
    }

    public String getUrl() {
        return url;
    }

    public String getTAG() {
        return TAG;
    }
}
