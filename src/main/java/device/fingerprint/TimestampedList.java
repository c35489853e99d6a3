/*
 * Serializable pair of a list of entries and a long timestamp, holding the given list by
 * reference.
 */
package device.fingerprint;

import java.io.Serializable;
import java.util.ArrayList;

public final class TimestampedList implements Serializable {
    public final ArrayList entries;
    public final long timestamp;

    public TimestampedList(ArrayList arrayList, long j) {
        this.entries = arrayList;
        this.timestamp = j;
    }
}
