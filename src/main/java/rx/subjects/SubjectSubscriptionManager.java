package rx.subjects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.internal.operators.NotificationLite;
import rx.subscriptions.Subscriptions;

/**
 * Manages the subscriptions and terminal state of a Subject.
 * 
 * @param <T>
 *            the value type observed
 */
/* package */final class SubjectSubscriptionManager<T> extends
        AtomicReference<SubjectSubscriptionManager.State<T>> implements
        Observable.OnSubscribe<T> {
    private static final long serialVersionUID = 6035251036011671568L;
    /** Indicates if the subject is active. */
    boolean active = true;

    /** The latest value. */
    volatile Object latest;

    /** Action to run when a subscriber subscribes. */
    Action1<SubjectObserver<T>> onStart = Actions.empty();

    /** Action to run when a subscriber subscribes but the subject is already terminated. */
    Action1<SubjectObserver<T>> onTerminated = Actions.empty();

    /** Action to run when a subscriber got added. */
    Action1<SubjectObserver<T>> onAdded = Actions.empty();
    
    public SubjectSubscriptionManager() {
        // Starts not terminated and with no observers. State.EMPTY and State.TERMINATED are shared
        // instances, so states are compared by identity.
        super(State.EMPTY);
    }

    void setLatest(Object value) {
        this.latest = value;
    }
    
    Object getLatest() {
        return latest;
    }

    /**
     * The terminal notification is stored as latest before the state swap, so observers added
     * afterwards receive it through onTerminated. Only the first call returns the live observers;
     * later calls return an empty array.
     */
    SubjectObserver<T>[] terminate(Object terminalValue) {
        setLatest(terminalValue);
        active = false;
        
        State<T> current = get();
        if (current.terminated) {
            return State.EMPTY_OBSERVERS;
        }

        // getAndSet rather than set, so an add or remove racing with this call cannot be lost
        // between the read and the replacement.
        return getAndSet(State.TERMINATED).observers;
    }

    SubjectObserver<T>[] getObservers() {
        return get().observers;
    }

    @Override
    public void call(Subscriber<? super T> child) {
        SubjectObserver<T> bo = new SubjectObserver<T>(child);

        // The unsubscribe hook is attached before the observer is added, so an unsubscribe during
        // the add still leads to removal.
        removeOnUnsubscribe(child, bo);

        onStart.call(bo);
        
        // Checked again after adding. If the child unsubscribed in between, the hook may have run
        // before the observer was present, so it is removed here.
        if (!child.isUnsubscribed() && addObserver(bo)) {
            if (child.isUnsubscribed()) {
                removeObserver(bo);
            }
        }
    }

    void removeOnUnsubscribe(Subscriber<? super T> subscriber, final SubjectObserver<T> bo) {
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                removeObserver(bo);
            }
        }));
    }

    /**
     * Atomically tries adding the given observer to the subscribers
     * or runs the terminated action if the subject has been terminated already.
     * 
     * @param observer the observer to add
     * @return true if the observer was successfully added, false otherwise
     */
    boolean addObserver(SubjectObserver<T> observer) {
        // Copy-on-write compare-and-set loop that retries when another thread changed the state
        // first. onAdded runs only after a successful CAS and outside the loop, so it runs once
        // per add.
        State<T> current;
        for (;;) {
            current = get();

            if (current.terminated) {
                onTerminated.call(observer);
                return false;
            }
            State<T> next = current.add(observer);
            if (compareAndSet(current, next)) {
                break;
            }
        }
        onAdded.call(observer);
        return true;
    }

    /**
     * Nothing is removed once terminated, because the terminated state already holds no observers.
     * next == current means the observer was absent, so no CAS is attempted.
     */
    void removeObserver(SubjectObserver<T> observer) {
        State<T> current;
        for (;;) {
            current = get();
            if (current.terminated) {
                break;
            }
            State<T> next = current.remove(observer);
            if (next == current || compareAndSet(current, next)) {
                break;
            }
        }
    }

    /**
     * Sets the latest value and returns the current observers.
     * @param value the new latest value
     * @return the current observers
     */
    SubjectObserver<T>[] next(Object value) {
        // latest is written before the observer array is read. An observer added concurrently is
        // then either in the returned array or sees the new latest through onAdded.
        setLatest(value);
        return get().observers;
    }

    /**
     * Immutable snapshot. Arrays are never modified after construction, so readers iterate them
     * without locking.
     */
    protected static final class State<T> {
        final static SubjectObserver[] EMPTY_OBSERVERS = new SubjectObserver[0];

        final static State TERMINATED = new State(true, EMPTY_OBSERVERS);

        final static State EMPTY = new State(false, EMPTY_OBSERVERS);

        final boolean terminated;

        final SubjectObserver[] observers;

        public State(boolean terminated, SubjectObserver[] observers) {
            this.terminated = terminated;
            this.observers = observers;
        }

        /**
         * Copies into an array one longer with the new observer last, e.g. 2 entries become 3.
         * Duplicates are not checked.
         */
        public State add(SubjectObserver observer) {
            SubjectObserver[] full = observers;
            int len = full.length;
            SubjectObserver[] next = new SubjectObserver[len + 1];
            System.arraycopy(full, 0, next, 0, len);
            next[len] = observer;
            return new State(terminated, next);
        }

        /**
         * Drops every entry identical to the observer. Returns this when the observer is absent,
         * so callers detect "no change" by identity.
         */
        public State remove(SubjectObserver observer) {
            SubjectObserver[] full = observers;
            int len = full.length;
            if (len == 1 && full[0] == observer) {
                return EMPTY;
            }
            if (len == 0) {
                return this;
            }
            SubjectObserver[] next = new SubjectObserver[len - 1];
            int j = 0;
            for (int i = 0; i < len; i++) {
                SubjectObserver o = full[i];
                if (o != observer) {
                    // Reached when len - 1 non-matching entries are already copied and another
                    // remains. For example, removing x from [a,b,c] stops at c.
                    if (j == next.length) { // not found
                        return this;
                    }
                    next[j++] = o;
                }
            }
            // Every entry matched, e.g. [a,a] with a removed.
            if (j == 0) {
                return EMPTY;
            }
            // Trims when the observer occurred more than once. For example, removing a from
            // [a,b,a] fills 1 of 2 slots, giving [b].
            if (j < next.length) {
                SubjectObserver[] target = new SubjectObserver[j];
                System.arraycopy(next, 0, target, 0, j);
                next = target;
            }
            
            return new State(terminated, next);
        }
    }

    /**
     * Wraps one subscriber and orders the replayed first value before later values. pending,
     * emitting and queue are guarded by this.
     */
    protected static final class SubjectObserver<T> implements Observer<T> {
        /** The actual subscriber. */
        final Subscriber<? super T> subscriber;
        /** Indicate to caller of emitFirst() that it must emit. */
        boolean pending = true;
        boolean emitting;
        List<Object> queue;
        /** Was the fast path taken? */
        boolean started;
        /** Optional, checked but not owned by SubjectSubscriptionManager. */
        private volatile Object index;

        public SubjectObserver(Subscriber<? super T> actual) {
            this.subscriber = actual;
        }

        /**
         * Atomically emits the current latest value or indicates it should be emitted on
         * the fast path.
         * @param lastEmittedLink the latest value, may be null if there is none
         */
        void emitFirst(Object lastEmittedLink) {
            synchronized (this) {
                // Only the first call while pending does anything. A null latest just clears
                // pending, so later values go straight out.
                if (!pending || emitting) {
                    return;
                }
                pending = false;
                if (lastEmittedLink != null) {
                    emitting = true;
                }
            }
            
            if (lastEmittedLink != null) {
                drainQueue(null, lastEmittedLink);
            }
        }

        /**
         * Atomically emits the next value to the queue or directly
         * depending on the emitting state.
         * @param value the value to emit, may be null
         */
        void enqueueOrEmit(Object value) {
            // queue while the first value is still being emitted
            if (!started) {
                // While the first value is being replayed, later values are queued and drained in
                // order. Clearing pending stops a later emitFirst from replaying an older latest.
                synchronized (this) {
                    pending = false;
                    if (emitting) {
                        List<Object> q = queue;
                        if (q == null) {
                            q = new ArrayList<Object>();
                            queue = q;
                        }
                        q.add(value);
                        return;
                    }
                }
                // Set only after emitting was seen false. From then on, values are delivered
                // directly without taking the lock.
                started = true;
            }

            NotificationLite.accept(subscriber, value);
        }

        void emitValue(Object value) {
            if (value != null) {
                NotificationLite.accept(subscriber, value);
            }
        }
        
        /**
         * Emits the list, then the value once, then keeps taking the queue until it is empty.
         * emitting is cleared in the same locked block that sees the empty queue, so no queued
         * value is left behind.
         */
        void drainQueue(List<Object> list, Object value) {
            boolean once = true;
            boolean skipFinal = false;
            try {
                for (;;) {
                    if (list != null) {
                        for (Object v : list) {
                            emitValue(v);
                        }
                    }
                    if (once) {
                        once = false;
                        
                        emitValue(value);
                    }
                    
                    synchronized (this) {
                        list = queue;
                        queue = null;
                        if (list == null) {
                            emitting = false;
                            skipFinal = true;
                            break;
                        }
                    }
                }
            } finally {
                // Runs when emitting threw. emitting is cleared so the observer does not keep
                // queueing forever.
                if (!skipFinal) {
                    synchronized (this) {
                        emitting = false;
                    }
                }
            }
        }
        /**
         * Sets or returns the associated index object for the observer.
         * 
         * @param <I>
         *            the type of the index
         * @return the index object
         */
        @SuppressWarnings("unchecked")
        public <I> I index() {
            return (I) index;
        }

        /**
         * Sets or returns the associated index object for the observer.
         * @param index the index object, not owned by this observer
         */
        public void index(Object index) {
            this.index = index;
        }

        @Override
        public void onCompleted() {
            subscriber.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            subscriber.onError(e);
        }

        @Override
        public void onNext(T v) {
            subscriber.onNext(v);
        }
    }
}
