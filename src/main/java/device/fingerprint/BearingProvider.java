/*
 * Returns the bearing of the best last known location as text with one decimal, and caches it in
 * the store. A cached value is returned directly when GPS is not available. Otherwise a fresh
 * reading is needed, which requires fine-location permission, a location manager and a last known
 * location. If any of these is missing, a SilentException is thrown, and every throwable leaves
 * through sneakyThrow.
 */
package device.fingerprint;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;
import java.util.Locale;

import errors.SilentException;
import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.LocationOptions;

/**
 * Provides the bearing of the best last known location.
 */
public final class BearingProvider extends BaseField implements LocationSignalSource {

    public final Context mContext;
    public final CacheStore mHelper;
    public final LocationOptions mOptions;
    public final LocationManager mLocationManager;

    /**
     * Instantiates a new bearing provider.
     *
     * @param context         the context
     * @param helper          the helper
     * @param locationManager the location manager
     * @param options         the options
     */
    public BearingProvider(final Context context, final CacheStore helper, final LocationManager locationManager, final LocationOptions options) {
        super(DataType.LocationBearing);
        mContext = context;
        mHelper = helper;
        mLocationManager = locationManager;
        mOptions = options;
    }

    @Override
    public final CacheStore getStore() {
        // Returns the store given to the constructor; the factory passes every location
        // sub-provider the store it creates with argument 2.
        return mHelper;
    }

    @Override
    public final Serializable collect() {
        try {
            final String cachedValue;
            String str = null;
            // The cache key comes from the location options; with nothing cached, control goes
            // straight to the fresh reading.
            if ((cachedValue = (String) loadValue(mOptions.cacheKey)) != null) {
                final LocationManager locationManager;
                // A null location manager counts as GPS unavailable, so the cached value is
                // returned.
                final boolean isGpsAvailable = (locationManager = mLocationManager) != null && LocationUtils.isGpsAvailable(locationManager);

                if (!isGpsAvailable) {
                    // No usable location source, return the cached bearing
                    return cachedValue;
                }
            }

            // These checks run only when no cached value was returned, including when GPS is
            // available and a cached value exists.
            if (!PermissionChecker.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                throw new SilentException("permission ACCESS_FINE_LOCATION was not granted");
            }
            if (mLocationManager == null) {
                throw new SilentException("mLocationManager == null");
            }
            final Location bestLocation = LocationUtils.getBestLastKnownLocation(mLocationManager);
            if (bestLocation != null) {
                // Locale.US keeps the decimal separator a dot and %.1f rounds half up, so a
                // bearing of 92.46 becomes "92.5".
                str = String.format(Locale.US, "%.1f", bestLocation.getBearing());
                // The fresh value replaces the cached one, so later calls without GPS return it.
                storeValue(str);
                return str;
            } else {
                throw new SilentException("bestLocation == null");
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
