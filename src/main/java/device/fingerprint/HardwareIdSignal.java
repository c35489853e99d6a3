/*
 * Reports the telephony device ID as a hardware identifier, declaring READ_PHONE_STATE as the
 * permission it needs and 28 as its code through the Signal methods. A missing TelephonyManager or
 * a null ID is raised as GooglePlayUnavailableException; if that reaches
 * SignalReporter.reportError it takes the code 2, priority 3 branch.
 */
package device.fingerprint;

import android.content.Context;
import android.telephony.TelephonyManager;

import errors.GooglePlayUnavailableException;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;
import java.util.HashSet;

public final class HardwareIdSignal extends BaseField implements ContextSource, Signal {
    public final Context context;
    public final TelephonyManager telephonyManager;

    public HardwareIdSignal(Context context, TelephonyManager telephonyManager) {
        super(DataType.HardwareID);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final int getCode() {
        return 28;
    }

    @Override
    public final HashSet getNames() {
        return Sets.setOf(new PermissionName[]{PermissionName.READ_PHONE_STATE});
    }

    /**
     * Each call asks TelephonyManager again; nothing is cached between calls.
     */
    @Override
    public final Serializable collect() {
        try {
            if (telephonyManager == null) {
                throw new GooglePlayUnavailableException("tel == null");
            }
            String deviceId = telephonyManager.getDeviceId();
            if (deviceId != null) {
                return deviceId;
            }
            throw new GooglePlayUnavailableException("deviceId == null");
        } catch (Throwable throwable) {
            // sneakyThrow lets the original exception, including checked types, propagate without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
