/*
 * Records, for each active SIM subscription, whether it is embedded, under keys sim1, sim2 and so
 * on in list order. Without a subscription manager the map comes back empty. Without
 * READ_PHONE_STATE, a PermissionDeniedException is thrown before the list is read.
 */
package device.fingerprint;

import android.Manifest;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import errors.PermissionDeniedException;

import java.io.Serializable;
import java.util.List;

import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.serialize.model.DeviceInfoMap;

/**
 * Provides whether each active subscription is an eSIM.
 */
public final class EsimInfoProvider extends BaseField {

    public final Context mContext;

    /**
     * Instantiates a new eSIM info provider.
     *
     * @param context the context
     */
    public EsimInfoProvider(final Context context) {
        super(DataType.PhoneESimInfo);
        mContext = context;
    }

    @Override
    public final Serializable collect() {
        try {
            final DeviceInfoMap dataEntity = new DeviceInfoMap();

            // A null subscription manager is not treated as an error: the empty map is returned.
            final SubscriptionManager subMgr = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (subMgr != null) {
                if (!PermissionChecker.isGranted(mContext, Manifest.permission.READ_PHONE_STATE)) {
                    throw new PermissionDeniedException(PermissionName.READ_PHONE_STATE);
                }
                final List<SubscriptionInfo> subInfoList = subMgr.getActiveSubscriptionInfoList();
                // A null or empty subscription list also yields an empty map.
                if (subInfoList != null && subInfoList.size() != 0) {
                    int index = 0;
                    for (final SubscriptionInfo subscriptionInfo : subInfoList) {
                        // Pre-increment numbers the keys from 1, so two subscriptions give sim1
                        // and sim2.
                        final String key = String.format("sim%d", ++index);
                        dataEntity.put(key, subscriptionInfo.isEmbedded());
                    }
                }
            }

            return dataEntity;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
