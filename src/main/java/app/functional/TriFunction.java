/*
 * Three-argument function mapping first, second and third values to one result.
 */
package app.functional;

public interface TriFunction<T, T2, T3, R> {
    R apply(T first, T2 second, T3 third);

}
