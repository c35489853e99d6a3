/*
 * Integer resource identifier constants, fixed at compile time and inlined wherever they are
 * referenced.
 */
package resources;

public final class ResourceIds {
    public static final int firstResId = 2131296257;
    public static final int secondResId = 2131296258;
    public static final int thirdResId = 2131296259;
    public static final int fourthResId = 2131296260;
}
