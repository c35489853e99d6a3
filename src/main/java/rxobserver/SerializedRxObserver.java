package rxobserver;

import li0.k_2;

import ph0.q_2;

import sh0.b_2;

import wh0.c_2;

/**
 * Lets only one thread call downstream at a time; events arriving meanwhile are queued for the
 * emitting thread to deliver.
 */
public final class SerializedRxObserver<T> implements q_2<T>, b_2 {

    final q_2<? super T> downstream;
    final boolean delayError;

    b_2 upstream;

    /**
     * emitting and queue are read and written only under this object's lock.
     */
    boolean emitting;
    li0.a_2<Object> queue;

    /**
     * Volatile so the unlocked early checks see a terminal event; each is checked again under the
     * lock.
     */
    volatile boolean done;

    /**
     * Wraps the given observer without delaying errors.
     */
    public SerializedRxObserver(q_2<? super T> actual) {
        this(actual, false);
    }

    /**
     * Wraps the given observer.
     *
     * @param actual     the observer that receives the serialized events
     * @param delayError if true, an error arriving during emission is queued behind the pending events
     */
    public SerializedRxObserver(q_2<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void c(b_2 d) {
        if (c_2.l(upstream, d)) {
            this.upstream = d;

            // upstream is assigned before downstream.c(this), so b() and e() work if downstream
            // calls them from there.
            downstream.c(this);
        }
    }

    @Override
    public void f(T t) {
        if (done) {
            return;
        }
        // A null value is never delivered: upstream is disposed and an error goes downstream
        // instead.
        if (t == null) {
            upstream.b();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                li0.a_2<Object> q = queue;
                if (q == null) {
                    q = new li0.a_2<>(4);
                    queue = q;
                }
                q.c(k_2.m(t));
                return;
            }
            // Set under the lock so concurrent calls queue instead of reaching downstream.
            emitting = true;
        }

        downstream.f(t);

        // Delivers whatever other threads queued during the call above.
        drainQueue();
    }

    /**
     * Takes the whole queue under the lock and replays it outside; emitting is cleared only when
     * the queue is found empty under the lock, so nothing queued in between is left. If q.a
     * returns true, draining stops with emitting still set.
     */
    void drainQueue() {
        for (; ; ) {
            li0.a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.a(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(final Throwable t) {
        if (done) {
            oi0.a_2.q(t);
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
                        li0.a_2<Object> q = queue;
                        if (q == null) {
                            q = new li0.a_2<>(4);
                            queue = q;
                        }
                        Object error = k_2.e(t);
                        // With delayError the error enters through c, as values and completion do;
                        // otherwise through e.
                        if (delayError) {
                            q.c(error);
                        } else {
                            q.e(error);
                        }
                        return;
                    }
                    reportError = false;
                    done = true;
                    // Setting both makes every later f, a or onError return before reaching
                    // downstream.
                    emitting = true;
                }
            }

            if (reportError) {
                oi0.a_2.q(t);
                return;
            }

            downstream.onError(t);
        }
    }

    @Override
    public void a() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Completion arriving during emission is queued behind pending values.
            if (emitting) {
                li0.a_2<Object> q = queue;
                if (q == null) {
                    q = new li0.a_2<>(4);
                    queue = q;
                }
                q.c(k_2.d());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.a();
    }

    @Override
    public void b() {
        // Both b() and e() forward to upstream, so c() must have run first.
        upstream.b();
    }

    @Override
    public boolean e() {
        return upstream.e();
    }
}
