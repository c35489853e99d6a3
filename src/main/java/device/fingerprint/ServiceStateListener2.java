/*
 * Forwards each service-state change reported through TelephonyCallback to its ServiceStateSink,
 * unchanged.
 */
package device.fingerprint;

import android.telephony.ServiceState;
import android.telephony.TelephonyCallback;

public final class ServiceStateListener2 extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {
    public final ServiceStateSink handler;

    public ServiceStateListener2(ServiceStateSink serviceStateSink) {
        this.handler = serviceStateSink;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        this.handler.update(serviceState);
    }
}
