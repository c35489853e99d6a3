/*
 * Builds a new mutable HashSet from the given arguments, sized to the argument count; duplicate
 * arguments collapse into one entry.
 */
package device.fingerprint;

import java.util.Arrays;
import java.util.HashSet;

public abstract class Sets {
    public static HashSet setOf(Object... objArr) {
        HashSet hashSet = new HashSet(objArr.length);
        hashSet.addAll(Arrays.asList(objArr));
        return hashSet;
    }
}
