/*
 * Builds the collector for one data type. Each call first gets the system services it may pass on,
 * creates two cache stores, a display reader, a story-slot mapper and a subsystem collector, and
 * lazily creates the shared DataSource. It then picks a provider by switching on a table entry
 * indexed by the type's ordinal. Objects built in one call are shared by the providers built with
 * them; for example, all location sub-providers get the same store and location manager. A type
 * whose table entry matches no case ends in IllegalArgumentException.
 */
package device.fingerprint;

import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import errors.PermissionDeniedException;

import java.util.HashSet;
import java.util.Objects;

import config.FingerprintConfig;
import zone.bi.mobile.fingerprint.api.DataType;
import zone.bi.mobile.fingerprint.api.LocationOptions;

/**
 * Holds only the static create method; being abstract, it cannot be instantiated directly.
 */
public abstract class ProviderFactory {
    /**
     * Creates the provider for the given parameter type.
     *
     * @param names             the names
     * @param parameter         the parameter type
     * @param context           the context
     * @param fingerprintConfig the config
     * @param fingerprintState  the state
     * @param signalReporter    the signal reporter
     * @param options           the location options
     * @return the provider
     */
    public static BaseField create(final HashSet names, final DataType parameter, final Context context, final FingerprintConfig fingerprintConfig, final SharedState fingerprintState, final SignalReporter signalReporter, final LocationOptions options) {
        // Every service is looked up on each call, whatever the parameter type; getSystemService
        // returns null for services the device does not offer, and such values are passed on to
        // providers as they are.
        final WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // One TelephonyManager serves all the telephony-based providers built in this call, such
        // as the operator, network-type, phone-type and SIM-state ones.
        final TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The connectivity manager is used by the active-network and VPN-state providers.
        final ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only the audio manager is required: a null one throws NullPointerException here for
        // every parameter type, not just the audio case.
        Objects.requireNonNull(mAudioManager);
        final TelecomManager mTelecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // The display reader feeds the brightness and brightness-mode providers; each call builds
        // a new one.
        final DisplayInfoReader mDisplayInfoReader = new DisplayInfoReader(context);
        // Double-checked locking on GlobalRefs.class lets the first caller create the DataSource
        // once, while later callers skip the lock.
        if (GlobalRefs.instance == null) {
            synchronized (GlobalRefs.class) {
                if (GlobalRefs.instance == null) {
                    GlobalRefs.instance = new DataSource();
                }
            }
        }
        new ConstantTable();
        // The story-slot mapper is passed on only by the story-slot case.
        final RemoteStorySlotMapper remoteStorySlotMapper = new RemoteStorySlotMapper(context);
        // Two stores are created on each call, with arguments 1 and 2. mHelper goes to the
        // cached-id, signal and hash providers; mFileHelper goes to the stored-identifier,
        // persistent-id and location providers.
        final CacheStore mHelper = CacheStores.create(context, 1);
        final CacheStore mFileHelper = CacheStores.create(context, 2);
        // Each call creates its own SubsystemCollector, so signal providers from separate create
        // calls do not share one.
        final SubsystemCollector subsystemCollector = new SubsystemCollector(context);
        // Cases are looked up through the ordinal of the parameter type
        switch (ProviderFactorySwitchMap.dataTypeCases[parameter.ordinal()]) {
            // The table maps each ordinal to a case number, so the table must change whenever
            // DataType constants are reordered; any value outside 1 to 77 reaches the default
            // branch.
            case 1:
                return new PackageSetProvider(names);
            case 2:
                return new FeatureListProvider(context, fingerprintConfig);
            case 3:
                return new AppNameProvider(context);
            case 4:
                return new UserAgentProvider(context);
            case 5:
                return new AppInstallAgeProvider(context, fingerprintConfig);
            case 6:
                return new CachedDeviceIdProvider(context, mHelper);
            case 7:
                return new TelephonyDeviceIdProvider(context, mHelper, mTelephonyManager, fingerprintConfig);
            case 8:
                return new BuildInfoProvider();
            case 9:
                return new NetworkOperatorProvider(context, mTelephonyManager);
            case 10:
                return new SimOperatorProvider(context, mTelephonyManager);
            case 11:
                return new NetworkTypeProvider(context, mTelephonyManager);
            case 12:
                return new SettingsInfoProvider(context);
            case 13:
                return new KernelVersionProvider();
            case 14:
                return new CpuInfoProvider();
            case 15:
                return new MemoryInfoProvider();
            case 16:
                return new StorageInfoProvider();
            case 17:
                return new DeveloperModeProvider(context);
            case 18:
                // Wi-Fi data is split across four readers that share one WifiManager, and
                // WifiInfoProvider combines them with the names set.
                final WifiConnectionReader wifiConnectionReader = new WifiConnectionReader(context, mWifiManager);
                final WifiScanReader wifiScanReader = new WifiScanReader(mWifiManager);
                final WifiConfigReader wifiConfigReader = new WifiConfigReader(mWifiManager);
                final WifiStateReader wifiStateReader = new WifiStateReader(mWifiManager);
                return new WifiInfoProvider(names, wifiConnectionReader, wifiScanReader, wifiConfigReader, wifiStateReader);
            case 19:
                // Cases 19, 20, 47 and 49 are all built from the same four kinds of input:
                // context, mHelper, the subsystem collector and the signal reporter.
                return new CollectedSignalsProvider(context, mHelper, subsystemCollector, signalReporter);
            case 20:
                return new SignalSummaryProvider(context, mHelper, subsystemCollector, signalReporter);
            case 21:
                return new PhoneTypeProvider(context, mTelephonyManager);
            case 22:
                return new ScreenSizeProvider(context);
            case 23:
                return new InstalledAppsProvider(names, context);
            case 24:
                return new SimStateProvider(context, mTelephonyManager);
            case 25:
                return new DataNetworkTypeProvider(context, mTelephonyManager);
            case 26:
                return new StoredIdentifierProvider(mFileHelper);
            case 27:
                return new TimeZoneProvider();
            case 28:
                return new SharedStateProvider(context, fingerprintState, signalReporter);
            case 29:
                return new LocaleProvider();
            case 30:
                return new FileCachedIdProvider(context, mFileHelper);
            case 31:
                return new PersistentIdProvider(context, mFileHelper);
            case 32:
                return new InstallationIdProvider(context, mFileHelper);
            case 33:
                return new BatteryInfoProvider(context);
            case 34:
                // This store is a separate instance from mHelper, although it is created with the
                // same argument 1. It goes to LocationInfoProvider, while the nine sub-providers
                // that take a store get mFileHelper.
                final CacheStore mMemoryHelper = CacheStores.create(context, 1);
                final LocationLatitudeProvider latitudeProvider = new LocationLatitudeProvider(context, mFileHelper, mLocationManager, options);
                final LocationLongitudeProvider longitudeProvider = new LocationLongitudeProvider(context, mFileHelper, mLocationManager, options);
                final LocationAltitudeProvider altitudeProvider = new LocationAltitudeProvider(context, mFileHelper, mLocationManager, options);
                final LocationAccuracyProvider accuracyProvider = new LocationAccuracyProvider(context, mFileHelper, mLocationManager, options);
                final LocationSpeedProvider speedProvider = new LocationSpeedProvider(context, mFileHelper, mLocationManager, options);
                final LocationTimeProvider timeProvider = new LocationTimeProvider(context, mFileHelper, mLocationManager, options);
                final BearingProvider bearingProvider = new BearingProvider(context, mFileHelper, mLocationManager, options);
                final LocationSourceNameProvider sourceNameProvider = new LocationSourceNameProvider(context, mFileHelper, mLocationManager, options);
                // The enabled-state provider is the only location part built without a store or
                // options.
                final LocationEnabledProvider enabledProvider = new LocationEnabledProvider(context, mLocationManager);
                final LocationSourceProvider sourceProvider = new LocationSourceProvider(context, mFileHelper, mLocationManager, options);
                return new LocationInfoProvider(names, context, mMemoryHelper, options, mLocationManager, latitudeProvider, longitudeProvider, altitudeProvider, accuracyProvider, speedProvider, timeProvider, bearingProvider, sourceNameProvider, enabledProvider, sourceProvider);
            case 35:
                return new InputMethodProvider(context);
            case 36:
                return new SystemPropertiesProvider();
            case 37:
                return new RootDetectionProvider();
            case 38:
                return new EmulatorDetectionProvider();
            case 39:
                return new DebuggerDetectionProvider();
            case 40:
                return new HookDetectionProvider();
            case 41:
                return new InstalledAppsCheckProvider(context, fingerprintConfig);
            case 42:
                return new CachedValueProvider(mHelper);
            case 43:
                return new CachedCounterProvider(mHelper);
            case 44:
                return new BluetoothInfoProvider(context);
            case 45:
                return new OsVersionProvider();
            case 46:
                return new CachedTelephonyProvider(mHelper, mTelephonyManager);
            case 47:
                return new SignalHistoryProvider(context, mHelper, subsystemCollector, signalReporter);
            case 48:
                return new ActiveNetworkProvider(mConnectivityManager);
            case 49:
                return new SignalStatisticsProvider(context, mHelper, subsystemCollector, signalReporter);
            case 50:
                return new BootTimeProvider();
            case 51:
                return new UptimeProvider();
            case 52:
                return new VpnStateProvider(mConnectivityManager);
            case 53:
                return new InstallerProvider(context);
            case 54:
                // Case 54 wraps a new InstallerProvider of its own rather than one shared with
                // case 53.
                return new InstallerSourceProvider(new InstallerProvider(context));
            case 55:
                return new NetworkInterfacesProvider();
            case 56:
                return new DeviceHashProvider(context, mHelper, fingerprintConfig);
            case 57:
                return new UsbStateProvider(context);
            case 58:
                return new CameraInfoProvider(context);
            case 59:
                return new AppListProvider(context);
            case 60: {
                AudioStateSource audioStateSource;
                // API level 31 and above use ModernAudioStateSource directly; older levels choose
                // a source from the first entry of AudioSourceSwitchMap.cases.
                if (Build.VERSION.SDK_INT >= 31) {
                    audioStateSource = new ModernAudioStateSource(mAudioManager);
                } else {
                    // Case 1 polls into a buffer, case 2 hands polling to ScreenStateMonitor,
                    // which starts and stops it with the screen, and any other value falls back to
                    // DefaultAudioStateSource.
                    switch (AudioSourceSwitchMap.cases[0]) {
                        case 1: {
                            final AudioStateBuffer buffer = new AudioStateBuffer();
                            audioStateSource = new PolledAudioStateSource(mAudioManager, buffer);
                            break;
                        }
                        case 2: {
                            final AudioStateBuffer buffer = new AudioStateBuffer();
                            audioStateSource = new ScreenStateMonitor(context, mAudioManager, buffer);
                            break;
                        }
                        default:
                            audioStateSource = new DefaultAudioStateSource(mAudioManager);
                            break;
                    }
                }
                // The chosen audio source is combined with the telecom manager and the signal
                // reporter.
                return new AudioStateProvider(context, mTelecomManager, audioStateSource, signalReporter);
            }
            case 61:
                return new PackageSignatureProvider(names, context, mHelper);
            case 62:
                return new AccessibilityProvider(context);
            case 63:
                return new SpatialAudioProvider(context);
            case 64:
                return new ScreenBrightnessProvider(mDisplayInfoReader);
            case 65:
                return new ScreenBrightnessModeProvider(mDisplayInfoReader);
            case 66:
                return new FrameRateProvider(context);
            case 67:
                return new HdrCapabilitiesProvider(context);
            case 68:
                return new StorySlotProvider(remoteStorySlotMapper, mHelper);
            case 69:
                return new MountInfoProvider();
            case 70:
                return new MccMncProvider(context);
            case 71:
                return new PackageFilterProvider(names);
            case 72:
                return new InstallerDetailsProvider(names, context);
            case 73:
                return new EsimInfoProvider(context);
            case 74:
                return new SimInfoProvider(context);
            case 75:
                return new SimCountryMatchProvider(context);
            case 76:
                try {
                    // Starting the event counter can fail on a missing permission; the exception
                    // is caught and a provider is returned either way.
                    EventCounterHolder.start(context);
                } catch (PermissionDeniedException e) {
                    // ignored, the provider is returned either way
                }
                return new EventCounterHolder();
            case 77:
                return new AdvertisingIdDetectorProvider(context);
            default:
                // The message names the constant, so a failure shows which data type has no
                // provider mapping.
                final String exc = "Not found provider for parameter type: " + parameter;
                throw new IllegalArgumentException(exc);
        }
    }
}
