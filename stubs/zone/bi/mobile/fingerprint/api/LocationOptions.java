// Stand-in for the device-fingerprint library's LocationOptions (not served by the registry)
package zone.bi.mobile.fingerprint.api;

/**
 * Options of the location providers: the key under which a location value is cached.
 */
public final class LocationOptions {

    public final String cacheKey;

    public LocationOptions(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
