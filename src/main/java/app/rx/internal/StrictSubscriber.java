package app.rx.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import ki0.g_2;
import li0.i_2;
import ph0.h_2;

public class StrictSubscriber<T> extends AtomicInteger
	implements h_2<T>, po0.c_2 {

	final po0.b_2<? super T> downstream;

	final li0.c_2 errors;

	final AtomicLong requested;

	final AtomicReference<po0.c_2> upstream;

	final AtomicBoolean once;

	volatile boolean done;

	public StrictSubscriber(po0.b_2<? super T> downstream) {
		this.downstream = downstream;
		this.errors = new li0.c_2();
		this.requested = new AtomicLong();
		this.upstream = new AtomicReference<po0.c_2>();
		this.once = new AtomicBoolean();
	}

	@Override
	public void d(po0.c_2 s) {
		if (once.compareAndSet(false, true)) {

			// Downstream gets this before upstream is set, so its request calls can come first;
			// requested is shared by g_2.b and g_2.c.
			downstream.d(this);

			g_2.c(upstream, requested, s);
		} else {
			// Only the first onSubscribe is honoured; any later subscription is cancelled and
			// reported as an error.
			s.cancel();
			cancel();
			onError(new IllegalStateException("\u00A72.12 violated: onSubscribe must be called at most once"));
		}
	}

	@Override
	public void f(T t) {
		i_2.c(downstream, t, this, errors);
	}

	@Override
	public void onError(Throwable t) {
		// done is set before delivery, so a cancel made during delivery leaves upstream alone.
		done = true;
		i_2.b(downstream, t, this, errors);
	}

	@Override
	public void a() {
		done = true;
		i_2.a(downstream, this, errors);
	}

	@Override
	public void request(long n) {
		// A zero or negative amount cancels and fails instead of being passed upstream.
		if (n <= 0) {
			cancel();
			onError(new IllegalArgumentException("\u00A73.9 violated: positive request amount required but it was " + n));
		} else {
			g_2.b(upstream, requested, n);
		}
	}

	@Override
	public void cancel() {
		if (!done) {
			g_2.a(upstream);
		}
	}
}
