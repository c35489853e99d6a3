/*
 * Reports the constant string Android for DeviceSystemName; collect does no device lookup.
 */
package device.fingerprint;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.DataType;

public final class SystemNameSignal extends BaseField {
    public SystemNameSignal() {
        super(DataType.DeviceSystemName);
    }

    @Override
    public final Serializable collect() {
        return "Android";
    }
}
