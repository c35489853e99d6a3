/*
 * Client side of the advertising-id binder interface. Each call fills a parcel headed by the
 * interface token, sends it through transactAndRead under a fixed transaction code, reads one
 * value from the reply and recycles the reply. transactAndRead already recycles the request, so
 * these methods free only the reply.
 */
package advertisingid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy to a {@link AdvertisingIdService}.
 */
public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {
    /**
     * Constructed by {@link AdvertisingIdServiceStub#asInterface}.
     */
    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    /**
     * Transaction 2; the argument is always sent as 1.
     */
    @Override
    public final boolean setAdTrackingLimited(boolean useASecondGetIdThatDoesntCheckOptOut)
            throws RemoteException {
        Parcel data = obtainParcelWithToken();
        int zero = ParcelUtils.FALSE_INT;
        data.writeInt(1);
        Parcel retval = transactAndRead(2, data);
        // Any nonzero int in the reply reads as true.
        boolean success = ParcelUtils.readBoolean(retval);
        retval.recycle();
        return success;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = obtainParcelWithToken();
        // Transaction 1 sends only the token; the reply holds one string.
        Parcel retval = transactAndRead(1, data);
        String colonId = retval.readString();
        retval.recycle();
        return colonId;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = obtainParcelWithToken();
        // Transaction 6 also sends only the token, and its boolean is decoded the same way as
        // transaction 2's.
        Parcel retval = transactAndRead(6, data);
        boolean result = ParcelUtils.readBoolean(retval);
        retval.recycle();
        return result;
    }
}
