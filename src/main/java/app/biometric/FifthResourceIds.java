/*
 * Holds one int constant, set in a static initializer, so other classes read it at run time rather
 * than inlining it.
 */
package app.biometric;

public final class FifthResourceIds {
    public static final int firstResId;

    static {
        firstResId = 2131558539;
    }
}
