/*
 * Holds a single public integer constant equal to zero.
 */
package advertisingid;

public class IntConstants {
    public static final int ZERO = 0;
}
