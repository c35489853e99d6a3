/*
 * Reports GPS provider status as a code string. It returns "1" when neither fine nor coarse
 * location permission is granted, and "0" when GPS is enabled and a gps provider exists. Every
 * other case returns "4".
 */
package device.fingerprint;

import android.content.Context;
import android.location.LocationManager;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;

public final class LocationStatusItem extends BaseField {
    public final Context context;
    public final LocationManager locationManager;

    public LocationStatusItem(Context context, LocationManager locationManager) {
        super(DataType.GpsProviderStatus);
        this.context = context;
        this.locationManager = locationManager;
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        if (!PermissionChecker.isGranted(this.context, "android.permission.ACCESS_FINE_LOCATION") && !PermissionChecker.isGranted(this.context, "android.permission.ACCESS_COARSE_LOCATION")) {
            return "1";
        }
        LocationManager locationManager2 = this.locationManager;
        // A missing LocationManager, a disabled provider, a null provider or any exception from
        // the manager all map to "4".
        if (locationManager2 == null) {
            return "4";
        }
        try {
            return !locationManager2.isProviderEnabled("gps") || this.locationManager.getProvider("gps") == null ? "4" : "0";
        } catch (Exception unused) {
            return "4";
        }
    }
}
