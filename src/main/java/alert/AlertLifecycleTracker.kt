/*
 * Shows alerts from an AlertService as Material dialogs over the activity that is currently
 * resumed. As activity lifecycle callbacks, it starts collecting the alert flow when the first
 * activity resumes. It cancels that collection when the resumed count drops back to zero. It holds
 * the resumed activity weakly and keeps the shown dialog in a field, so each pause can dismiss the
 * dialog and drop the reference.
 */
package alert

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartavio.womancalendar.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference

class AlertLifecycleTracker(
    private val alertService: AlertService
) : Application.ActivityLifecycleCallbacks {

    private var activityRef: WeakReference<Activity>? = null
    /**
     * Counts activities that are between resume and pause; the alerts are collected only while
     * this is above zero.
     */
    private var resumedCount = 0
    private var dialog: AlertDialog? = null
    private var job: Job? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //no-op
    }

    override fun onActivityStarted(activity: Activity) {
        //no-op
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
        if (resumedCount == 0) {
            job?.cancel()
            // The collection runs in the process lifecycle scope, so it outlives any one activity
            // and only the pause logic cancels it. Going from activity A to B pauses A first (1 to
            // 0, cancel) and then resumes B (0 to 1, restart). The catch step ends the flow
            // quietly when an error is thrown upstream or inside showDialog.
            job = alertService.getAlerts()
                .onEach { showDialog(it) }
                .catch { emitAll(emptyFlow()) }
                .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
        }
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        // Clamped so that an unmatched pause cannot push the count below zero and stop the next
        // restart at zero.
        resumedCount--
        if (resumedCount < 0) {
            resumedCount = 0
        }
        if (resumedCount == 0) {
            job?.cancel()
        }
        // Dismissed on every pause, even while other activities stay resumed; clearing activityRef
        // makes showDialog skip alerts until the next resume.
        dialog?.dismiss()
        dialog = null
        activityRef = null
    }

    override fun onActivityStopped(activity: Activity) {
        //no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        //no-op
    }

    private fun showDialog(alert: Alert) {
        activityRef?.get()?.let {
            val builder = MaterialAlertDialogBuilder(it, R.style.WomanCalendar_Theme_AlertDialog)
                .setTitle(alert.title)
                .setMessage(alert.subTitle)
                .setPositiveButton(alert.btnPositive) { dialog, _ ->
                    dialog.dismiss()
                    // A cancelled PendingIntent is ignored so that the callback below still runs.
                    try {
                        alert.positivePendingIntent?.send()
                    } catch (ignored: PendingIntent.CanceledException) {
                    }
                    alert.positiveAction()
                }
            // Without btnNegative the dialog shows only the positive button.
            alert.btnNegative?.let {
                builder.setNegativeButton(it) { dialog, _ ->
                    dialog.dismiss()
                    try {
                        alert.negativePendingIntent?.send()
                    } catch (ignored: PendingIntent.CanceledException) {
                    }
                    alert.negativeAction()
                }
            }
            // Stored so a pause can dismiss it; a later alert dismisses and replaces it.
            dialog?.dismiss()
            dialog = builder.show()
        }
    }

}
