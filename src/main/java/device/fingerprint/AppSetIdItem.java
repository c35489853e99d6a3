/*
 * Cached fingerprint item for the app-scoped App Set ID; fetching, caching and errors all come
 * from CachedFingerprintItem.
 */
package device.fingerprint;

import android.content.Context;

import zone.bi.mobile.fingerprint.api.DataType;

public final class AppSetIdItem extends CachedFingerprintItem {
    public AppSetIdItem(Context context, CacheStore cacheStore) {
        super(DataType.AppSetIdScopeApp, context, cacheStore);
    }
}
