package reactive;

/**
 * Reactive publisher of data
 * 
 */
public interface Publisher<T> {
    /**
     * Accepts a subscriber for items of type T or any supertype of T.
     */
    void subscribe(Subscriber<? super T> subscriber);
}
