/*
 * Updates a ScreenStateMonitor from screen broadcasts: screen-off clears its flag and stops the
 * poller, and screen-on sets the flag and starts polling again.
 */
package device.fingerprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that monitors screen ON/OFF state changes
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ScreenStateMonitor monitor;

    public ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Any other action is ignored; in both branches the flag is written before polling is
        // touched.
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            monitor.screenOn = false;
            monitor.poller.stop();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            monitor.screenOn = true;
            monitor.startPolling();
        }
    }
}
