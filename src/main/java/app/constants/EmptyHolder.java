/*
 * A final class with no members, so it holds no state.
 */
package app.constants;

public final class EmptyHolder {}
