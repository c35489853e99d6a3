package device.fingerprint;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.DataType;

/**
 * Base of the device profiling fields: each field collects one value of its DataType.
 */
public abstract class BaseField {
    public final DataType type;

    public BaseField(DataType type) {
        this.type = type;
    }

    public abstract Serializable collect();

    public Serializable read() {
        return collect();
    }

    public Serializable hash() {
        final Serializable value = read();
        return value != null ? String.valueOf(value.hashCode()) : null;
    }
}
