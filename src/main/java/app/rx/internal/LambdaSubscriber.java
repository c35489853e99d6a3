package app.rx.internal;

import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicReference;
import ki0.g_2;
import ph0.h_2;
import functions.f_2;

/**
 * The held reference is the upstream subscription; once it equals g_2.CANCELLED, the subscriber
 * counts as finished.
 */
public final class LambdaSubscriber<T> extends AtomicReference<po0.c_2>
	implements h_2<T>, po0.c_2, sh0.b_2 {

	final f_2<? super T> onNext;
	final f_2<? super Throwable> onError;
	final vh0.a_2 onComplete;
	final f_2<? super po0.c_2> onSubscribe;

	public LambdaSubscriber(f_2<? super T> onNext, f_2<? super Throwable> onError,
							vh0.a_2 onComplete, f_2<? super po0.c_2> onSubscribe) {
		this.onNext = onNext;
		this.onError = onError;
		this.onComplete = onComplete;
		this.onSubscribe = onSubscribe;
	}

	@Override
	public void d(po0.c_2 s) {
		if (g_2.f(this, s)) {
			try {
				// If the onSubscribe callback throws, the subscription is cancelled and the error
				// is routed to onError.
				onSubscribe.accept(this);
			} catch (Throwable e) {
				th0.a_2.b(e);
				s.cancel();
				onError(e);
			}
		}
	}

	@Override
	public void f(T t) {
		// Items arriving after cancellation or a terminal signal are dropped.
		if (!e()) {
			try {
				onNext.accept(t);
			} catch (Throwable throwable) {
				// A throwing onNext callback cancels upstream and becomes the terminal error.
				th0.a_2.b(throwable);
				this.get().cancel();
				this.onError(throwable);
			}
		}
	}

	@Override
	public void onError(Throwable throwable) {
		if (get() != g_2.CANCELLED) {
			// The terminal mark is set before the callback runs, so a second terminal signal never
			// reaches the callbacks.
			lazySet(g_2.CANCELLED);
			try {
				onError.accept(throwable);
			} catch (Throwable throwable1) {
				th0.a_2.b(throwable1);
				// Both the original error and the callback's failure are reported together.
				oi0.a_2.q((new CompositeException(throwable,
					throwable1)));
			}
		} else {
			oi0.a_2.q(throwable);
		}
	}

	@Override
	public void a() {
		if (get() != g_2.CANCELLED) {
			lazySet(g_2.CANCELLED);
			try {
				onComplete.run();
			} catch (Throwable throwable) {
				th0.a_2.b(throwable);
				oi0.a_2.q(throwable);
			}
		}

	}

	@Override
	public void cancel() {
		g_2.a(this);
	}

	@Override
	public void b() {
		cancel();
	}

	@Override
	public boolean e() {
		return get() == g_2.CANCELLED;
	}

	@Override
	public void request(long n) {
		this.get().request(n);
	}
}
