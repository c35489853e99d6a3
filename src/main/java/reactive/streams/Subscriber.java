/*
 * Declares the callbacks a consumer receives: subscription start, each value, completion and
 * error.
 */
package reactive.streams;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);

    void onNext(T t);

    void onComplete();

    void onError(Throwable t);
}
