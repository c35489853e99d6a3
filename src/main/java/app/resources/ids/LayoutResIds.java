/*
 * Holds one int constant, statementLayout, which is inlined into callers at compile time.
 */
package app.resources.ids;

public final class LayoutResIds {

    public static final int statementLayout = 2130968975;

}
