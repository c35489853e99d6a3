/*
 * Base for fingerprint values that are filled in the background and read from a cache. collect()
 * returns the cached string when one is present. Otherwise it checks Google Play services, queues
 * a CacheFiller on the shared executor and fails the current call. The value therefore appears
 * only on a later collect(), after the filler has stored it.
 */
package device.fingerprint;

import android.content.Context;

import errors.CachedValueMissingException;
import errors.GooglePlayUnavailableException;

import com.google.android.gms.common.GoogleApiAvailability;

import zone.bi.mobile.fingerprint.api.DataType;

import java.io.Serializable;
import java.util.HashSet;

public abstract class CachedFingerprintItem extends BaseField implements AsyncTaskRunner, ItemCache {
    public final Context context;
    public String cachedValue;
    public final CacheStore source;
    public int retries;

    public CachedFingerprintItem(DataType dataType, Context context, CacheStore cacheStore) {
        super(dataType);
        this.cachedValue = "";
        this.context = context;
        this.source = cacheStore;
    }

    @Override // device.fingerprint.AsyncTaskRunner
    public final BaseTask createTask() {
        return new CacheFiller(this);
    }

    @Override // device.fingerprint.AsyncTaskRunner
    public final CacheStore getSource() {
        return this.source;
    }

    @Override // device.fingerprint.AsyncTaskRunner
    public final HashSet scopeNames() {
        return Sets.setOf(ScopeNames.FIRST, ScopeNames.SECOND, ScopeNames.THIRD, ScopeNames.FOURTH, ScopeNames.FIFTH);
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        String str = (String) loadValue(LocationSignalSource.MAX_CACHE_AGE_MILLIS);
        // A stored "0" is treated like no value at all and triggers a refill.
        if (str == null || str.equals("0")) {
            // Any non-zero availability result stops here, before a refill is queued.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context) != 0) {
                throw throwUnchecked(new GooglePlayUnavailableException("!GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext)"));
            }
            // The refill runs asynchronously and this call still fails below, so callers must
            // expect the first collect() to throw.
            AsyncTaskRunner.EXECUTOR.execute(new CacheFiller(this));
            throw throwUnchecked(new CachedValueMissingException("cachedValue == null"));
        }
        return str;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
