/*
 * Turns a Flowable into a Completable that drops every element and reports only how the source
 * ends. DeferredSubscriber first gives itself to the observer as a Disposable and then requests
 * everything. It discards each item and marks itself CANCELLED before passing on the terminal
 * signal. fuseToFlowable gives operators the same source as an element-dropping Flowable.
 */
package rx.flowable.operators;

import io.reactivex.internal.operators.flowable.FlowableIgnoreElements;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public final class DeferredFlowable<T> extends Completable implements FuseToFlowable<T> {

    final Flowable<T> source;

    public DeferredFlowable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new DeferredSubscriber<>(observer));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableIgnoreElements<>(source));
    }

    static final class DeferredSubscriber<T> implements FlowableSubscriber<T>, Disposable {

        final CompletableObserver downstream;

        Subscription subscription;

        DeferredSubscriber(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription by cancelling the new one and reporting the
            // error through RxJavaPlugins, so subscription is assigned once.
            if (SubscriptionHelper.validate(subscription, s)) {
                subscription = s;

                // The observer gets its Disposable before request is made, so it can already
                // dispose if the source emits synchronously inside request.
                downstream.onSubscribe(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // not interested in values
        }

        @Override
        public void onError(Throwable e) {
            // Setting CANCELLED before signalling makes isDisposed report true once the source has
            // terminated.
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return subscription == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void dispose() {
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
        }
    }
}
