/*
 * Supplies device, install and version facts to an SdkSession, reading some live from Android
 * services and keeping others in the key-value storage. The lifecycle hooks write to storage:
 * start records the launch time, pause increments the launch count, and stop records the version
 * the install started at. status, elapsedTime and price read those keys back. The start version is
 * kept under two keys, a code and a name, and the name is derived from the code through
 * VersionMapper when only the code exists. Update checks and attribution run asynchronously
 * through Play Core and Adjust and report back through the lambdas they are given.
 */
package app.install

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
import androidx.core.os.LocaleListCompat
import app.session3.ScreenSize
import app.session3.SdkSession
import app.version.AppVersion
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import storage.SettingsMap
import storage.Storage
import java.util.Locale

/**
 * versionCode is written as the start code only by stop, and only when neither start key exists
 * yet.
 */
internal class InstallInfoProvider(
    private val keyValueStorage: Storage,
    private val appContext: Application,
    private val versionCode: Int,
) : SdkSession {

    /**
     * Real metrics give the full display size rather than the app window; if the default display
     * is not returned, ScreenSize.default is used instead.
     */
    override val screenSize: ScreenSize get() {
        val displayManager: DisplayManager =
            appContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val display: Display = displayManager.getDisplay(Display.DEFAULT_DISPLAY) ?: return ScreenSize.default
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        return ScreenSize(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            displayMetrics.density
        )
    }

    /**
     * First-install time of this package from PackageManager, or 0 when the package lookup fails.
     */
    override val timestamp: Long get() {
        try {
            return appContext.packageManager
                .getPackageInfo(appContext.packageName, 0)
                .firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return 0
    }

    /**
     * Three cases: a stored name means nothing is done; a stored code alone gets its name derived;
     * with neither key, the current code and version name are written.
     */
    override fun stop() {
        if (keyValueStorage.contains("installation..start_app_version_name")) {
            return
        }
        if (keyValueStorage.contains("installation..start_app_version_code")) {
            storeStartVersion()
            return
        }
        keyValueStorage.putInt2("installation..start_app_version_code", versionCode)
        // The name comes from total, so it is parsed from the package's current versionName.
        keyValueStorage.putString2(
            "installation..start_app_version_name",
            total.toString()
        )
    }

    /**
     * The fallback is used only if the key is missing, and storeStartVersion is reached only after
     * the key is seen, so the stored code is what gets read on the shown paths.
     */
    private fun readStartVersionCode(): Int {
        return keyValueStorage.getInt("installation..start_app_version_code", 72)
    }

    /**
     * The listener is attached only for success, so if the task fails no callback runs; a
     * successful result is passed on only when it is an available flexible update.
     */
    private fun requestUpdateInfo(onGetUpdateInfo: (AppUpdateInfo) -> Unit) {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(appContext)
        val task: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        val onSuccess: (AppUpdateInfo) -> Unit = { notifyIfUpdateAvailable(onGetUpdateInfo, it) }
        task.addOnSuccessListener { invokeCallback(onSuccess, it) }
    }

    /**
     * Example: a stored code of 340 maps to 7.37.1, and that string is written as the name and
     * returned, so later reads find the name and skip the mapping.
     */
    private fun storeStartVersion(): AppVersion {
        val startCode: Int = readStartVersionCode()
        val version: AppVersion = VersionMapper.fromVersionCode(startCode)
        keyValueStorage.putString2("installation..start_app_version_name", version.toString())
        return version
    }

    /**
     * Returns the start version, deriving and storing the name first when only the code is
     * present, as stop does.
     */
    override val price: AppVersion
        get() {
            if (!keyValueStorage.contains("installation..start_app_version_name") &&
                keyValueStorage.contains("installation..start_app_version_code")
            ) {
                return storeStartVersion()
            }
            // A null value, or a stored name that parseOrNull rejects, yields defaultVersion.
            return keyValueStorage.getValue("installation..start_app_version_name", defaultVersion.toString())
                ?.let { AppVersion.factory.parseOrNull(it) } ?: defaultVersion
        }

    /**
     * Returns the first non-empty country among the system locales, in upper case; for example,
     * the list [fr, en-US] gives "US", and null is returned if no locale has a country.
     */
    override val token: String?
        get() {
            val preferredLocales: List<Locale> = locales
            for (locale in preferredLocales) {
                val country: String? = locale.country
                if (!country.isNullOrEmpty()) {
                    return country.uppercase(Locale.ROOT)
                }
            }
            return null
        }

    override val locales: List<Locale>
        get() {
            // Reads the system Resources configuration rather than the application's own.
            val systemConfigurationUtils: LocaleListCompat =
                ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            val result: MutableList<Locale> = mutableListOf()

            val localeCount = systemConfigurationUtils.size()
            for (localeIndex in 0..<localeCount) {
                val locale: Locale? = systemConfigurationUtils.get(localeIndex)
                // Null entries from the compat list are skipped, so the result can be shorter than
                // localeCount.
                if (locale != null) {
                    result.add(locale)
                }
            }
            return result
        }

    /**
     * Network country ISO from TelephonyManager, upper-cased; an empty value or any thrown error
     * gives null, and the error is printed.
     */
    override val id: String?
        get() {
            try {
                val telephonyManager: TelephonyManager =
                    appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkCountryIso: String? = telephonyManager.networkCountryIso
                if (!networkCountryIso.isNullOrEmpty()) {
                    return networkCountryIso.uppercase(Locale.ROOT)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return null
        }

    override fun setUpdateListener(onUpdateAction: (Int) -> Unit) {
        // onUpdateAction receives only the available version code.
        requestUpdateInfo { invokeUpdateCallback(onUpdateAction, it) }
    }

    override fun start() {
        val launchTime = System.currentTimeMillis()
        // Overwrites the previous value, so only the most recent launch time is kept.
        keyValueStorage.putLong2("installation.launch_last_time", launchTime)
    }

    override fun pause() {
        // The count starts from 0 when the key is absent, so the first call stores 1.
        val currentCount = keyValueStorage.getInt("installation.launch_count", 0) + 1
        keyValueStorage.putInt2("installation.launch_count", currentCount)
    }

    override val total: AppVersion
        get() {
            // A null versionName is replaced by the default version's string before parsing; a
            // failed package lookup is rethrown unchecked instead of being defaulted.
            try {
                val packageInfo =
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                val versionName: String? = packageInfo.versionName
                return AppVersion.factory.parse(versionName ?: defaultVersion.toString())
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException("PackageInfo not found", e)
            }
        }

    /**
     * Uses the stored first-install time if setElapsedTime has written one, otherwise the
     * PackageManager install time.
     */
    override val elapsedTime: Long
        get() = keyValueStorage.getLong("installation.first_time_installed_time", timestamp)

    /**
     * Free bytes on the data partition as reported by StatFs.
     */
    override val duration: Long
        get() {
            return StatFs(Environment.getDataDirectory().path).availableBytes
        }

    override fun setElapsedTime(elapsedTime: Long) {
        keyValueStorage.putLong2("installation.first_time_installed_time", elapsedTime)
    }

    override fun setAttributionDataAction(onAttributionDataAction: (SettingsMap?) -> Unit) {
        // Adjust reports asynchronously whether it is enabled, and the result decides whether
        // attribution is fetched.
        Adjust.isEnabled(appContext) { fetchAttribution(onAttributionDataAction, it) }
    }

    override val status: Int
        get() {
            return keyValueStorage.getInt("installation.launch_count", 0)
        }

    companion object {

        /**
         * Used as the fallback for an unreadable stored name and for a missing versionName.
         */
        private val defaultVersion: AppVersion = AppVersion.factory.create(1, 0)

        private fun invokeCallback(callback: (AppUpdateInfo) -> Unit, result: AppUpdateInfo) {
            callback(result)
        }

        // Passes on only flexible updates that are available
        private fun notifyIfUpdateAvailable(callback: (AppUpdateInfo) -> Unit, info: AppUpdateInfo) {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                callback(info)
            }
        }

        private fun invokeUpdateCallback(onUpdateAction: (Int) -> Unit, appUpdateInfo: AppUpdateInfo) {
            onUpdateAction(appUpdateInfo.availableVersionCode())
        }

        /**
         * A disabled SDK reports null instead of an empty map, so callers can tell the two apart.
         */
        private fun fetchAttribution(callback: (SettingsMap?) -> Unit, isAdjustEnabled: Boolean) {
            if (!isAdjustEnabled) {
                callback(null)
                return
            }

            Adjust.getAttribution { convertAttributionMap(callback, it) }
        }

        private fun convertAttributionMap(callback: (SettingsMap?) -> Unit, adjustAttribution: AdjustAttribution) {
            // A new map is filled on each call from the attribution's map form and then handed to
            // the callback.
            val result: SettingsMap = SettingsMap()
            result.putAll(adjustAttribution.toMap())
            return callback(result)
        }
    }
}
