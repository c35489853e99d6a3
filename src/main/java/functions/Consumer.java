/*
 * Callback that receives one value and returns nothing, with no checked exceptions.
 */
package functions;

public interface Consumer<T> {
    void accept(T t);
}
