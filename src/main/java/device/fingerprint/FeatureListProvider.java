/*
 * Lists the names of the system's available features and shared libraries. Each list goes under
 * its own key, and only when its data type is among the config's enabled types. The map is
 * returned as built. A second branch would turn it into normalized, encrypted JSON, but it runs
 * only when its guard list contains SystemFeatures.
 */
package device.fingerprint;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONObject;

import config.FingerprintConfig;
import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.serialize.Encryptor;
import zone.bi.mobile.fingerprint.api.serialize.JsonUtils;
import zone.bi.mobile.fingerprint.api.serialize.model.DeviceInfoMap;

/**
 * Provides the system available features and shared library names.
 */
public final class FeatureListProvider extends BaseField {

    public final FingerprintConfig mConfig;
    public final Context mContext;

    /**
     * Instantiates a new feature list provider.
     *
     * @param context the context
     * @param config  the config
     */
    public FeatureListProvider(final Context context, final FingerprintConfig config) {
        super(DataType.SystemFeatures);
        mConfig = config;
        mContext = context;
    }

    @Override
    public final Serializable collect() {
        final DeviceInfoMap info = new DeviceInfoMap();
        final PackageManager packageManager = mContext.getPackageManager();

        // A fresh HashSet of the enabled types is built for each check; when a type is off, its
        // key is absent rather than empty.
        if ((new HashSet(mConfig.enabledTypes)).contains(DataType.SystemAvailableFeatures)) {
            final FeatureInfo[] availableFeaturesInfo = packageManager.getSystemAvailableFeatures();
            final LinkedList<String> availableList = new LinkedList<>();
            // The list is put into the map before it is filled, so an empty list is still reported
            // when no feature has a name.
            info.put("SystemAvailableFeatures", availableList);
            for (final FeatureInfo feature : availableFeaturesInfo) {
                // Features with a null name are skipped; the platform reports the OpenGL ES
                // version through such an entry.
                if (feature.name != null) {
                    availableList.add(feature.name);
                }
            }
        }

        if ((new HashSet(mConfig.enabledTypes)).contains(DataType.SystemSharedLibraryNames)) {
            final String[] libraries = packageManager.getSystemSharedLibraryNames();
            final LinkedList<String> librariesList = new LinkedList<>();
            info.put("SystemSharedLibraryNames", librariesList);
            // getSystemSharedLibraryNames can return null, which leaves an empty list under the
            // key.
            if (libraries != null) {
                librariesList.addAll(Arrays.asList(libraries));
            }
        }

        // The list is always empty, so the map is returned as it is
        if ((new LinkedList<DataType>()).contains(DataType.SystemFeatures)) {
            try {
                // The map goes through Gson into a JsonObject and is normalized. It then
                // round-trips through org.json and back to Gson before being serialized.
                final String data = JsonUtils.gson().toJson(info);
                final JsonObject normalized = JsonUtils.toJsonElement(JsonUtils.normalize(JsonUtils.gson()
                        .fromJson(data, JsonObject.class))).getAsJsonObject();

                final String parsedJson = new JSONObject(JsonUtils.gson().toJson(normalized)).toString();
                final JsonElement jsonElement = JsonUtils.gson().fromJson(parsedJson, JsonObject.class);

                // Spaces are removed before encryption
                return Encryptor.encrypt(JsonUtils.gson().toJson(jsonElement).replace(" ", ""), "<ENCRYPTION_KEY>");
            } catch (Throwable t) {
                // Any failure along this path yields an empty string instead of the map.
                return "";
            }
        }
        return info;
    }
}
