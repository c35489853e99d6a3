/*
 * Callback that takes a primitive long, so no boxing is needed.
 */
package app.functional;

public interface LongAction {
    void accept(long value);
}
