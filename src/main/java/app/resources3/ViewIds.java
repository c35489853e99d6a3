/*
 * Holds a single integer view identifier as a compile-time constant.
 */
package app.resources3;

public final class ViewIds {

    public static final int containerViewId = 2131362204;
}
