/*
 * Holds a single int, DEFAULT_THEME, and nothing else.
 */
package app.resources2;

public final class ThemeResources {
    public static final int DEFAULT_THEME;

    static {
        // The value is assigned in a static initializer, so it is not a compile-time constant;
        // other classes read it at run time rather than having it copied in when they compile.
        DEFAULT_THEME = 2132018618;
    }
}
