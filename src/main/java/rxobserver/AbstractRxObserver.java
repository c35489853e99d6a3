package rxobserver;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

/**
 * Abstract observer that is also disposable and holds its single upstream disposable.
 */
public abstract class AbstractRxObserver<T> implements Observer<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    /**
     * Final, like isDisposed() and onSubscribe(), so subclasses hook in only through onStart.
     */
    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart is skipped whenever EndConsumerHelper.setOnce returns false for this upstream.
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the upstream disposable has been set via onSubscribe.
     */
    protected void onStart() {
    }
}
