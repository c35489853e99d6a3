/*
 * Callback that receives one value of type T and returns nothing.
 */
package app.functional;

public interface SingleConsumer<T> {
    void accept(T value);
}
