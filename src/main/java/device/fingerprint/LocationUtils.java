/*
 * Static location helpers, two of which AltitudeSignal uses: choosing the most accurate last-known
 * fix and checking GPS availability.
 */
package device.fingerprint;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public abstract class LocationUtils {
    public static boolean isLocationEnabled2(Context context) {
        return ((LocationManager) context.getSystemService("location")).isLocationEnabled();
    }

    public static Location getBestLastKnownLocation(LocationManager locationManager) {
        // Only enabled providers are scanned; the fix with the smallest accuracy radius wins, so
        // 12 m beats 30 m, and ties keep the earlier one. Returns null when no provider has a fix.
        List<String> providers = locationManager.getProviders(true);
        Location bestLoc = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (bestLoc == null || location.getAccuracy() < bestLoc.getAccuracy())) {
                bestLoc = location;
            }
        }
        return bestLoc;
    }

    public static boolean isGpsAvailable(LocationManager locationManager) {
        if (!locationManager.isProviderEnabled("gps")) {
            return false;
        }
        try {
            // A SecurityException while looking up the provider is treated as unavailable.
            if (locationManager.getProvider("gps") != null) {
                return true;
            }
        } catch (SecurityException e) {
        }
        return false;
    }
}
