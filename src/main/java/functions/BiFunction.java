/*
 * Callback that takes two values and returns one result, declaring no checked exceptions.
 */
package functions;

public interface BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
