/*
 * Queues custom events in the local database and uploads them in batches. Each sendEvent call runs
 * one Bolts chain: store the new event if any, read up to 50 stored events with their row ids,
 * POST them to the custom-events URL, delete exactly those rows on success, then log any failure.
 * Each step runs only after the previous one succeeds, so a failed upload leaves rows in place for
 * the next call to resend. The constructor calls sendEvent(null) so events left from earlier runs
 * are sent at once.
 */
package com.dranetec.sdk.models;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.networking.RequestConfig;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.persistence.database.DBHelper;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

public class CustomEventsProcessor {
    private static final String TAG = CustomEventsProcessor.class.getSimpleName();
    private final Context mContext;
    private final HTConfig mConfig;
    private final NetworkManagerImpl mNetworkManager;
    private final CoreSDKState coreSDKState;
    /**
     * Upper bound on events read per upload; each sendEvent call sends one batch, so larger
     * backlogs drain over several calls.
     */
    private static final int CUSTOM_EVENTS_BATCH_SIZE = 50;

    public CustomEventsProcessor(Context context,
                          NetworkManagerImpl networkManager,
                          HTConfig config) {
        mContext = context;
        mConfig = config;
        mNetworkManager = networkManager;
        coreSDKState = CoreSDKState.getInstance(new DataStore(context));
        sendEvent(null);
    }

    private Task<Pair<List<CustomEvent>, List<Integer>>> getFromDatabase() {
        final Pair<List<CustomEvent>, List<Integer>> data =
                DBHelper.getInstance(mContext).getSerializedCustomEventsData(CUSTOM_EVENTS_BATCH_SIZE);
        // An empty batch is turned into a ConcurrentModificationException, which the final step of
        // sendEvent treats as nothing to send and logs only at debug level.
        if (data !=null && !data.first.isEmpty()) {
            return Task.forResult(data);
        }
        return Task.forError(new ConcurrentModificationException("event isn't found in database"));
    }

    /**
     * Deletes by the row ids paired with the uploaded batch, so events stored while the request
     * was in flight are kept.
     */
    private Task<Void> removeSubmittedEventsFromStorage(List<Integer> idsArray) {
        HTLogger.d(TAG, "Removing custom events from db for ids " + idsArray);
        DBHelper.getInstance(mContext).deleteCustomEvents(idsArray);
        return Task.forResult(null);
    }

    private Task<List<Integer>> sendEventsToBackend(final Pair<List<CustomEvent>, List<Integer>> events) {
        final TaskCompletionSource<List<Integer>> submission = new TaskCompletionSource<>();

        RequestConfig config = RequestConfig.createPostCustomEventsRequest(TAG,
                mConfig.getTransmissionConfig().getCustomEventApiUrl(),
                coreSDKState.getDeviceId(),
                events.first,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        HTLogger.d(TAG, "onResponse");
                        // Passes on the ids read with this batch, so the delete step removes only
                        // rows that were actually sent.
                        submission.setResult(events.second);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HTLogger.d(TAG, "One time event (command) submission failed with code " +
                                ((error.networkResponse != null)
                                        ? error.networkResponse.statusCode : "null"));
                        submission.setError(new Exception("submission failed"));
                    }
                });

        // A null request config means the events could not be serialized; the chain then fails
        // without any network call and the rows remain stored.
        if (config != null) {
            mNetworkManager.execute(config);
            HTLogger.d(TAG, "Scheduled transmission for custom events " + events.first.toString());

            return submission.getTask();
        }
        else {
            return Task.forError(new IllegalArgumentException("Cannot serialize events"));
        }
    }

    /**
     * A null event, as passed by the constructor, stores nothing and still lets the chain go on to
     * flush what is already stored.
     */
    private Task<CustomEvent> writeEventToDatabase(@Nullable CustomEvent event) {
        if (event != null) {
            DBHelper.getInstance(mContext).addCustomEvent(event);
            return Task.forResult(event);
        }

        return Task.forResult(null);
    }

    /**
     * Wraps the map in a new event with a fresh id and timestamp, then runs the full
     * store-and-upload chain.
     */
    public void createEvent(@NonNull Map<String, Object> data) {
        CustomEvent event = new CustomEvent(data);
        sendEvent(event);
    }

    /**
     * Each onSuccessTask step is skipped once an earlier step fails, carrying the error through to
     * continueWith, which always runs and returns null.
     */
    void sendEvent(final CustomEvent event) {
        HTLogger.d(TAG, "sending custom event " + event);
        writeEventToDatabase(event)
                .onSuccessTask(new Continuation<CustomEvent, Task<Pair<List<CustomEvent>, List<Integer>>>>() {
                    @Override
                    public Task<Pair<List<CustomEvent>, List<Integer>>> then(Task<CustomEvent> task) {
                        return getFromDatabase();
                    }
                }).onSuccessTask(new Continuation<Pair<List<CustomEvent>, List<Integer>>, Task<List<Integer>>>() {
                    @Override
                    public Task<List<Integer>> then(Task<Pair<List<CustomEvent>, List<Integer>>> task) {
                        return sendEventsToBackend(task.getResult());
                    }
                }).onSuccessTask(new Continuation<List<Integer>, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<List<Integer>> task) {
                        HTLogger.d(TAG, "networking step succeeded. removing events from database");
                        return removeSubmittedEventsFromStorage(task.getResult());
                    }
                }).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        if (task.getError() != null) {

                            // Only VolleyError and ConcurrentModificationException get the milder
                            // log levels; the plain Exception set by a failed request and the
                            // IllegalArgumentException for unserializable events fall to the error
                            // branch.
                            if (task.getError() instanceof VolleyError || task.getError() instanceof ConcurrentModificationException) {
                                if (task.getError() instanceof VolleyError) {
                                    HTLogger.w(TAG, "Custom event submission failed with error " + task.getError().getLocalizedMessage());
                                } else {
                                    HTLogger.d(TAG, "No custom events found for submission");
                                }
                            } else {
                                HTLogger.e(TAG, "Cannot create custom event " + String.valueOf(event));
                            }
                        }

                        return null;
                    }
                });
    }
}
