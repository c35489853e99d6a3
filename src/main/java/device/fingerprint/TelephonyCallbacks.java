/*
 * Registers and unregisters a ServiceStateListener2 that forwards service state to a
 * ServiceStateSink through TelephonyManager's callback API, with events delivered on the given
 * executor.
 */
package device.fingerprint;

import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;

public interface TelephonyCallbacks {
    static ServiceStateListener2 register(TelephonyManager telephonyManager, Executor executor, ServiceStateSink serviceStateSink) {
        ServiceStateListener2 serviceStateCallback = new ServiceStateListener2(serviceStateSink);
        telephonyManager.registerTelephonyCallback(executor, serviceStateCallback);
        // The returned callback must be kept and passed to unregister later.
        return serviceStateCallback;
    }

    static void unregister(TelephonyManager telephonyManager, ServiceStateListener2 serviceStateListener2) {
        // Null is ignored, so unregister may be called before any register.
        if (serviceStateListener2 != null) {
            telephonyManager.unregisterTelephonyCallback(serviceStateListener2);
        }
    }
}
