package install

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Display
import androidx.core.os.ConfigurationCompat
import app.common.KeyValueStore
import app.common.ValueMap
import app.display.ScreenSize
import app.display.SdkSettings
import com.adjust.sdk.Adjust
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.Locale

/**
 * Reads device and package details, and keeps install and launch records in the key-value store.
 * versionCode is the app's version code at first start; status is the running build's.
 */
class InstallationServiceImpl(
    private val keyValueStorage: KeyValueStore,
    private val appContext: Application,
    private val currentVersionCode: Int,
) : SdkSettings {

    /**
     * The number of launches counted so far.
     */
    override val retryCount: Int
        get() = keyValueStorage.getInt(KEY_LAUNCH_COUNT, 0)

    /**
     * The network's country, upper case; empty when the lookup fails or gives nothing.
     */
    override val name: String
        get() {
            try {
                val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkCountryIso: String? = telephonyManager.networkCountryIso
                if (networkCountryIso != null) {
                    return networkCountryIso.uppercase(Locale.ROOT)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return ""
        }

    override val versionCode: Int
        get() = keyValueStorage.getInt(KEY_START_VERSION_CODE, DEFAULT_START_VERSION_CODE)

    override val status: Int
        get() = currentVersionCode

    /**
     * The package's first install time; 0 when the package cannot be found.
     */
    override val lastUpdated: Long
        get() {
            try {
                return appContext.packageManager.getPackageInfo(appContext.packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return 0
        }

    /**
     * The system's locales, not any app override; null entries are skipped.
     */
    override val locales: List<Locale>
        get() {
            val localeList = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            val result = mutableListOf<Locale>()
            for (index in 0 until localeList.size()) {
                localeList.get(index)?.let { result.add(it) }
            }
            return result
        }

    /**
     * The stored install time, or the package's first install time until one is stored.
     */
    override val sessionStart: Long
        get() = keyValueStorage.getLong(KEY_FIRST_INSTALLED_TIME, lastUpdated)

    /**
     * Free bytes on the data partition.
     */
    override val duration: Long
        get() = StatFs(Environment.getDataDirectory().path).availableBytes

    /**
     * The full display size, including areas used by system decorations; an empty size when there
     * is no default display.
     */
    override val screenSize: ScreenSize
        get() {
            val displayManager = appContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val display: Display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return ScreenSize.createDefault()
            val displayMetrics = DisplayMetrics()
            display.getRealMetrics(displayMetrics)
            return ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels, displayMetrics.density)
        }

    /**
     * Stores the launch time in epoch milliseconds.
     */
    override fun start() {
        keyValueStorage.setLong(KEY_LAUNCH_LAST_TIME, System.currentTimeMillis())
    }

    /**
     * The action gets the available version code, and is called only for an available flexible
     * update; a failed request calls nothing.
     */
    override fun setUpdateListener(onUpdateAction: (lastUpdated: Int) -> Unit) {
        AppUpdateManagerFactory.create(appContext).appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                onUpdateAction(info.availableVersionCode())
            }
        }
    }

    /**
     * The action gets the attribution map, and is not called while Adjust is disabled.
     */
    override fun setAttributionListener(onAttributionDataAction: (attribution: ValueMap) -> Unit) {
        Adjust.isEnabled(appContext) { isEnabled ->
            if (isEnabled) {
                Adjust.getAttribution { attribution ->
                    val result = ValueMap()
                    result.putAll(attribution.toMap())
                    onAttributionDataAction(result)
                }
            }
        }
    }

    override fun setSessionStart(time: Long) {
        keyValueStorage.setLong(KEY_FIRST_INSTALLED_TIME, time)
    }

    /**
     * Counts one more launch; the count starts from 0, so the first call stores 1.
     */
    override fun reset() {
        keyValueStorage.setInt(KEY_LAUNCH_COUNT, retryCount + 1)
    }

    /**
     * The start version code is written once, by the first call, and never overwritten.
     */
    override fun stop() {
        if (!keyValueStorage.hasKey(KEY_START_VERSION_CODE)) {
            keyValueStorage.setInt(KEY_START_VERSION_CODE, currentVersionCode)
        }
    }

    companion object {
        private const val KEY_LAUNCH_COUNT = "installation.launch_count"
        private const val KEY_LAUNCH_LAST_TIME = "installation.launch_last_time"
        private const val KEY_FIRST_INSTALLED_TIME = "installation.first_time_installed_time"
        private const val KEY_START_VERSION_CODE = "installation..start_app_version_code"
        private const val DEFAULT_START_VERSION_CODE = 72
    }
}
