/*
 * Reports in whole seconds how long state has read CONNECTED without interruption, as seen across
 * collect calls.
 */
package device.fingerprint;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import zone.bi.mobile.fingerprint.api.DataType;

public final class RdpConnectionSignal extends BaseField {
    public final RdpStateSignal state;
    public long connectedSince;
    public boolean wasConnected;

    public RdpConnectionSignal(RdpStateSignal state) {
        super(DataType.RdpConnectionDuration);
        this.state = state;
    }

    @Override
    public final Serializable collect() {
        boolean connected = state.read().equals(RdpStateSignal.CONNECTED);
        int duration = 0;
        if (connected) {
            // The first connected call only records the start and returns 0; connected at 10,000
            // ms and sampled at 75,500 ms gives 65 seconds.
            if (wasConnected) {
                duration = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.connectedSince)).intValue();
            } else {
                this.wasConnected = true;
                this.connectedSince = System.currentTimeMillis();
            }
        } else {
            // Any other state resets tracking, so the next connected call starts again from 0.
            this.wasConnected = false;
            this.connectedSince = 0;
        }
        return duration;
    }
}
