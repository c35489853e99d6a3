/*
 * Holds two int constants assigned once in the static initializer.
 */
package ids;

public final class ResourceIds {
    public static final int primaryId;
    public static final int secondaryId;

    static {
        primaryId = 0x7f0a0297;
        secondaryId = 0x7f0a0497;
    }
}
