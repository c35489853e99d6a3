/*
 * Reports whether the system accessibility setting is on and, when it is, the colon-separated list
 * of enabled accessibility services. collect produces only an empty map. read adds the settings to
 * the map returned by the inherited read, so values are added only when that map is non-null. Any
 * throwable raised while reading is rethrown unchanged through sneakyThrow.
 */
package device.fingerprint;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import errors.GooglePlayUnavailableException;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashSet;

import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.serialize.model.DeviceInfoMap;

/**
 * Provides whether accessibility is enabled and the enabled accessibility services.
 */
public final class AccessibilityProvider extends BaseField {

    public final Context mContext;

    /**
     * Instantiates a new accessibility provider.
     *
     * @param context the context
     */
    public AccessibilityProvider(final Context context) {
        super(DataType.AccessibilityServices);
        mContext = context;
    }

    @Override
    public final Serializable collect() {
        // No settings are read here; the lookups happen in read, on the map the base class hands
        // back.
        return new DeviceInfoMap();
    }

    @Override
    public final Serializable read() {
        try {
            final DeviceInfoMap info = (DeviceInfoMap) super.read();

            if (info != null) {
                try {
                    // The setting counts as enabled only when it equals exactly 1; a missing
                    // setting raises SettingNotFoundException, which is handled at the end of the
                    // inner try.
                    final boolean accessibilityEnabled = Settings.Secure.getInt(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1;
                    String allServices = null;
                    if (accessibilityEnabled) {
                        // The service list is read only when accessibility is on, so with it off
                        // allServices stays null and no packages key is written.
                        allServices = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(),
                                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                        // Long lists are deduplicated
                        if (allServices != null && allServices.length() > 300) {
                            // Splitting on ':' and rebuilding through a LinkedHashSet drops
                            // repeated entries and keeps first-seen order, so a:b:a becomes a:b;
                            // lists of 300 characters or fewer are kept as they are.
                            final String[] parts = allServices.split(":");
                            allServices = TextUtils.join(":", new LinkedHashSet<>(Arrays.asList(parts)));
                        }
                    }
                    info.put("enabled", accessibilityEnabled);
                    // An absent or empty list leaves the packages key out rather than storing an
                    // empty string.
                    if (allServices != null && allServices.length() != 0) {
                        info.put("packages", allServices);
                    }
                } catch (Settings.SettingNotFoundException e) {
                    // A missing accessibility setting is turned into this unchecked exception,
                    // keeping the original message.
                    throw new GooglePlayUnavailableException(e.getMessage());
                }
            }

            return info;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through untouched; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
