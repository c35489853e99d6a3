// Stand-in for the device-fingerprint library's CacheConfig (not served by the registry)
package zone.bi.mobile.fingerprint.api;

/**
 * How long a cached value stays usable, in milliseconds.
 */
public final class CacheConfig {

    public final long maxAgeMillis;

    public CacheConfig(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }
}
