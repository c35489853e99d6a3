/*
 * Callbacks for a subscription handle, each item, and an error or completion.
 */
package reactive;

/**
 * Reactive data subscriber
 *
 */
public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T item);
    void onError(Throwable throwable);
    void onComplete();
}
