package app.rx.internal;

import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

// Base for intermediate subscribers that forward to a downstream subscriber and
// can fuse with an upstream subscription that is also a queue.
public abstract class FuseableSubscriber<T, R> implements ConditionalSubscriber<T>, QueueSubscription<R> {

	protected final ConditionalSubscriber<? super R> downstream;

	protected Subscription upstream;
	protected QueueSubscription<T> queue;
	protected boolean done;
	protected int sourceMode;

	public FuseableSubscriber(ConditionalSubscriber<? super R> downstream) {
		this.downstream = downstream;
	}

	@Override
	public final void onSubscribe(final Subscription upstream) {
		// Nothing below runs unless SubscriptionHelper.validate accepts the new subscription against the one already
		// stored.
		if (SubscriptionHelper.validate(this.upstream, upstream)) {
			this.upstream = upstream;
			// Only an upstream that is also a queue is kept here; otherwise queue stays null and
			// requestFusion returns 0.
			if (upstream instanceof QueueSubscription<?>) {
				this.queue = (QueueSubscription<T>) upstream;

			}
			// A subclass that returns false skips both handing this to downstream and onStart.
			if (beforeDownstream()) {
				downstream.onSubscribe(this);
				onStart();
			}
		}
	}

	protected void onStart() {
	}

	protected boolean beforeDownstream() {
		return true;
	}

	@Override
	public void onError(Throwable t) {
		// After the first terminal signal, a later error goes to RxJavaPlugins.onError, so downstream sees at
		// most one terminal event.
		if (done) {
			RxJavaPlugins.onError(t);
			return;
		}
		done = true;
		downstream.onError(t);
	}

	@Override
	public void onComplete() {
		if (done) {
			return;
		}
		done = true;
		downstream.onComplete();
	}

	@Override
	public final boolean offer(R elem) {
		// Nothing can be added through this queue view; offer always throws.
		throw new UnsupportedOperationException("Should not be called!");
	}

	/**
	 * Upstream is cancelled before the error is signalled, and onError still applies the done
	 * check.
	 */
	protected final void fail(Throwable ex) {
		Exceptions.throwIfFatal(ex);
		this.upstream.cancel();
		onError(ex);
	}

	// Fusion is only tried while bit 4 of the mode is clear; a non-zero result becomes the source mode.
	public final int requestFusion(int mode) {
		QueueFuseable<T> f = queue;
		if (f != null && (mode & 4) == 0) {
			int m = f.requestFusion(mode);
			if (m != 0) {
				sourceMode = m;
			}
			return m;
		}
		return 0;
	}

	@Override
	public void cancel() {
		upstream.cancel();
	}

	/**
	 * isEmpty and clear assume queue is set, which only happens when upstream was a queue.
	 */
	@Override
	public boolean isEmpty() {
		return queue.isEmpty();
	}

	@Override
	public void clear() {
		queue.clear();
	}

	@Override
	public void request(long n) {
		upstream.request(n);
	}

}
