/*
 * Function of three arguments returning one result, declaring no checked exceptions.
 */
package functions;

public interface TriFunction<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3);
}
