/*
 * Wraps a downstream Subscriber so that onNext, onError and onComplete calls from several threads
 * reach it one at a time. The first thread to signal claims the emitting flag under the lock and
 * calls downstream directly. Threads that arrive meanwhile store their signal as a
 * NotificationLite entry in the shared queue, and the emitting thread replays that queue in
 * drainLoop before releasing the flag.
 */
package app.rx.serialized;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {

    final Subscriber<? super T> downstream;
    final boolean delayError;

    Subscription subscription;

    /**
     * True while one thread is inside a downstream call; guarded by this, and left true after a
     * terminal signal so that nothing more is emitted.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so that late signals can return early without taking the lock.
     */
    volatile boolean terminated;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a null or a second Subscription, so downstream receives onSubscribe
        // only once, with this wrapper as its Subscription.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.terminated) {
            return;
        }
        // A null item breaks the Reactive Streams rules, so upstream is cancelled and a
        // NullPointerException goes through onError, which serializes it like any other error.
        if (t == null) {
            this.subscription.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (this.terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // Another thread terminated between the unlocked check and taking the lock, so the
            // error can only go to the plugin handler.
            if (this.terminated) {
                reportError = true;
            } else if (this.emitting) {
                this.terminated = true;
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                Object err = NotificationLite.error(t);
                // delayError appends the error after the queued items; otherwise setFirst
                // overwrites the head slot, and because replay stops at the first terminal entry,
                // the error goes out ahead of the queued items, which are dropped.
                if (this.delayError) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }
                return;
            } else {
                this.terminated = true;
                this.emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> q = this.queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            this.terminated = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void request(long n) {
        this.subscription.request(n);
    }

    @Override
    public void cancel() {
        this.subscription.cancel();
    }

    void drainLoop() {
        AppendOnlyLinkedArrayList<Object> q;
        while (true) {
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // accept replays entries to downstream and returns true once it delivers a terminal
            // entry; emitting then stays true.
            if (q.accept(this.downstream)) {
                return;
            }
        }
    }
}
