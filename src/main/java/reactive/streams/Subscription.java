/*
 * Declares the handle a subscriber uses to cancel or to request a count of items.
 */
package reactive.streams;

public interface Subscription {
    void cancel();

    void request(long n);
}
