package reactive;

/**
 * Subscription to a publisher
 */
public interface Subscription {
    /**
     * Requests n further items; cancel ends the subscription.
     */
    void request(long n);
    void cancel();
}
