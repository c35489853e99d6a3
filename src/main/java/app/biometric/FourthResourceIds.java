/*
 * Holds four int constants with consecutive values, set in a static initializer, so they are not
 * compile-time constants and other classes read them at run time.
 */
package app.biometric;

public final class FourthResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;

    static {
        firstResId = 2131362319;
        secondResId = 2131362320;
        thirdResId = 2131362321;
        fourthResId = 2131362322;
    }
}
