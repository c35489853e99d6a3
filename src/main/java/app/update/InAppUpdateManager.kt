/*
 * Wraps the Google Play in-app update API for flexible updates. checkForUpdate fetches
 * AppUpdateInfo and passes it on only when an update is available and the flexible type is
 * allowed. startUpdateFlow shows the update dialog for such info and then reports the offered
 * version code to either onCanceled or onUpdateRequested. Once the user accepts, an
 * InstallStateListener is registered and kept in installStateListener. Each step gets its own
 * AppUpdateManager from the factory.
 */
package app.update

import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.content2.TrackEventUseCase
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateManager(
    private val appContext: Application,
    private val trackEventUseCase: TrackEventUseCase
) {
    private var isListenerRegistered: Boolean = false
    /**
     * This stays null until an update is accepted, and then holds the listener most recently
     * registered by registerInstallListener.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    fun onResume() {
    }

    /**
     * This works asynchronously: only the Task's success listener is attached, so a failed info
     * request or an update that doesn't qualify produces no callback at all.
     */
    private fun checkForUpdate(onGetUpdateInfo: (data: AppUpdateInfo) -> Unit) {
        val appUpdateManager = AppUpdateManagerFactory.create(appContext)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            val onInfo: (AppUpdateInfo) -> Unit = { onGetUpdateInfo(it) }
            notifyIfUpdateAvailable(onInfo, info)
        }
    }

    @Suppress("DEPRECATION")
    fun requestUpdate(activity: AppCompatActivity, onCanceled: (code: Int) -> Unit, onUpdateRequested: (code: Int) -> Unit) {
    }

    /**
     * Each call creates a new AppUpdateManager and InstallStateListener, stores the listener in
     * installStateListener and registers it on that same manager.
     */
    private fun registerInstallListener() {
        val appUpdateManager = AppUpdateManagerFactory.create(appContext)
        val listener = InstallStateListener(this, appUpdateManager)

        installStateListener = listener
        appUpdateManager.registerListener(listener)
    }

    companion object {

        private fun notifyIfUpdateAvailable(onGetUpdateInfo: (AppUpdateInfo) -> Unit, info: com.google.android.play.core.appupdate.AppUpdateInfo) {
            if (isUpdateAvailable(info)) {
                onGetUpdateInfo.invoke(info)
            }
        }

        /**
         * Both checks must pass. An update that is available but allows only the immediate type
         * returns false, so no callback fires.
         */
        @Suppress("DEPRECATION")
        private fun isUpdateAvailable(info: AppUpdateInfo): Boolean =
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        private fun <TData> invokeCallback(
            callback: (TData) -> Unit,
            data: TData
        ) {
            callback.invoke(data)
        }

        @Suppress("DEPRECATION")
        fun startUpdateFlow(
            updateManager: InAppUpdateManager,
            activity: AppCompatActivity,
            onUpdateRequested: (code: Int) -> Unit,
            onCanceled: (code: Int) -> Unit,
            info: com.google.android.play.core.appupdate.AppUpdateInfo
        ) {
            startUpdate(updateManager, activity, onUpdateRequested, onCanceled, info)
        }

        @Suppress("DEPRECATION")
        private fun startUpdate(
            updateManager: InAppUpdateManager,
            activity: AppCompatActivity,
            onUpdateRequested: (code: Int) -> Unit,
            onCanceled: (code: Int) -> Unit,
            info: com.google.android.play.core.appupdate.AppUpdateInfo
        ) {
            // Both callbacks receive the offered version code, not an activity request code. For
            // example, if version 120 is offered and the user declines, onCanceled(120) runs.
            val availableVersionCode = info.availableVersionCode()
            val appUpdateManager = AppUpdateManagerFactory.create(updateManager.appContext)

            // The returned Task completes with the dialog's activity result code, which
            // onUpdateResult then checks.
            appUpdateManager.startUpdateFlow(
                info,
                activity,
                AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
            )
                .addOnCompleteListener { onUpdateResult(onUpdateRequested, availableVersionCode, updateManager, onCanceled, it) }
        }

        // Only RESULT_OK means the user accepted the update; anything else counts as canceled
        private fun onUpdateResult(
            onUpdateRequested: (code: Int) -> Unit,
            requestCode: Int,
            updateManager: InAppUpdateManager,
            onCanceled: (code: Int) -> Unit,
            it: Task<Int>
        ) {
            // A failed Task has no usable result, so it becomes null and is reported through
            // onCanceled the same way as a declined dialog.
            val result: Int? = if (it.isSuccessful) it.result else null
            if (result == null || result != Activity.RESULT_OK) {
                invokeCallback(onCanceled, requestCode)
                return
            }
            invokeCallback(onUpdateRequested, requestCode)
            // Install-state tracking starts only after the user accepts, and only after
            // onUpdateRequested has already run.
            updateManager.registerInstallListener()
        }
    }
}
