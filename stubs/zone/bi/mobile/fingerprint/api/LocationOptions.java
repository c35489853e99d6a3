// Stand-in for the device-fingerprint library's LocationOptions (not served by the registry)
package zone.bi.mobile.fingerprint.api;

/**
 * Options of the location providers: the age in ms up to which a cached location value is used.
 */
public final class LocationOptions {

    public final long cacheKey;

    public LocationOptions(long cacheKey) {
        this.cacheKey = cacheKey;
    }
}
