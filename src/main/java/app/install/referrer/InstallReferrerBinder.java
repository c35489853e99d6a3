/*
 * Wraps a raw IBinder and gives subclasses a two-step call pattern: createRequestParcel starts a
 * request stamped with the interface token, and transactAndRead sends it as transaction code 1 and
 * returns the reply. The request parcel is recycled in the finally block, so the caller must not
 * reuse it.
 */
package app.install.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// helper class to communicate with the PlayStore application
public class InstallReferrerBinder
    implements IInterface {

  private final IBinder binder;
  private final String descriptor;

  protected InstallReferrerBinder(IBinder binder) {
    this.binder = binder;

    descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
  }

  protected final Parcel transactAndRead(Parcel request) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(1, request, reply, 0);
      // Rethrows any exception the remote side wrote into the reply, before the caller reads its
      // data.
      reply.readException();
    } catch (RuntimeException e) {
      reply.recycle();

      throw e;
    } finally {
      request.recycle();
    }

    return reply;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  protected final Parcel createRequestParcel() {
    Parcel request = Parcel.obtain();
    // The token lets the receiving side check that the request targets its interface.
    request.writeInterfaceToken(descriptor);

    return request;
  }
}
