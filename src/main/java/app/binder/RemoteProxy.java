/*
 * Client-side Binder base: subclasses get a request from obtainRequestParcel, which stamps the
 * descriptor as interface token, then send it with transactAndRead or transactOneway. Both send
 * methods recycle the request parcel, so callers must not touch it afterwards.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final void transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking two-way call; readException then rethrows any
            // exception the remote side wrote into the reply.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    // Sent with the code that is passed.
    protected final void transactOneway(int code, Parcel data) {
        try {
            // The reply is null because a one-way call returns at once with no result.
            binder.transact(code, data, null, Binder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() { return binder; }

    protected final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, and the erased cast throws the original
        // exception unchanged.
        throw (T) thrown;
    }
}
