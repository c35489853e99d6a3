package app.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Follows one accepted update and unregisters itself from the Play manager once the download has
 * finished, was canceled or failed.
 */
class InstallStateListener(
    private val updateManager: InAppUpdateManager,
    private val appUpdateManager: AppUpdateManager
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED,
            InstallStatus.CANCELED,
            InstallStatus.FAILED -> appUpdateManager.unregisterListener(this)
            else -> {
                // still in progress
            }
        }
    }
}
