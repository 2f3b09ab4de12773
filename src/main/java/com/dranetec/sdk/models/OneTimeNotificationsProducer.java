/*
 * Sends health events, such as permission changes and tracking pause or resume, to the backend
 * through a store-then-transmit chain of Bolts tasks. Each event is first written to the local
 * database. Then a batch of stored rows, up to the configured batchSize, is read and posted in one
 * request, and those rows are deleted only after a successful response. Rows whose submission
 * fails stay in the database and can go out in a later event's batch. Any failure in the chain
 * ends in a single logged warning.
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

import java.util.List;

public class OneTimeNotificationsProducer {

    private static final String TAG = "OneTimeNotificationsProducer";
    private final EventFactory mEventFactory;
    private final Context mContext;
    private final HTConfig mConfig;
    private final NetworkManagerImpl mNetworkManager;
    /**
     * Supplies the device id sent with each request.
     */
    private final CoreSDKState coreSDKState;

    public OneTimeNotificationsProducer(EventFactory eventFactory,
                                        Context context,
                                        NetworkManagerImpl networkManager,
                                        HTConfig htConfig) {
        this.mEventFactory = eventFactory;
        this.mContext = context;
        this.mConfig = htConfig;
        this.mNetworkManager = networkManager;
        this.coreSDKState = CoreSDKState.getInstance(new DataStore(context));
    }

    /**
     * Get a batch of stored events from DB
     * @param nextEvent event that was just stored (not used)
     * @return Task with events and their DB row ids
     */
    private Task<Pair<List<Event>, List<Integer>>> getFromDatabase(Event nextEvent) {
        // The batch is whatever getObjects returns for batchSize, so it can hold older unsent
        // events besides the one just written. The Pair carries the events and their matching row
        // ids.
        return Task.forResult(DBHelper.getInstance(mContext).getObjects(mConfig.getTransmissionConfig().batchSize));
    }

    /**
     * Remove events from persistent DB
     * @param ids ids of events (DB row ids, not event unique identifiers)
     * @return Task
     */
    private Task<Void> removeSubmittedEventsFromStorage(List<Integer> ids) {
        // Called only from an onSuccessTask step, so rows are removed only after the backend has
        // accepted them.
        DBHelper.getInstance(mContext).deleteObjects(ids);
        return Task.forResult(null);
    }

    private void sendEvent(final Event event) {
        // Order matters here. Writing before reading lets the new event join the batch, and
        // storing it first means it is kept if the request fails.
        writeEventToDatabase(event).
                continueWithTask(new Continuation<Event, Task<Pair<List<Event>, List<Integer>>>>() {
                    @Override
                    public Task<Pair<List<Event>, List<Integer>>> then(Task<Event> task) {
                        return getFromDatabase(task.getResult());
                    }
                }).
                continueWithTask(new Continuation<Pair<List<Event>, List<Integer>>, Task<List<Integer>>>() {
                    @Override
                    public Task<List<Integer>> then(final Task<Pair<List<Event>, List<Integer>>> task) {
                        return sendEventsToBackend(task.getResult());
                    }
                }).
                onSuccessTask(new Continuation<List<Integer>, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<List<Integer>> task) {
                        return removeSubmittedEventsFromStorage(task.getResult());
                    }
                }).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        Exception error = task.getError();
                        if (error != null) {
                            HTLogger.w(TAG, event.type + "submission failed with error " + error.getLocalizedMessage());
                        }
                        return null;
                    }
                });
    }

    private Task<List<Integer>> sendEventsToBackend(final Pair<List<Event>, List<Integer>> events) {
        // Bridges Volley's callbacks into a Bolts task that completes when the response or error
        // listener fires.
        final TaskCompletionSource<List<Integer>> submission = new TaskCompletionSource<>();
        @Nullable RequestConfig requestConfig = RequestConfig.createRequestConfig(
                TAG,
                mConfig.getTransmissionConfig().eventApiUrl,
                coreSDKState.getDeviceId(),
                events.first,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject jsonObject) {
                        // Completes with the row ids of exactly the events sent, so the delete
                        // does not touch rows added after this batch was read.
                        submission.setResult(events.second);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Logs the HTTP status code, or "null" when no response arrived, as
                        // happens on a timeout.
                        HTLogger.d(TAG, "One time event (command) submission failed with code " + (volleyError.networkResponse != null ? volleyError.networkResponse.statusCode : "null"));
                        submission.setError(new Exception("submission failed"));
                    }
                });
        // A null config means the events could not be turned into a request: the task fails at
        // once, nothing is sent and the rows stay stored.
        if (requestConfig == null) {
            return Task.forError(new IllegalArgumentException("Cannot serialize events"));
        }
        mNetworkManager.execute(requestConfig);
        HTLogger.d(TAG, "Scheduled transmission for L1 event " + events.first.toString());
        return submission.getTask();
    }

    /**
     * Save event into persistent DB
     * @param event event to store
     * @return Task with the stored event
     */
    private Task<Event> writeEventToDatabase(final Event event) {
        // Runs on the calling thread before any continuation starts.
        DBHelper.getInstance(mContext).addObject(event);
        return Task.forResult(event);
    }

    public void sendLocationPermissionEvent(@NonNull String value, @NonNull String hint) {
        HTLogger.d(TAG, "Received L0 permission event with value " + value + ", with hint " + hint);
        // Wraps the value and hint into a health event stamped with the current time.
        sendEvent(mEventFactory.getHealthEvent(value, hint));
    }

    public void sendTrackingPausedEvent(@Nullable String hint) {
        // Uses the package-private TRACKING_PAUSED value; hint may be null.
        sendEvent(mEventFactory.getHealthEvent(HealthData.TRACKING_PAUSED, hint ));
    }

    public void sendTrackingResumedEvent(@Nullable String hint) {
        sendEvent(mEventFactory.getHealthEvent(HealthData.TRACKING_RESUMED, hint));
    }
}
