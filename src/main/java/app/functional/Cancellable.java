/*
 * Single-method contract for cancelling; implementations decide what cancel stops.
 */
package app.functional;

public interface Cancellable {
    void cancel();
}
