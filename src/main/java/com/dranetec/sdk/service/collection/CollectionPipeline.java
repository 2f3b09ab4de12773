/*
 * Stores collected events in the database and announces them on the default EventBus, unless the
 * device has been offline longer than a fixed buffering window. The constructor registers with the
 * bus and reads the current offline state from CoreSDKState. Connectivity change events then
 * recompute the deadline, and sendEvents checks it before any write.
 */
package com.dranetec.sdk.service.collection;

import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.persistence.database.DBHelper;
import com.dranetec.sdk.pipelines.Pipeline;
import com.dranetec.sdk.pipelines.PipelineCallback;
import com.dranetec.sdk.service.healthcheck.DeviceConnectionChangedEvent;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionPipeline implements Pipeline {


    private static final String TAG = CollectionPipeline.class.getSimpleName();
    private final DBHelper mDbHelper;
    private boolean mIsOffline;

    /**
     * Twelve hours in milliseconds; an offline period started at 1,000,000 ms gives a deadline of
     * 44,200,000 ms, after which incoming events are dropped.
     */
    private static final long OFFLINE_BUFFERING_TIMESPAN = TimeUnit.HOURS.toMillis(12);

    // By default we don't truncate offline events.
    private long mOfflineBufferDeadline = Long.MAX_VALUE;

    private final StaticUtilsAdapter mStaticUtilsAdapter;

    private final CoreSDKState mState;

    public CollectionPipeline(final DBHelper dbHelper,
                              final StaticUtilsAdapter staticUtilsAdapter,
                              final CoreSDKState state) {
        mDbHelper = dbHelper;
        mStaticUtilsAdapter = staticUtilsAdapter;
        EventBus.getDefault().register(this);
        mState = state;
        mIsOffline = state.isOffline();
        if (mIsOffline) {
            mOfflineBufferDeadline = mState.getOfflineStarted() + OFFLINE_BUFFERING_TIMESPAN;
        }
    }

    @Override
    public void executePipelineWithCompletionHandler(final PipelineCallback pipelineCallback) {
    }

    private void execute(final List<Event> events) {
        if (mIsOffline && mOfflineBufferDeadline < mStaticUtilsAdapter.getTime()) {
            HTLogger.d(TAG, "Not writing events due to disconnect");
            return;
        }

        for (final Event event : events) {
            mDbHelper.addObject(event);
        }

        HTLogger.i(TAG, "collection pipeline send task succeeded");

        // One EventsAvailableMsg is posted per call, after all events are written, and it is
        // posted even when the list is empty.
        EventBus.getDefault().post(new EventsAvailableMsg());
    }

    @Subscribe
    public void onDeviceConnectivityChanged(DeviceConnectionChangedEvent event) {
        mIsOffline = mState.isOffline();
        if (mIsOffline) {
            mOfflineBufferDeadline = mState.getOfflineStarted() + OFFLINE_BUFFERING_TIMESPAN;
        } else {
            // Going back online lifts the deadline, so events are stored again however long the
            // device was offline.
            mOfflineBufferDeadline = Long.MAX_VALUE;
        }
    }

    public void sendEvents(final List<Event> events) {
        execute(events);
    }
}
