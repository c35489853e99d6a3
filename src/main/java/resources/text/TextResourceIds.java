/*
 * Holds two integer constants, each assigned once in a static initializer.
 */
package resources.text;

public final class TextResourceIds {
    public static final int firstTextResId;
    public static final int secondTextResId;

    static {
        firstTextResId = 2132017480;
        secondTextResId = 2132017491;
    }
}
