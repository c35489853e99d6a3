/*
 * Holds a single integer string resource identifier as a compile-time constant.
 */
package app.feature2;

public final class StringResourceIds {

    public static final int STRING_RES_ID = 2132017193;
}
