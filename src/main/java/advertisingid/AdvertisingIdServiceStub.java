/*
 * Turns a raw binder into an AdvertisingIdService, preferring an in-process implementation over a
 * transaction proxy.
 */
package advertisingid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends AdvertisingIdServiceBinder implements AdvertisingIdService {
    /**
     * Cast an {@link IBinder} into an {@link AdvertisingIdService}.
     */
    public static AdvertisingIdService asInterface(IBinder obj) {
        if (obj == null) {
            // A null binder gives null, not a proxy.
            return null;
        }

        IInterface local = obj.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (local instanceof AdvertisingIdService) {
            return (AdvertisingIdService) local;
        } else {
            // With no matching local object, calls go through binder transactions.
            return new AdvertisingIdServiceProxy(obj);
        }
    }
}
