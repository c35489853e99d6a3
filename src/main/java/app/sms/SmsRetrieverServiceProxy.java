/*
 * Client-side binder proxy for the SMS retriever service. A subclass gets a request from
 * obtainRequestParcel, which already carries the interface token, writes its arguments, and passes
 * the request to transactAndReadException. That method sends a blocking call, rethrows any
 * exception the service wrote to the reply, and recycles both parcels.
 */
package app.sms;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SmsRetrieverServiceProxy
        implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected SmsRetrieverServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        // The interface descriptor is fixed; the passed one is not used.
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    protected final void transactAndReadException(int code, Parcel request) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a two-way call that waits for the reply.
                this.binder.transact(code, request, reply, 0);
                reply.readException();
                return;
            } finally {
                // The request is recycled here too, so callers must not touch it after the
                // transaction.
                request.recycle();
                reply.recycle();
            }
        } catch (RemoteException remoteException) {
            throw rethrowUnchecked(remoteException);
        }
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
