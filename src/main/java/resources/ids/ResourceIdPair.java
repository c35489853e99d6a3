/*
 * Holds two integer constants, each assigned once in a static initializer.
 */
package resources.ids;

public final class ResourceIdPair {
    public static final int firstResourceId;
    public static final int secondResourceId;

    static {
        firstResourceId = 2131099881;
        secondResourceId = 2131099882;
    }
}
