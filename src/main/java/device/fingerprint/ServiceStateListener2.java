package device.fingerprint;

import android.telephony.ServiceState;

public final class ServiceStateListener2 extends ServiceStateCallback implements TelephonyCallbacks {
    public final ServiceStateSink handler;

    public ServiceStateListener2(ServiceStateSink serviceStateSink) {
        this.handler = serviceStateSink;
    }

    public final void onServiceStateChanged(ServiceState serviceState) {
        this.handler.update(serviceState);
    }
}
