/*
 * An interface with no methods, so implementing it adds nothing.
 */
package app.constants;

public interface EmptyMarker {}
