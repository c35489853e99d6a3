// Stand-in for the device-fingerprint library's DataType (not served by the registry)
package zone.bi.mobile.fingerprint.api;

import java.util.Collections;
import java.util.Map;

/**
 * The kinds of device data a fingerprint can collect; only the constants the project's code names.
 */
public enum DataType {
    AccessibilityServices,
    AgentSignalTypeCellular,
    AppInstallAge,
    AppInstallAgeCustom,
    AppInstallAgeDefault,
    AppSetIdScopeApp,
    BuildBoard,
    BuildBootloader,
    BuildBrand,
    BuildDevice,
    BuildDisplay,
    BuildFingerprint,
    BuildHardware,
    BuildId,
    BuildInfo,
    BuildManufacturer,
    BuildProduct,
    Debugger,
    DeviceModel,
    DeviceSystemName,
    GpsProviderStatus,
    HardwareID,
    InstallationSource,
    LocationBearing,
    LocationHash,
    OS_ID,
    PhoneCallState,
    PhoneESimInfo,
    RADIO,
    RdpConnectionDuration,
    ScreenSize,
    SystemAvailableFeatures,
    SystemFeatures,
    SystemSharedLibraryNames,
    TimeZone,
    // Named so by its caller (AltitudeSignal).
    v0;

    /**
     * Package name to alias of the apps whose install age is reported. The library's own table is
     * not part of this stand-in, so it is empty.
     */
    public static Map<String, String> packageAliases() {
        return Collections.emptyMap();
    }
}
