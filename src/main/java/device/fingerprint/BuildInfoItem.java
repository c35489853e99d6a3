/*
 * Collects selected android.os.Build constants into a DeviceInfoMap, one entry for each DataType
 * found in the enabled set. A type missing from the set leaves its key out, so an empty set yields
 * an empty map.
 */
package device.fingerprint;

import android.os.Build;

import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.serialize.model.DeviceInfoMap;

import java.io.Serializable;
import java.util.HashSet;

public final class BuildInfoItem extends BaseField {
    /**
     * Held by reference, not copied, so later changes to the caller's set change what the next
     * collect() returns.
     */
    public final HashSet enabledKeys;

    public BuildInfoItem(HashSet hashSet) {
        super(DataType.BuildInfo);
        this.enabledKeys = hashSet;
    }

    @Override // device.fingerprint.BaseField
    public final Serializable collect() {
        // Each check is independent; for example, a set holding only BuildBrand and RADIO gives a
        // map with just the BRAND and RADIO entries.
        DeviceInfoMap deviceInfoMap = new DeviceInfoMap();
        HashSet hashSet = this.enabledKeys;
        if (hashSet.contains(DataType.BuildBoard)) {
            deviceInfoMap.put("BOARD", Build.BOARD);
        }
        if (hashSet.contains(DataType.BuildBootloader)) {
            deviceInfoMap.put("BOOTLOADER", Build.BOOTLOADER);
        }
        if (hashSet.contains(DataType.BuildBrand)) {
            deviceInfoMap.put("BRAND", Build.BRAND);
        }
        if (hashSet.contains(DataType.BuildDevice)) {
            deviceInfoMap.put("DEVICE", Build.DEVICE);
        }
        if (hashSet.contains(DataType.BuildDisplay)) {
            deviceInfoMap.put("DISPLAY", Build.DISPLAY);
        }
        if (hashSet.contains(DataType.BuildFingerprint)) {
            deviceInfoMap.put("FINGERPRINT", Build.FINGERPRINT);
        }
        if (hashSet.contains(DataType.BuildHardware)) {
            deviceInfoMap.put("HARDWARE", Build.HARDWARE);
        }
        if (hashSet.contains(DataType.BuildId)) {
            deviceInfoMap.put("", Build.ID);
        }
        if (hashSet.contains(DataType.BuildManufacturer)) {
            deviceInfoMap.put("MANUFACTURER", Build.MANUFACTURER);
        }
        if (hashSet.contains(DataType.BuildProduct)) {
            deviceInfoMap.put("PRODUCT", Build.PRODUCT);
        }
        if (hashSet.contains(DataType.RADIO)) {
            deviceInfoMap.put("RADIO", Build.RADIO);
        }
        return deviceInfoMap;
    }
}
