/*
 * Cache helpers keyed by the implementing field's type; implementers must be BaseField subclasses
 * or the casts fail.
 */
package device.fingerprint;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public interface LocationSignalSource {
    public static final long MAX_CACHE_AGE_MILLIS = TimeUnit.DAYS.toMillis(999);

    CacheStore getStore();

    default Serializable loadValue(long j) {
        CacheEntry cacheEntry = getStore().get(((BaseField) this).type);
        // An entry expires once timestamp + j reaches now: stored at 1000 with j 500, it is still
        // returned at 1499 and dropped at 1500.
        if (cacheEntry == null || cacheEntry.timestamp + j <= System.currentTimeMillis()) {
            return null;
        }
        return cacheEntry.value;
    }

    default void storeValue(Serializable latitudedm) {
        // Passing null writes null for the type instead of wrapping it in a CacheEntry.
        getStore().put(((BaseField) this).type, latitudedm != null ? new CacheEntry(latitudedm) : null);
    }
}
