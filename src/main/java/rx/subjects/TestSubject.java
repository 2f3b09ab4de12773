/*
 * Delivers each onNext, onError and onCompleted call through one worker of a TestScheduler, so
 * nothing reaches subscribers until that scheduler's virtual clock is advanced past the given
 * delay in milliseconds. A SubjectSubscriptionManager serves as both the OnSubscribe and the
 * shared state: the scheduled emit methods read its current observer array, and terminal events
 * swap that array for the terminated state. Subscribers that arrive late are handed the recorded
 * latest value through the onTerminated and onAdded hooks.
 */
package rx.subjects;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.internal.operators.NotificationLite;
import rx.schedulers.TestScheduler;

/**
 * Subject whose notifications are scheduled on a worker of a TestScheduler,
 * optionally delayed by a number of milliseconds.
 */
public final class TestSubject<T> extends Subject<T, T> {

    private final Scheduler.Worker innerScheduler;
    private final SubjectSubscriptionManager<T> state;

    public static <T> TestSubject<T> create(final TestScheduler scheduler) {
        SubjectSubscriptionManager<T> state = new SubjectSubscriptionManager<T>();
        // A final copy of the manager, so the anonymous Action1 below can read its latest value.
        final SubjectSubscriptionManager<T> _state = state;
        // when we are subscribed to we'll emit the last value or terminal event
        state.onTerminated = state.onAdded = new Action1<SubjectSubscriptionManager.SubjectObserver<T>>() {

            @Override
            public void call(SubjectSubscriptionManager.SubjectObserver<T> o) {
                // In this class the latest value is only written by terminate, so a subscriber
                // added after a completion or error receives that terminal notification here;
                // before that it is null, and emitFirst only clears pending.
                o.emitFirst(_state.getLatest());
            }
        };

        // The same manager goes in twice: once as the OnSubscribe that handles subscribe calls,
        // and once as the state the emit methods read.
        return new TestSubject<T>(state, state, scheduler);
    }

    protected TestSubject(OnSubscribe<T> onSubscribe, SubjectSubscriptionManager<T> state, TestScheduler scheduler) {
        super(onSubscribe);
        this.state = state;
        // One worker per subject, so every scheduled notification from this subject shares a
        // single queue on the TestScheduler.
        this.innerScheduler = scheduler.createWorker();
    }

    @Override
    public boolean hasObservers() {
        return state.getObservers().length > 0;
    }

    @Override
    public void onCompleted() {
        onCompleted(0L);
    }

    /**
     * delayTime is virtual time. For example, onCompleted(100) fires only after the TestScheduler
     * has been advanced by at least 100 ms.
     */
    public void onCompleted(long delayTime) {
        innerScheduler.schedule(new Action0() {
            @Override
            public void call() {
                emitCompleted();
            }
        }, delayTime, TimeUnit.MILLISECONDS);
    }

    void emitCompleted() {
        // active becomes false on the first terminate, so a later completion or error is dropped
        // here; terminate returns the observers present at that moment.
        if (state.active) {
            SubjectSubscriptionManager.SubjectObserver<T>[] os = state.terminate(NotificationLite.completed());
            for (SubjectSubscriptionManager.SubjectObserver<T> o : os) {
                o.onCompleted();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e, 0L);
    }

    public void onError(final Throwable e, long delayTime) {
        innerScheduler.schedule(new Action0() {
            @Override
            public void call() {
                emitError(e);
            }
        }, delayTime, TimeUnit.MILLISECONDS);
    }

    void emitError(Throwable e) {
        if (state.active) {
            SubjectSubscriptionManager.SubjectObserver<T>[] os = state.terminate(NotificationLite.error(e));
            for (SubjectSubscriptionManager.SubjectObserver<T> o : os) {
                o.onError(e);
            }
        }
    }

    @Override
    public void onNext(T v) {
        onNext(v, 0L);
    }

    public void onNext(final T v, long delayTime) {
        innerScheduler.schedule(new Action0() {

            @Override
            public void call() {
                emitNext(v);
            }
        }, delayTime, TimeUnit.MILLISECONDS);
    }

    void emitNext(T v) {
        // The observer array is read when the action runs, not when onNext was called, so
        // subscribers added in between still receive v; v is not recorded as the latest value.
        SubjectSubscriptionManager.SubjectObserver<T>[] os = state.getObservers();
        for (SubjectSubscriptionManager.SubjectObserver<T> o : os) {
            o.onNext(v);
        }
    }

}
