/*
 * When run, calls fetchLocation with null on the LocationTask it was built with.
 */
package device.fingerprint;

import zone.bi.mobile.fingerprint.api.LocationCallback;

public final class ClosingRunnable implements Runnable {
    public final LocationTask owner;

    public ClosingRunnable(LocationTask locationTask, LocationCallback locationCallback) {
        this.owner = locationTask;
    }

    @Override
    public final void run() {
        this.owner.fetchLocation(null);
    }
}
