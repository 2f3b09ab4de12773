/*
 * Drives activity detection through Google Play services. startService registers this object on
 * the default EventBus and requests two kinds of broadcast: enter/exit transitions and periodic
 * recognition, each routed to its own receiver through a PendingIntent. The receivers post events
 * back to the bus, where the two subscriber methods turn them into Event objects via the
 * EventFactory, attach step data from the StepsDataProvider, and forward them to the
 * CollectionPipeline. CoreSDKState is shared with the rest of the SDK and decides through
 * updateActivity whether an activity differs from the last one; unchanged activities are dropped.
 * The subscribers use the factory and steps provider that startService creates.
 */
package com.dranetec.sdk.service.activity;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.ActivityData;
import com.dranetec.sdk.models.Event;
import com.dranetec.sdk.models.EventData;
import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.models.StepsData;
import com.dranetec.sdk.service.HTService;
import com.dranetec.sdk.service.collection.CollectionPipeline;
import com.dranetec.sdk.service.recievers.StepsDataProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityServiceImpl implements HTService {
    private static final String TAG = ActivityServiceImpl.class.getSimpleName();

    /**
     * Activity types currently tracked.
     */
    private static final List<Integer> TRACKED_ACTIVITIES = Arrays.asList(
            DetectedActivity.IN_VEHICLE,
            DetectedActivity.ON_BICYCLE,
            DetectedActivity.ON_FOOT,
            DetectedActivity.RUNNING,
            DetectedActivity.STILL,
            DetectedActivity.WALKING
    );

    private final HTConfig config;
    private final Context context;
    private final CoreSDKState coreSDKState;

    private final CollectionPipeline collectionPipeline;

    /**
     * Guards startService against registering twice with the bus and the location client; it is
     * set only after both requests are issued and is cleared by stopService.
     */
    private Boolean isServiceRunning;

    /**
     * Created in startService and null before the first start; both subscriber methods call it
     * directly.
     */
    private EventFactory mEventFactory;

    /**
     * Created in startService and destroyed in stopService; the recognition handler checks it for
     * null and then passes null step data.
     */
    private StepsDataProvider mStepsDataProvider;

    public ActivityServiceImpl(Context context,
                               HTConfig config,
                               CollectionPipeline collectionPipeline,
                               CoreSDKState coreSDKState) {
        this.config = config;
        this.context = context;
        this.coreSDKState = coreSDKState;
        this.collectionPipeline = collectionPipeline;
        this.isServiceRunning = false;
    }

    @NonNull
    private ActivityTransitionRequest buildTransitionRequest() {
        final List<ActivityTransition> transitions = new ArrayList<>();
        try {
            for (final int activityType : TRACKED_ACTIVITIES) {
                transitions.add(new ActivityTransition.Builder()
                        .setActivityType(activityType)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
                transitions.add(new ActivityTransition.Builder()
                        .setActivityType(activityType)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
            }
        } catch (Exception e) {
            HTLogger.e(TAG, "Error creating transitions list " + e.toString());
            return new ActivityTransitionRequest(Collections.emptyList());
        }
        return new ActivityTransitionRequest(transitions);
    }

    @NonNull
    private static String extractActivityType(final EventData eventData) {
        if (!(eventData instanceof ActivityData)) {
            HTLogger.e(TAG, "Cannot extract activity from eventData");
            return "";
        }
        return ((ActivityData) eventData).value;
    }

    /**
     * Registration and removal both build the PendingIntent the same way, with request code 0 and
     * an explicit intent for the receiver class, so the system treats them as the same
     * PendingIntent and removal cancels the registration. FLAG_UPDATE_CURRENT reuses an existing
     * one, and FLAG_MUTABLE lets Play services fill in the result extras the receivers read.
     */
    private static PendingIntent getPendingIntentForReceiver(final Class<? extends BroadcastReceiver> receiverCls,
                                                             final Context context) {
        final Intent intent = new Intent(context, receiverCls);
        final PendingIntent activityTransitionIntent = PendingIntent.getBroadcast(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return activityTransitionIntent;
    }

    @Subscribe
    public void onActivityRecognitionResult(final ActivityRecognitionEvent achievedEvent) {
        final StepsData stepsData;
        if (mStepsDataProvider != null) {
            // The result timestamp is in milliseconds while the transition path passes
            // nanoseconds, so it is scaled by one million to match; for example 1,500 ms becomes
            // 1,500,000,000 ns.
            stepsData = mStepsDataProvider.getFineStepsChange(achievedEvent.result.getElapsedRealtimeMillis() * 1000000L);
        } else {
            stepsData = null;
        }
        final Event event = mEventFactory.getActivityEvent(achievedEvent.result, stepsData);
        // A null event means the factory rejected the result; periodic updates are then left
        // running so later results get another chance.
        if (event == null) {
            // Ignoring event since it didn't match our criteria
            HTLogger.i(TAG, "Ignoring recognized L0 activity " + achievedEvent.result.toString());
            return;
        }

        // cancel further activity requests
        ActivityRecognition.getClient(context)
                .removeActivityUpdates(
                        getPendingIntentForReceiver(
                                ActivityRecognitionBroadcastReceiver.class, context)
                );
        // Periodic updates have already been removed at this point, even if the activity turns out
        // unchanged, so after the first accepted result only transition broadcasts keep arriving
        // until requestActivityUpdates runs again.
        final String activityType = extractActivityType(event.data);
        // A false result from updateActivity marks the same activity as before, and the event is
        // dropped instead of being stored again.
        if (!coreSDKState.updateActivity(activityType)) {
            HTLogger.d(TAG, "Ignoring event for same activity " + activityType);
            return;
        }
        collectionPipeline.sendEvents(Collections.singletonList(event));
    }

    @Subscribe
    public void onActivityTransitionResult(final ActivityChangeEvent achievedEvent) {
        final Event event = mEventFactory.getActivityEvent(achievedEvent.transitionEvent,
                mStepsDataProvider.getFineStepsChange(achievedEvent.transitionEvent.getElapsedRealTimeNanos()));
        if (event != null) {
            final String activityType = extractActivityType(event.data);
            if (!coreSDKState.updateActivity(activityType)) {
                HTLogger.d(TAG, "Ignoring event for same activity " + activityType);
                return;
            }
            // The step counter is reset only when a changed activity is accepted, not for dropped
            // duplicates.
            if (mStepsDataProvider != null) {
                mStepsDataProvider.resetCounter();
            }
            collectionPipeline.sendEvents(Collections.singletonList(event));
        }
    }

    /**
     * Registers periodic recognition through the same PendingIntent that
     * onActivityRecognitionResult and stopService remove; the task listeners only log the outcome,
     * so a failure leaves the service running without periodic updates.
     */
    public void requestActivityUpdates() {
        final Task<Void> task = ActivityRecognition.getClient(context)
                .requestActivityUpdates(
                        10000L, // detection interval in ms
                        getPendingIntentForReceiver(ActivityRecognitionBroadcastReceiver.class, context));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HTLogger.v(TAG, "Recognized Activity request was sent successfully");
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        HTLogger.e(TAG, "Failed to create ActivityRecognition fetch request " + e.getMessage());
                    }
                });
    }

    @Override
    public void startService() {
        // we don't want to request another activity updates if we're already running
        if (isServiceRunning) return;

        mEventFactory = new EventFactory()
                .setConfidenceThreshold(70);

        // Registration comes before the location requests so that events posted by the receivers
        // once updates start find a subscriber.
        EventBus.getDefault().register(this);
        final ActivityTransitionRequest request = buildTransitionRequest();

        HTLogger.i(TAG, "Setting Task to request Activity Transition Updates: ");
        final Task<Void> task = ActivityRecognition.getClient(context)
                .requestActivityTransitionUpdates(request,
                        getPendingIntentForReceiver(TransitionBroadcastReceiver.class, context));

        task.addOnSuccessListener(
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        HTLogger.i(TAG, "Request Activity Transition Updates: Successfully");
                    }
                });
        task.addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        HTLogger.e(TAG, "Request Activity Transition Updates: Failure " + e.getMessage());
                    }
                });
        mStepsDataProvider = new StepsDataProvider(context);

        HTLogger.i(TAG, "started activity service");
        // The flag is set before requestActivityUpdates, and a failure of either request does not
        // clear it, because the task listeners only log.
        isServiceRunning = true;
        requestActivityUpdates();
    }

    @Override
    public void stopService() {
        HTLogger.i(TAG, "stopping activity service");
        isServiceRunning = false;
        ActivityRecognition.getClient(context)
                .removeActivityTransitionUpdates(
                        getPendingIntentForReceiver(TransitionBroadcastReceiver.class, context)
                );
        ActivityRecognition.getClient(context)
                .removeActivityUpdates(
                        getPendingIntentForReceiver(
                                ActivityRecognitionBroadcastReceiver.class, context)
                );
        EventBus.getDefault().unregister(this);
        if (mStepsDataProvider != null) {
            mStepsDataProvider.destroy();
        }
    }
}
