/*
 * Subscribes with four callbacks and holds the upstream subscription in itself. Cancelling,
 * disposing or any terminal signal marks it finished by storing SubscriptionHelper.CANCELLED,
 * after which onNext calls are ignored and a second onComplete does nothing.
 */
package app.rx.internal;

import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

/**
 * The held reference is the upstream subscription; once it equals SubscriptionHelper.CANCELLED, the subscriber
 * counts as finished.
 */
public final class LambdaSubscriber<T> extends AtomicReference<Subscription>
	implements FlowableSubscriber<T>, Subscription, Disposable {

	final Consumer<? super T> onNext;
	final Consumer<? super Throwable> onError;
	final Action onComplete;
	final Consumer<? super Subscription> onSubscribe;

	public LambdaSubscriber(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
							Action onComplete, Consumer<? super Subscription> onSubscribe) {
		this.onNext = onNext;
		this.onError = onError;
		this.onComplete = onComplete;
		this.onSubscribe = onSubscribe;
	}

	@Override
	public void onSubscribe(Subscription s) {
		// setOnce stores s only when no subscription is held yet; otherwise the onSubscribe
		// callback is not run.
		if (SubscriptionHelper.setOnce(this, s)) {
			try {
				onSubscribe.accept(this);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				// If the onSubscribe callback throws, s is cancelled and the error goes through
				// onError, which marks this subscriber finished.
				s.cancel();
				onError(e);
			}
		}
	}

	@Override
	public void onNext(T t) {
		if (!isDisposed()) {
			try {
				onNext.accept(t);
			} catch (Throwable throwable) {
				Exceptions.throwIfFatal(throwable);
				// Upstream is cancelled before the error is reported, so no further items are
				// requested after the onNext callback failed.
				this.get().cancel();
				this.onError(throwable);
			}
		}
	}

	@Override
	public void onError(Throwable throwable) {
		if (get() != SubscriptionHelper.CANCELLED) {
			// Marking it finished before calling the callback means any later terminal signal
			// skips the callbacks.
			lazySet(SubscriptionHelper.CANCELLED);
			try {
				onError.accept(throwable);
			} catch (Throwable throwable1) {
				Exceptions.throwIfFatal(throwable1);
				// The original error and the one thrown by the callback are reported to
				// RxJavaPlugins together.
				RxJavaPlugins.onError((new CompositeException(throwable,
					throwable1)));
			}
		} else {
			// An error arriving after the subscriber has finished cannot reach the callback and
			// goes to RxJavaPlugins instead.
			RxJavaPlugins.onError(throwable);
		}
	}

	@Override
	public void onComplete() {
		if (get() != SubscriptionHelper.CANCELLED) {
			lazySet(SubscriptionHelper.CANCELLED);
			try {
				onComplete.run();
			} catch (Throwable throwable) {
				Exceptions.throwIfFatal(throwable);
				RxJavaPlugins.onError(throwable);
			}
		}

	}

	@Override
	public void cancel() {
		SubscriptionHelper.cancel(this);
	}

	@Override
	public void dispose() {
		cancel();
	}

	@Override
	public boolean isDisposed() {
		return get() == SubscriptionHelper.CANCELLED;
	}

	@Override
	public void request(long n) {
		// get() holds the upstream set in onSubscribe, or CANCELLED once the subscriber has
		// finished.
		this.get().request(n);
	}
}
