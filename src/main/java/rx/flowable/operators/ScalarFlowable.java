/*
 * A Flowable that holds one value and emits it through a ScalarSubscription. Implementing
 * ScalarCallable lets RxJava operators read that value through call() without subscribing.
 */
package rx.flowable.operators;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.subscriptions.ScalarSubscription;
import org.reactivestreams.Subscriber;

public final class ScalarFlowable<T>
        extends Flowable<T>
        implements ScalarCallable<T> {

    private final T value;

    public ScalarFlowable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        s.onSubscribe(new ScalarSubscription<>(s, value));
    }
}
