package rxobserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Lets only one thread call downstream at a time; events arriving meanwhile are queued for the
 * emitting thread to deliver.
 */
public final class SerializedRxObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    final boolean delayError;

    Disposable upstream;

    /**
     * emitting and queue are read and written only under this object's lock.
     */
    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked early checks see a terminal event; each is checked again under the
     * lock.
     */
    volatile boolean done;

    /**
     * Wraps the given observer without delaying errors.
     */
    public SerializedRxObserver(Observer<? super T> actual) {
        this(actual, false);
    }

    /**
     * Wraps the given observer.
     *
     * @param actual     the observer that receives the serialized events
     * @param delayError if true, an error arriving during emission is queued behind the pending events
     */
    public SerializedRxObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;

            // upstream is assigned before downstream.onSubscribe(this), so dispose() and isDisposed() work if downstream
            // calls them from there.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null value is never delivered: upstream is disposed and an error goes downstream
        // instead.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            // Set under the lock so concurrent calls queue instead of reaching downstream.
            emitting = true;
        }

        downstream.onNext(t);

        // Delivers whatever other threads queued during the call above.
        drainQueue();
    }

    /**
     * Takes the whole queue under the lock and replays it outside; emitting is cleared only when
     * the queue is found empty under the lock, so nothing queued in between is left. If q.accept
     * returns true, draining stops with emitting still set.
     */
    void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(final Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized (this) {
                boolean d = done;
                // A terminal event was already seen, so this error is only reported
                if (d) {
                    reportError = true;
                } else {
                    if (emitting) {
                        // Queue the error so the emitting thread delivers it
                        done = true;
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<>(4);
                            queue = q;
                        }
                        Object error = NotificationLite.error(t);
                        // With delayError the error enters through add, as values and completion do;
                        // otherwise through setFirst.
                        if (delayError) {
                            q.add(error);
                        } else {
                            q.setFirst(error);
                        }
                        return;
                    }
                    reportError = false;
                    done = true;
                    // Setting both makes every later onNext, onComplete or onError return before reaching
                    // downstream.
                    emitting = true;
                }
            }

            if (reportError) {
                RxJavaPlugins.onError(t);
                return;
            }

            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Completion arriving during emission is queued behind pending values.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // Both dispose() and isDisposed() forward to upstream, so onSubscribe() must have run first.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
