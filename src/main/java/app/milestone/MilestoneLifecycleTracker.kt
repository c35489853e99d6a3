/*
 * Shows milestone screens over whichever activity is in the foreground. As activity lifecycle
 * callbacks, it keeps a weak reference to the latest resumed activity and counts how many
 * activities are resumed. When that count rises from zero it starts collecting the event bus in
 * the process lifecycle scope, and when it falls back to zero it cancels that collection. Each
 * event then starts the streak or achievement screen from the held activity. Because the bus does
 * not replay, events emitted while no activity is resumed are never shown.
 */
package app.milestone

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartavio.womancalendar.milestone.achievement.ui.MilestoneAchievementActivity
import com.gartavio.womancalendar.milestone.streak.ui.MilestoneStreakActivity
import cycle.tracking.MilestoneEvent
import cycle.tracking.MilestoneEventBus as MilestoneService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.lang.ref.WeakReference

class MilestoneLifecycleTracker(
    private val milestoneService: MilestoneService
) : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so holding the foreground activity does not keep it alive after it is gone.
     */
    private var activityRef : WeakReference<Activity>? = null
    private var scope: Job? = null
    /**
     * Number of activities between resume and pause; zero means no collection should be running.
     */
    private var resumedCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
        // Only the first resume starts collecting. Switching from A to B usually pauses A first (1
        // to 0, cancel), then resumes B (0 to 1, restart).
        if (resumedCount == 0) {
            // Cancels any leftover job so two collectors never run at once and open the same
            // screen twice.
            scope?.cancel()
            // Errors in the event stream are swallowed so the collection ends quietly
            scope = milestoneService.getEvents()
                .onEach(::openMilestoneScreen)
                .catch { emitAll(emptyFlow()) }
                .launchIn(ProcessLifecycleOwner.get().lifecycleScope)
        }
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
        if (resumedCount < 0){
            resumedCount = 0
        }
        if (resumedCount == 0) {
            scope?.cancel()
        }
        // Clears the reference only if it still points at the paused activity, so a newer resumed
        // activity is kept.
        if (activityRef?.get() === activity) {
            activityRef = null
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    private fun openMilestoneScreen(milestoneEvent: MilestoneEvent) {
        // Events arriving while no activity is held are dropped, not queued.
        val currentActivity = activityRef?.get() ?: return
        when(milestoneEvent) {
            is MilestoneEvent.StreakDay -> currentActivity.startActivity(
                MilestoneStreakActivity.createIntent(
                    currentActivity,
                    milestoneEvent.count,
                    milestoneEvent.startDayOfWeek
                )
            )
            is MilestoneEvent.Achievement -> currentActivity.startActivity(
                MilestoneAchievementActivity.newIntent(
                    currentActivity,
                    milestoneEvent.type
                )
            )
        }
    }
}
