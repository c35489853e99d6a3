/*
 * Marker interface with two type parameters and no methods.
 */
package app.functional;

public interface PairTag<T, T2> {
}
