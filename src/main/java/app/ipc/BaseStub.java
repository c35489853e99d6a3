/*
 * Server side of a Binder interface. The constructor registers this object under the given
 * descriptor, so queryLocalInterface with that descriptor returns it in the same process, and
 * subclasses handle calls by overriding onTransactInternal.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
    protected BaseStub(String str) {
        attachInterface(this, str);
    }

    protected boolean onTransactInternal(
            int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes at or below 16777215 must carry the descriptor token, or enforceInterface throws.
        // Higher codes first go to Binder's own handling, and only unhandled ones reach
        // onTransactInternal, whose default false reports the call as unknown.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return onTransactInternal(i, parcel, parcel2, i2);
    }
}
