/*
 * Receives cell-info results and discards them without acting on the list.
 */
package device.fingerprint;

import android.telephony.TelephonyManager;

import java.util.List;

public final class NoOpCellInfoCallback extends TelephonyManager.CellInfoCallback {
    @Override // android.telephony.TelephonyManager.CellInfoCallback
    public final void onCellInfo(List list) {
    }
}
