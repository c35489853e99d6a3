/*
 * Reports the device altitude as the integer part of its metres value in a string, taken from the
 * most accurate last-known location and cached in the CacheStore under this field's type. A cached
 * value younger than cacheConfig.maxAgeMillis is reused only while GPS is unavailable; otherwise a
 * fresh reading is made. Failures surface as SilentException.
 */
package device.fingerprint;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import errors.SilentException;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.CacheConfig;
import zone.bi.mobile.fingerprint.api.DataType;

public final class AltitudeSignal extends BaseField implements LocationSignalSource {
    public final Context context;
    public final CacheStore store;
    public final LocationManager locationManager;
    public final CacheConfig cacheConfig;

    public AltitudeSignal(Context context, CacheStore store, LocationManager locationManager, CacheConfig cacheConfig) {
        super(DataType.v0);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.cacheConfig = cacheConfig;
    }

    @Override
    public final CacheStore getStore() {
        return this.store;
    }

    @Override
    public final Serializable collect() {
        try {
            String stackTraceString;
            LocationManager locationManager2;
            // loadValue yields null when nothing is cached or the entry is at least maxAgeMillis
            // old.
            Serializable loadValue = (String) loadValue(this.cacheConfig.maxAgeMillis);
            // A fresh reading is taken when the cache is empty or stale, or when the manager is
            // present and GPS is enabled, so GPS availability overrides even a fresh cache.
            if (loadValue == null || ((locationManager2 = this.locationManager) != null && LocationUtils.isGpsAvailable(locationManager2))) {
                // Without fine location permission no reading is attempted and an exception is
                // thrown, even if a cached value exists.
                if (!PermissionChecker.isGranted(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                    throw new SilentException("permission ACCESS_FINE_LOCATION was not granted");
                } else if (this.locationManager != null) {
                    Location bestLoc = LocationUtils.getBestLastKnownLocation(this.locationManager);
                    if (bestLoc != null) {
                        // The integer part is cut from the decimal string at the '.' (char 46):
                        // 152.7 becomes "152.7" then "152", and -3.25 becomes "-3". NaN has no dot
                        // and yields an empty string.
                        String altStr = Double.toString(bestLoc.getAltitude());
                        if (altStr.isEmpty() || !altStr.contains(".")) {
                            stackTraceString = "";
                        } else {
                            stackTraceString = altStr.substring(0, altStr.indexOf(46));
                        }
                        // The value is cached before returning so later calls while GPS is
                        // unavailable can reuse it.
                        storeValue(stackTraceString);
                        return stackTraceString;
                    }
                    throw new SilentException("bestLocation == null");
                } else {
                    throw new SilentException("mLocationManager == null");
                }
            } else {
                return loadValue;
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original Throwable unchanged, so SilentException reaches
            // the caller without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
