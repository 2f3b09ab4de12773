package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Wraps a BroadcastReceiver as an Observable; the receiver lives exactly as long as the
 * subscription.
 */
public final class RxBroadcastReceiver {

    // no instances
    private RxBroadcastReceiver() {
        throw new AssertionError("no instances");
    }

    /**
     * Creates an Observable of the intents received by a BroadcastReceiver registered on the given Context
     *
     * @param context      Context
     * @param intentFilter IntentFilter
     * @return Observable of received intents
     */
    public static Observable<Intent> create(@NonNull final Context context, @NonNull final IntentFilter intentFilter) {

        // Each subscriber registers its own receiver, so two subscriptions mean two registrations
        // on the context.
        return Observable.create(new Observable.OnSubscribe<Intent>() {
            @Override
            public void call(final Subscriber<? super Intent> subscriber) {

                //Create new broadcast receiver
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(final Context context, final Intent intent) {

                        // The stream never completes by itself; the subscriber must unsubscribe or
                        // the receiver stays registered.
                        subscriber.onNext(intent);
                    }
                };

                //Register it on the given context
                context.registerReceiver(receiver, intentFilter);

                //Unregister it when the subscriber unsubscribes
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {

                        // Runs on unsubscribe; unregistering is tied to this subscription, so it
                        // runs once per registration.
                        context.unregisterReceiver(receiver);
                    }
                }));
            }
        });
    }
}
