/*
 * Declares a public final class with no members, which cannot be subclassed.
 */
package app.placeholder;

public final class EmptyMarkerA {}
