/*
 * Forwards every service state change the telephony stack reports to its ServiceStateSink's update
 * method, adding no filtering or state of its own.
 */
package device.fingerprint;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

public final class ServiceStateListener extends PhoneStateListener {
    public final ServiceStateSink owner;

    public ServiceStateListener(ServiceStateSink serviceStateTracker) {
        this.owner = serviceStateTracker;
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        owner.update(serviceState);
    }
}
