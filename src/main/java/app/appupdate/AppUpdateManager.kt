/*
 * Checks for an available app update, starts the update flow on the given activity and, once the
 * user accepts, watches install progress so a downloaded update can be installed later.
 * checkAndUpdate drives the sequence: requestUpdateInfo filters the info, startUpdateFlow reports
 * the user's choice, and only an accepted flow registers the install-state listener. That listener
 * writes updateDownloaded, the one piece of shared state, and completeUpdateIfDownloaded reads it.
 * Each method gets its own manager from AppUpdateManagerFactory rather than holding one.
 */
package app.appupdate

import analytics.TrackEventUseCase
import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.analytics.event.LogEvent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener

class AppUpdateManager(
    private val appContext: Application,
    private val trackEventUseCase: TrackEventUseCase,
) {
    /**
     * Starts false and only the install-state listener writes it, so completeUpdateIfDownloaded
     * does nothing until status 11 arrives; a later listener that ends on 5 or 6 sets it back to
     * false.
     */
    private var updateDownloaded: Boolean = false
    /**
     * Assigned before registration so the lambda can unregister itself through this reference;
     * each accepted flow replaces it with a new listener.
     */
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    fun checkAndUpdate(
        activity: AppCompatActivity,
        onCanceled: (updateCode: Int) -> Unit,
        onUpdateRequested: (updateCode: Int) -> Unit
    ) {
        // If requestUpdateInfo filters the update out, this lambda never runs and neither callback
        // fires.
        requestUpdateInfo { updateInfo ->
            val updateCode = updateInfo.availableVersionCode()
            val appUpdateManager = AppUpdateManagerFactory.create(appContext)

            appUpdateManager.startUpdateFlow(
                updateInfo,
                activity, AppUpdateOptions.newBuilder(0).build()
            )
                .addOnCompleteListener { task ->
                    val resultCode = if (task.isSuccessful) task.result else null
                    // A failed task gives null, which never equals RESULT_OK, so an error is
                    // reported through onCanceled the same way as a declined update.
                    if (resultCode != Activity.RESULT_OK) {
                        onCanceled.invoke(updateCode)
                    } else {
                        onUpdateRequested.invoke(updateCode)
                        registerInstallStateListener()
                    }
                }
        }
    }

    fun completeUpdateIfDownloaded() {
        val appUpdateManager = AppUpdateManagerFactory.create(appContext)

        if (updateDownloaded) {
            appUpdateManager.completeUpdate()
        }
    }

    private fun registerInstallStateListener() {
        val appUpdateManager = AppUpdateManagerFactory.create(appContext)

        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                // downloaded, canceled or failed
                11,
                6,
                5 -> {
                    // Of the three codes, only 5 is logged, with state.installErrorCode() in the message.
                    if (state.installStatus() == 5) {
                        trackEventUseCase.trackSafely(
                            LogEvent(
                                AppUpdateManager::class.java.simpleName,
                                Throwable("Install Update Failed: ${state.installErrorCode()}")
                            )
                        )
                    }
                    updateDownloaded = state.installStatus() == 11
                    // Unregisters from the same manager instance it was registered on, and only
                    // for these three statuses; any other status keeps the listener active.
                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                }
                else -> {
                    /* no op */
                }
            }
        }

        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    private fun requestUpdateInfo(onGetUpdateInfo: (AppUpdateInfo) -> Unit) {
        val appUpdateManager = AppUpdateManagerFactory.create(appContext)

        val task: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        val onSuccessListener: (AppUpdateInfo) -> Unit = { updateInfo ->
            if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(0)) {
                onGetUpdateInfo.invoke(updateInfo)
            }
        }

        // Only success is handled, so a failed info request ends the check silently.
        task.addOnSuccessListener(onSuccessListener::invoke)
    }
}
