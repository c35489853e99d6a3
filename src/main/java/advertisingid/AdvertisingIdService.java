/*
 * Declares the advertising-id binder calls: read the id, read the tracking limit and set it; each
 * may throw RemoteException.
 */
package advertisingid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean setAdTrackingLimited(boolean limited) throws RemoteException;
    String getAdvertisingId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;
}
