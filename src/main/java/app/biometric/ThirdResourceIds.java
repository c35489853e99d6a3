/*
 * Holds two int constants, assigned in a static initializer, so callers read them at run time
 * rather than inlining them.
 */
package app.biometric;

public final class ThirdResourceIds {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2131231169;
        secondResId = 2131231170;
    }
}
