package rxobserver;

import java.util.concurrent.atomic.AtomicReference;

import li0.f_2;

import ph0.q_2;

import sh0.b_2;

import wh0.c_2;

/**
 * Abstract observer that is also disposable and holds its single upstream disposable.
 */
public abstract class AbstractRxObserver<T> implements q_2<T>, b_2 {

    final AtomicReference<b_2> upstream = new AtomicReference<>();

    /**
     * Final, like e() and c(), so subclasses hook in only through onStart.
     */
    @Override
    public final void b() {
        c_2.a(upstream);
    }

    @Override
    public final boolean e() {
        return upstream.get() == c_2.DISPOSED;
    }

    @Override
    public final void c(b_2 d) {
        // onStart is skipped whenever f_2.c returns false for this upstream.
        if (f_2.c(upstream, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the upstream disposable has been set via c.
     */
    protected void onStart() {
    }
}
