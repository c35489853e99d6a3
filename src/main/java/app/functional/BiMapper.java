/*
 * Two-argument function contract mapping a first and second value to one result.
 */
package app.functional;

public interface BiMapper<T, T2, R> {
    R apply(T first, T2 second);

}
