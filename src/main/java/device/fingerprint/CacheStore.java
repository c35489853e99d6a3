package device.fingerprint;

import zone.bi.mobile.fingerprint.api.DataType;

/**
 * Store of cached field values, one entry per DataType.
 */
public interface CacheStore {
    CacheEntry get(DataType type);

    void put(DataType type, CacheEntry entry);
}
