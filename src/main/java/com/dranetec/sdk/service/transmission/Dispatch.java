/*
 * Joins upload requests into one delayed send task on the main looper and keeps at most one
 * request in flight, tracked by mSendingSince. A send asked for while a request is in flight is
 * remembered in mPending and run after that request succeeds. The constructor registers the
 * instance on the default EventBus; destroy unregisters it and drops any queued send.
 */
package com.dranetec.sdk.service.transmission;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.networking.RequestConfig;
import com.dranetec.sdk.persistence.database.DBHelper;
import com.dranetec.sdk.service.collection.EventsAvailableMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uploads stored events: on each EventsAvailableMsg, after the configured debounce (seconds),
 * sends the oldest batch to the events API and deletes it once the server accepts it; a full
 * batch is followed by the next one. Failed batches stay stored for the next message.
 */
public class Dispatch {

    private static final String TAG = Dispatch.class.getSimpleName();

    private final HTConfig mConfig;
    private final DBHelper mDbHelper;
    private final NetworkManagerImpl mNetworkManager;
    private final CoreSDKState mCoreSDKState;
    /**
     * Main looper, so sendBatch and its re-posts run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // A batch whose request never calls back (the auth step only logs some errors) stops
    // holding back the next one after this long.
    private static final long SEND_TIMEOUT_MILLIS = 120000L;
    /**
     * Elapsed-realtime ms when the current request started; 0 means no request is in flight.
     */
    private long mSendingSince;
    /**
     * Set when a send was skipped because a request was in flight; the next success then sends
     * again.
     */
    private boolean mPending;
    private final Runnable mSendTask = new Runnable() {
        @Override
        public void run() {
            sendBatch();
        }
    };

    public Dispatch(Context context, HTConfig config, DBHelper dbHelper,
                    NetworkManagerImpl networkManager, CoreSDKState coreSDKState) {
        mConfig = config;
        mDbHelper = dbHelper;
        mNetworkManager = networkManager;
        mCoreSDKState = coreSDKState;
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventsAvailable(EventsAvailableMsg msg) {
        // Removing first restarts the debounce, so a burst of messages gives one send after the
        // last; for example, debounce 5 with messages at 0 s and 3 s sends at 8 s.
        mHandler.removeCallbacks(mSendTask);
        mHandler.postDelayed(mSendTask, mConfig.dispatchConfig.debounce * 1000L);
    }

    private void sendBatch() {
        // For example, a request started at 10,000 ms makes a send at 50,000 ms wait, while a send
        // at 131,000 ms goes ahead.
        if (mSendingSince != 0 && SystemClock.elapsedRealtime() - mSendingSince < SEND_TIMEOUT_MILLIS) {
            mPending = true;
            return;
        }
        final Integer batchSize = mConfig.getTransmissionConfig().batchSize;
        final Pair<List<Event>, List<Integer>> batch = mDbHelper.getObjects(batchSize);
        // With nothing stored, no request is made and mSendingSince stays 0.
        if (batch.first.isEmpty()) {
            return;
        }
        RequestConfig requestConfig = RequestConfig.createRequestConfig(
                TAG,
                mConfig.getTransmissionConfig().eventApiUrl,
                mCoreSDKState.getDeviceId(),
                batch.first,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        HTLogger.d(TAG, "Sent " + batch.second.size() + " events");
                        // Deletes exactly the ids that were sent, so events stored while the
                        // request ran stay for the next batch.
                        mDbHelper.deleteObjects(batch.second);
                        mCoreSDKState.updateLastEventSentTimestamp();
                        mSendingSince = 0;
                        // A full batch means more rows may be waiting, so it sends again at once
                        // without the debounce; for example, batchSize 50 with 50 sent sends
                        // again, while 30 sent stops unless mPending is set.
                        if (batch.second.size() >= batchSize || mPending) {
                            mPending = false;
                            mHandler.post(mSendTask);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Clearing both flags leaves the failed rows stored; nothing here
                        // schedules a retry, so they wait for the next EventsAvailableMsg.
                        mSendingSince = 0;
                        mPending = false;
                        HTLogger.w(TAG, "Events submission failed with code "
                                + (error.networkResponse != null ? error.networkResponse.statusCode : "null"));
                    }
                });
        // mSendingSince is not yet set here, so this early return does not hold back later sends.
        if (requestConfig == null) {
            HTLogger.e(TAG, "Cannot serialize events");
            return;
        }
        // Set just before executing, so that the listeners can clear it when the request calls
        // back.
        mSendingSince = SystemClock.elapsedRealtime();
        mNetworkManager.execute(requestConfig);
    }

    public void destroy() {
        // Drops a pending debounced send so it does not run after teardown.
        mHandler.removeCallbacks(mSendTask);
        EventBus.getDefault().unregister(this);
    }
}
