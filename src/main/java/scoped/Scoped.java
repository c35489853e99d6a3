/*
 * Marker interface: a Provider that adds no methods of its own.
 */
package scoped;

import javax.inject.Provider;

public interface Scoped<T> extends Provider<T> { }
