package device.fingerprint;

import android.telephony.ServiceState;

/**
 * Takes the phone's service state each time it changes (ServiceStateListener, ServiceStateListener2).
 */
public interface ServiceStateSink {
    void update(ServiceState serviceState);
}
