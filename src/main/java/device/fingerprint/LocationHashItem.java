/*
 * Fingerprint item for LocationHash that never collects a value. collect() always throws
 * SilentException, while hash() returns the decimal string of the DataType's hashCode.
 */
package device.fingerprint;

import errors.SilentException;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;

public final class LocationHashItem extends BaseField {
    public LocationHashItem() {
        super(DataType.LocationHash);
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        throw throwUnchecked(new SilentException("ignored"));
    }

    @Override // device.fingerprint.BaseField
    public final Serializable hash() {
        // The result depends only on the item's type, not on any location data.
        return String.valueOf(type.hashCode());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
