/*
 * Fans out SDK tracking state changes to registered listeners and to the host app's own broadcast
 * receivers. The constructor registers the observer on the default EventBus and records each
 * receiver in the app's package that handles ACTION_TRACKING_ERROR. The @Subscribe methods then
 * turn error, start and stop events into notifyError, notifyTrackingStart and notifyTrackingStop.
 * Errors raised while no listener is registered are held and replayed to the next listener added.
 * A tracking start discards them.
 */
package com.dranetec.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dranetec.sdk.eventbus.TrackingErrorEvent;
import com.dranetec.sdk.eventbus.TrackingStartEvent;
import com.dranetec.sdk.eventbus.TrackingStopEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackingStateObserver {

    public interface OnTrackingStateChangeListener {
        /**
         * @param error – the tracking error that occurred
         */
        void onError(TrackingError error);

        /**
         * Occurs when location tracking starts
         */
        void onTrackingStart();

        /**
         * Occurs when location tracking stops
         */
        void onTrackingStop();
    }

    /**
     * Used both to find receivers at construction and as the action of each explicit error
     * broadcast, which carries an int "code" extra and a String "message" extra.
     */
    public static final String ACTION_TRACKING_ERROR = "com.dranetec.sdk.TRACKING_ERROR";

    /**
     * Iteration runs over a snapshot, so a listener that adds or removes listeners inside a
     * callback doesn't disturb the loop that is calling it. Adding the same listener twice keeps
     * one entry.
     */
    private final CopyOnWriteArraySet<OnTrackingStateChangeListener> listeners
            = new CopyOnWriteArraySet<>();

    /**
     * Guarded by synchronizing on the set itself. TrackingError defines no equals, so two separate
     * error objects with the same code are both kept.
     */
    private final Set<TrackingError> initializationErrorEvents = new HashSet<>();

    private final Context context;

    /**
     * Filled only in the constructor, so receivers that become resolvable later never get error
     * broadcasts from this instance.
     */
    private final List<ComponentName> registeredReceivers = new ArrayList<>();

    TrackingStateObserver(Context context) {
        this.context = context;
        EventBus eventBus = EventBus.getDefault();
        // Registration is what makes the @Subscribe methods below receive TrackingErrorEvent,
        // TrackingStartEvent and TrackingStopEvent.
        eventBus.register(this);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(
                new Intent(ACTION_TRACKING_ERROR),
                0
        );
        for(ResolveInfo resolveInfo : resolveInfos) {
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            // Receivers from other packages that declare the same action are skipped, so error
            // broadcasts go only to explicitly named components of this app.
            if (context.getPackageName().equals(packageName)) {
                registeredReceivers.add(
                        new ComponentName(
                                packageName,
                                resolveInfo.activityInfo.name
                        )
                );
            }
        }
    }

    /**
     * Method for registering public callbacks form {@link OnTrackingStateChangeListener}
     * You can register multiple listeners as well as remove them.<p>
     * Errors reported while no listener was registered are kept in cache and delivered
     * to the listener when it is registered.
     *
     * @param listener – class which implements
     *                 TrackingStateObserver.OnTrackingStateChangeListener
     */
    void addListener(OnTrackingStateChangeListener listener) {
        // A null listener is ignored, so it neither gets registered nor drains the cached errors.
        if (listener != null) {
            listeners.add(listener);
            // The listener is already in the set, so a concurrent notifyError no longer caches.
            // The lock makes the replay and the clear one step against any add. Example: two
            // cached errors, add listener A, and A gets both onError calls; a listener B added
            // later gets none.
            synchronized (initializationErrorEvents) {
                for (TrackingError event : initializationErrorEvents) {
                    listener.onError(event);
                }
                initializationErrorEvents.clear();
            }
        }
    }

    /**
     * Method for removing public callbacks form {@link OnTrackingStateChangeListener}
     *
     * @param listener TrackingStateObserver.OnTrackingStateChangeListener listener
     */
    void removeListener(OnTrackingStateChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Deprecated
    void notifyTrackingInitSuccess() {
        // Only listeners that are DraneTec.TrackingInitDelegateBackwardCompatibility get
        // onSuccess; every other listener is skipped.
        Iterator<OnTrackingStateChangeListener> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext()) {
            OnTrackingStateChangeListener listener = listenerIterator.next();
            if (listener instanceof DraneTec.TrackingInitDelegateBackwardCompatibility) {
                ((DraneTec.TrackingInitDelegateBackwardCompatibility) listener).onSuccess();
            }
        }
    }


    /**
     * Tracking error handling. All errors are listed in the {@link TrackingError} class
     *
     * @param event {@link TrackingErrorEvent}
     * @see TrackingStateObserver.OnTrackingStateChangeListener
     */
    @Subscribe
    public void onError(TrackingErrorEvent event) {
        // Removes the event if it was posted as sticky, so a subscriber registering later does not
        // receive the same error again.
        EventBus.getDefault().removeStickyEvent(event);
        notifyError(event.error);
    }

    /**
     * Tracking success start handling.
     *
     * @param event TrackingStartEvent
     */
    @Subscribe
    public void onStart(TrackingStartEvent event) {
        notifyTrackingStart();
    }

    /**
     * Tracking stop handling.
     *
     * @param event TrackingStopEvent
     */
    @Subscribe
    public void onStop(TrackingStopEvent event) {
        notifyTrackingStop();
    }

    void notifyTrackingStop() {
        for (OnTrackingStateChangeListener listener : listeners) {
            listener.onTrackingStop();
        }
    }

    void notifyError(TrackingError error) {
        synchronized (initializationErrorEvents) {
            // The error is cached only when no listener exists at this moment. It is still
            // broadcast below either way, and the listener loop then runs over an empty set.
            if (listeners.isEmpty()) {
                initializationErrorEvents.add(error);
            }
        }
        // One explicit broadcast goes to each receiver found at construction. An empty list sends
        // nothing.
        for (ComponentName componentName : registeredReceivers) {
            Intent intent = new Intent(ACTION_TRACKING_ERROR);
            intent.setComponent(componentName);
            intent.putExtra("code",error.code);
            intent.putExtra("message",error.message);
            context.sendBroadcast(intent);
        }
        for (OnTrackingStateChangeListener listener : listeners) {
            listener.onError(error);
        }
    }

    void notifyTrackingStart() {
        // Cached errors are dropped on a successful start, so a listener added afterward is not
        // told of failures from before the start.
        synchronized (initializationErrorEvents) {
            initializationErrorEvents.clear();
        }
        for (OnTrackingStateChangeListener listener : listeners) {
            listener.onTrackingStart();
        }
    }

}
