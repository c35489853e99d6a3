/*
 * Fetches the advertising ID through Google Play services and saves it in the AdIdStore, but only
 * when the store has no value younger than the location max cache age. An I/O failure or a Play
 * services failure is swallowed. The store then stays empty, so a later run tries again.
 */
package device.fingerprint;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetchTask extends BaseTask {
    public final AdIdStore store;

    public AdIdFetchTask(AdIdStore adIdStore) {
        this.store = adIdStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.store.loadValue(LocationSignalSource.MAX_CACHE_AGE_MILLIS) == null) {
            try {
                // This call blocks, so run() belongs on a background thread rather than the main
                // thread.
                AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.store.context);
                if (advertisingIdInfo != null) {
                    String id = advertisingIdInfo.getId();
                    this.store.storeValue(id);
                }
            } catch (IOException unused) {
            } catch (GooglePlayServicesNotAvailableException unused2) {
            } catch (GooglePlayServicesRepairableException unused3) {
            }
        }
    }
}
