/*
 * Holds one style resource id as a constant, set in a static initializer.
 */
package app.resources;

public final class StyleIds {

    // Android resource id.
    static {
        dialogStyle = 2132083724;
    }

    public static final int dialogStyle;

}
