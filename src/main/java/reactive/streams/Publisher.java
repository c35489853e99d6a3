/*
 * Declares a source of T values that a Subscriber registers with through subscribe.
 */
package reactive.streams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> s);
}
