/*
 * Holds two int constants set in a static initializer; they are not compile-time constants, so
 * other classes read them at run time.
 */
package app.biometric;

public final class FirstResourceIds {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2130903040;
        secondResId = 2130903048;
    }
}
