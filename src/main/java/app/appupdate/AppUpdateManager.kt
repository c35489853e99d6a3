package app.appupdate

import analytics.TrackEventUseCase
import android.app.Activity
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.analytics.event.LogEvent
import com.google.android.gms.tasks.Task
import zd.a_2
import zd.c_2
import zd.d_2

class AppUpdateManager(
    private val appContext: Application,
    private val trackEventUseCase: TrackEventUseCase,
) {
    private var updateDownloaded: Boolean = false
    /**
     * Reading this before registerInstallStateListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var installStateUpdatedListener: be.a_2

    fun checkAndUpdate(
        activity: AppCompatActivity,
        onCanceled: (updateCode: Int) -> Unit,
        onUpdateRequested: (updateCode: Int) -> Unit
    ) {
        requestUpdateInfo { updateInfo ->
            val updateCode = updateInfo.a()
            val appUpdateManager = c_2.a(appContext)

            appUpdateManager.e(
                updateInfo,
                activity, d_2.d(0).a()
            )
                .addOnCompleteListener { task ->
                    val resultCode = task.result
                    if (resultCode != Activity.RESULT_OK) {
                        onCanceled.invoke(updateCode)
                    } else {
                        onUpdateRequested.invoke(updateCode)
                        // The listener is registered only after RESULT_OK. Any other result just
                        // reports updateCode to onCanceled.
                        registerInstallStateListener()
                    }
                }
        }
    }

    fun completeUpdateIfDownloaded() {
        val appUpdateManager = c_2.a(appContext)

        // Until a state with code 11 arrives, this does nothing.
        if (updateDownloaded) {
            appUpdateManager.b()
        }
    }

    private fun registerInstallStateListener() {
        val appUpdateManager = c_2.a(appContext)

        // Each call replaces the field, dropping the reference to any earlier listener.
        installStateUpdatedListener = be.a_2 { state ->
            when (state.c()) {
                // downloaded, canceled or failed
                11,
                6,
                5 -> {
                    // Of the three codes, only 5 is logged, with state.b() in the message.
                    if (state.c() == 5) {
                        trackEventUseCase.trackSafely(
                            LogEvent(
                                AppUpdateManager::class.java.simpleName,
                                Throwable("Install Update Failed: ${state.b()}")
                            )
                        )
                    }
                    // This is true only for code 11. Codes 6 and 5 set it back to false.
                    updateDownloaded = state.c() == 11
                    // By the time this runs inside the listener, the lateinit field has already
                    // been assigned.
                    appUpdateManager.a(installStateUpdatedListener)
                }
                else -> {
                    /* no op */
                }
            }
        }

        appUpdateManager.d(installStateUpdatedListener)
    }

    private fun requestUpdateInfo(onGetUpdateInfo: (a_2) -> Unit) {
        val appUpdateManager = c_2.a(appContext)

        val task: Task<a_2> = appUpdateManager.c()
        val onSuccessListener: (a_2) -> Unit = { updateInfo ->
            if (updateInfo.d() == 2 && updateInfo.b(0)) {
                onGetUpdateInfo.invoke(updateInfo)
            }
        }

        // Only success is listened for, so a failed task invokes no callback.
        task.addOnSuccessListener(onSuccessListener::invoke)
    }
}
