/*
 * Wraps a downstream subscriber and enforces two rules: onSubscribe happens once and request
 * amounts are positive. Otherwise upstream is cancelled and downstream gets an error. Requests
 * made before upstream arrives are held in requested and passed on when it is set. HalfSerializer
 * uses this AtomicInteger and errors to keep downstream signals from overlapping.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class StrictSubscriber<T> extends AtomicInteger
	implements FlowableSubscriber<T>, Subscription {

	final Subscriber<? super T> downstream;

	final AtomicThrowable errors;

	final AtomicLong requested;

	final AtomicReference<Subscription> upstream;

	final AtomicBoolean once;

	volatile boolean done;

	public StrictSubscriber(Subscriber<? super T> downstream) {
		this.downstream = downstream;
		this.errors = new AtomicThrowable();
		this.requested = new AtomicLong();
		this.upstream = new AtomicReference<Subscription>();
		this.once = new AtomicBoolean();
	}

	@Override
	public void onSubscribe(Subscription s) {
		if (once.compareAndSet(false, true)) {

			// Downstream gets this before upstream is set, so its request calls can come first;
			// requested is shared by SubscriptionHelper.deferredRequest and deferredSetOnce.
			downstream.onSubscribe(this);

			SubscriptionHelper.deferredSetOnce(upstream, requested, s);
		} else {
			// A second subscription is cancelled, the first upstream is cancelled too, and
			// downstream is told through onError.
			s.cancel();
			cancel();
			onError(new IllegalStateException("\u00A72.12 violated: onSubscribe must be called at most once"));
		}
	}

	@Override
	public void onNext(T t) {
		HalfSerializer.onNext(downstream, t, this, errors);
	}

	@Override
	public void onError(Throwable t) {
		// done is set before forwarding, so a cancel() after a terminal signal leaves upstream
		// alone.
		done = true;
		HalfSerializer.onError(downstream, t, this, errors);
	}

	@Override
	public void onComplete() {
		done = true;
		HalfSerializer.onComplete(downstream, this, errors);
	}

	@Override
	public void request(long n) {
		// For example, request(0) cancels upstream and ends downstream with an
		// IllegalArgumentException that names 0.
		if (n <= 0) {
			cancel();
			onError(new IllegalArgumentException("\u00A73.9 violated: positive request amount required but it was " + n));
		} else {
			SubscriptionHelper.deferredRequest(upstream, requested, n);
		}
	}

	@Override
	public void cancel() {
		if (!done) {
			SubscriptionHelper.cancel(upstream);
		}
	}
}
