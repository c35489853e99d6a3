package app.rx.internal;

import ki0.g_2;
import app.util.queue.e_2;
import app.util.queue.f_2;

// Base for intermediate subscribers that forward to a downstream subscriber and
// can fuse with an upstream subscription that is also a queue.
public abstract class FuseableSubscriber<T, R> implements yh0.a_2<T>, f_2<R> {

	protected final yh0.a_2<? super R> downstream;

	protected po0.c_2 upstream;
	protected f_2<T> queue;
	protected boolean done;
	protected int sourceMode;

	public FuseableSubscriber(yh0.a_2<? super R> downstream) {
		this.downstream = downstream;
	}

	@Override
	public final void d(final po0.c_2 upstream) {
		// Nothing below runs unless g_2.l accepts the new subscription against the one already
		// stored.
		if (g_2.l(this.upstream, upstream)) {
			this.upstream = upstream;
			// Only an upstream that is also a queue is kept here; otherwise queue stays null and
			// requestFusion returns 0.
			if (upstream instanceof f_2<?>) {
				this.queue = (f_2<T>) upstream;

			}
			// A subclass that returns false skips both handing this to downstream and onStart.
			if (beforeDownstream()) {
				downstream.d(this);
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
		// After the first terminal signal, a later error goes to oi0.a_2.q, so downstream sees at
		// most one terminal event.
		if (done) {
			oi0.a_2.q(t);
			return;
		}
		done = true;
		downstream.onError(t);
	}

	@Override
	public void a() {
		if (done) {
			return;
		}
		done = true;
		downstream.a();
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
		th0.a_2.b(ex);
		this.upstream.cancel();
		onError(ex);
	}

	// Fusion is only tried while bit 4 of the mode is clear; a non-zero result becomes the source mode.
	protected final int requestFusion(int mode) {
		e_2 f = queue;
		if (f != null && (mode & 4) == 0) {
			int m = f.h(mode);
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
