/*
 * Collects the device model from Build.MODEL after passing it through Sanitizer.sanitize.
 */
package device.fingerprint;

import android.os.Build;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;

public final class DeviceModelItem extends BaseField {
    public DeviceModelItem() {
        super(DataType.DeviceModel);
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        return Sanitizer.sanitize(Build.MODEL);
    }
}
