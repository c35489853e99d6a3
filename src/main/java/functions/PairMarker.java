/*
 * Marker interface with two type parameters and no methods to implement.
 */
package functions;

public interface PairMarker<T1, T2> {
}
