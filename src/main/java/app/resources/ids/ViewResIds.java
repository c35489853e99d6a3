/*
 * Holds one int constant, summaryView, which is inlined into callers at compile time.
 */
package app.resources.ids;

public final class ViewResIds {

    public static final int summaryView = 2132084114;

}
