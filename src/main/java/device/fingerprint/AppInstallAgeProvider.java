/*
 * Maps each known package to the whole hours since it was first installed, or -1 when it is not
 * installed, and splits the results into Default and Custom groups. Each group is added to the
 * result only when it has entries and its data type is among the config's enabled types.
 */
package device.fingerprint;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import config.FingerprintConfig;
import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.serialize.model.DeviceInfoMap;

/**
 * Provides the hours since the first install of known packages, -1 for missing ones.
 */
public final class AppInstallAgeProvider extends BaseField {

    public final Context mContext;
    public final FingerprintConfig mConfig;

    /**
     * Instantiates a new app install age provider.
     *
     * @param context the context
     * @param config  the config
     */
    public AppInstallAgeProvider(final Context context, final FingerprintConfig config) {
        super(DataType.AppInstallAge);
        mContext = context;
        mConfig = config;
    }

    @Override
    public final Serializable collect() {
        final DeviceInfoMap info = new DeviceInfoMap();
        final DeviceInfoMap defaultHashMap = new DeviceInfoMap();
        final DeviceInfoMap customHashMap = new DeviceInfoMap();

        final Set keySet = DataType.packageAliases().keySet();
        for (final Map.Entry entry : (Set<Map.Entry>) DataType.packageAliases().entrySet()) {
            // The alias value becomes the output key, falling back to the package name when the
            // alias is empty; an entry where both are empty is skipped.
            final String appPackage = ((String) entry.getValue()).isEmpty() ? (String) entry.getKey() : (String) entry.getValue();
            if (appPackage.isEmpty()) {
                continue;
            }
            int age;
            try {
                // The lookup always uses the entry's key as the package name, never the alias.
                final PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo((String) entry.getKey(), PackageManager.GET_PERMISSIONS);
                final long elapsed = System.currentTimeMillis() - packageInfo.firstInstallTime;
                // Conversion truncates toward zero, so 5,400,000 ms elapsed gives 1 hour; the long
                // result is then cast to int.
                age = (int) TimeUnit.HOURS.convert(elapsed, TimeUnit.MILLISECONDS);
            } catch (final PackageManager.NameNotFoundException e) {
                // Packages that are not installed are still reported, with -1 in place of an age.
                age = -1;
            }

            // Entries whose key is in the alias key set go to the Default group; any others go to
            // Custom.
            if (keySet.contains(entry.getKey())) {
                defaultHashMap.put(appPackage, age);
            } else {
                customHashMap.put(appPackage, age);
            }
        }

        // A new HashSet of the enabled types is built for each membership check.
        if (!defaultHashMap.isEmpty() && (new HashSet(mConfig.enabledTypes).contains(DataType.AppInstallAgeDefault))) {
            info.put("Default", defaultHashMap);
        }
        if (!customHashMap.isEmpty() && (new HashSet(mConfig.enabledTypes).contains(DataType.AppInstallAgeCustom))) {
            info.put("Custom", customHashMap);
        }

        return info;
    }
}
