/*
 * Tracks activity resume and pause callbacks and, while at least one activity is resumed, collects
 * signals from the given ResultSource. Each signal opens SymptomStreakActivity from the most
 * recently resumed activity. The resume that lifts the count from zero starts collection in the
 * process lifecycle scope, and the pause that brings it back to zero cancels it. The activity is
 * held through a weak reference, so the tracker alone does not keep it from being collected.
 */
package app.streak

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.result.ResultSource
import com.gartavio.womancalendar.symptom.streak.ui.SymptomStreakActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StreakLifecycleTracker(
    private val streakService: ResultSource
) : Application.ActivityLifecycleCallbacks {

    /**
     * Cleared on pause of the same activity, so a signal arriving before the next resume opens
     * nothing.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var resumeJob: Job? = null

    // Number of currently resumed activities; streak events are observed while it is above zero
    private var startedCount = 0

    private fun startStreakActivity() {
        // Does nothing if no activity is stored or it has already been collected.
        currentActivity?.get()?.apply { startActivity(Intent(this, SymptomStreakActivity::class.java)) }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        if (startedCount == 0) {
            // Cancelling any earlier job first keeps a single collector, so one signal opens at
            // most one screen.
            resumeJob?.cancel()
            resumeJob = streakService.observeResults()
                .onEach { startStreakActivity() }
                .catch { emitAll(emptyFlow()) }
                .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
        }
        startedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        startedCount--
        if (startedCount < 0) {
            startedCount = 0
        }

        if (startedCount == 0) {
            resumeJob?.cancel()
        }
        if (currentActivity?.get() === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
