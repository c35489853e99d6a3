/*
 * Shows alerts from AlertService as Material dialogs over the most recently resumed activity,
 * using activity lifecycle callbacks. Resuming stores a weak reference to the activity and, if no
 * activity is counted as resumed, starts collecting the alert flow in the process lifecycle scope.
 * Each collected alert replaces any dialog still shown. Pausing lowers the count, cancels
 * collection once the count reaches zero, and dismisses the current dialog, so alerts posted while
 * no activity is resumed are not shown later.
 */
package app.renvator

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference

class AlertLifecycleTracker constructor(
    private val alertService: AlertService
) : Application.ActivityLifecycleCallbacks {

    private var activityRef: WeakReference<Activity>? = null
    private var dialog: AlertDialog? = null
    private var job: Job? = null
    /**
     * Counts activities resumed and not yet paused, and is kept at zero or above.
     */
    private var startedCount: Int = 0

    private fun showDialog(alert: Alert) {
        // If the activity has been cleared by a pause or garbage collected, the alert is dropped
        // without being shown.
        val activity = activityRef?.get() ?: return
        val builder = MaterialAlertDialogBuilder(
            activity,
            R.style.WomanCalendar_Theme_AlertDialog
        )
            .setTitle(alert.title)
            .setMessage(alert.subTitle)
            .setPositiveButton(alert.btnPositive) { d: DialogInterface, which: Int ->
                onPositiveClicked(alert, d, which)
            }

        if (alert.btnNegative != null) {
            builder.setNegativeButton(alert.btnNegative) { d: DialogInterface, which: Int ->
                onNegativeClicked(alert, d, which)
            }
        }

        // A later alert dismisses the one still shown before it replaces it.
        dialog?.dismiss()
        dialog = builder.show()
    }

    private fun onPositiveClicked(alert: Alert, d: DialogInterface, which: Int) {
        d.dismiss()
        // A cancelled pending intent is ignored so that the alert's action below still runs.
        try {
            alert.positivePendingIntent?.send()
        } catch (e: PendingIntent.CanceledException) {
            // ignore
        }
        alert.positiveAction()
    }

    private fun onNegativeClicked(alert: Alert, d: DialogInterface, which: Int) {
        d.dismiss()
        try {
            alert.negativePendingIntent?.send()
        } catch (e: PendingIntent.CanceledException) {
            // ignore
        }
        alert.negativeAction()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // no op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no op
    }

    override fun onActivityPaused(activity: Activity) {
        // The clamp stops a pause with no matching resume from pushing the count below zero.
        if (--startedCount < 0) startedCount = 0
        if (startedCount == 0) {
            job?.cancel()
        }
        dialog?.dismiss()
        dialog = null

        // The reference is cleared only if it still points at this activity, so a newer resumed
        // activity is kept.
        if (activityRef?.get() === activity) {
            activityRef = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)

        // Alerts are collected only while at least one activity is resumed
        if (startedCount == 0) {
            job?.cancel()
            val alertsFlow =
                alertService
                    .getAlerts()
                    .onEach { alert: Alert -> showDialog(alert) }
                    .catch { emitAll(emptyFlow()) }
            job = alertsFlow.launchIn(ProcessLifecycleOwner.get().lifecycleScope)
        }
        // For example, the first resume takes the count from 0 to 1 and starts collecting. A
        // second resume without a pause takes it to 2 and keeps the same job.
        startedCount++
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // no op
    }

    override fun onActivityStarted(activity: Activity) {
        // no op
    }

    override fun onActivityStopped(activity: Activity) {
        // no op
    }
}
