package advertisingid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder proxies. Every request starts with the service interface token, so the
 * remote side can check which interface is being called.
 */
public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    /**
     * Sends the call to the remote binder and returns the reply; the request parcel is always recycled.
     */
    protected final Parcel transactAndRead(int method, Parcel data) throws RemoteException {
        Parcel retval = Parcel.obtain();
        try {
            // A flags value of 0 makes a blocking two-way call. readException rethrows an error
            // that the remote side wrote into the reply.
            remote.transact(method, data, retval, 0);
            retval.readException();
        } catch (RuntimeException e) {
            // On a runtime exception the reply is freed here. On success the caller owns the reply
            // and must recycle it.
            retval.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return retval;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }


    /**
     * Obtains a {@link Parcel} that already contains the interface intro token, i.e.
     * calling {@code data.writeInterfaceToken(descriptor)}.
     */
    protected final Parcel obtainParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
