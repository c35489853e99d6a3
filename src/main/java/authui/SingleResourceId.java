/*
 * Holds one static int resource identifier that other code can reference.
 */
package authui;

public final class SingleResourceId {

    public SingleResourceId() {
    }

    public static final int resourceId = 2131034118;
}
