/*
 * Server-side binder base. Its onTransact checks the interface token of user-range calls, lets
 * Binder handle system codes, and hands the rest to dispatchTransaction. A subclass has to
 * override dispatchTransaction to handle calls, since the base version throws a
 * NullPointerException.
 */
package app.sms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class SmsRetrieverStub
        extends Binder
        implements IInterface {
    protected SmsRetrieverStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public final IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws a SecurityException when the caller's token differs from the
            // attached descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
