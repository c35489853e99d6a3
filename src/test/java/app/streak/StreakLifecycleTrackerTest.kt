/*
 * Tests the streak use case from StreakModule as an activity-lifecycle tracker, built straight
 * from the module rather than from the app's dependency graph. post() resets the streak storage
 * and then runs the main looper. After that, the tracker must start SymptomStreakActivity over the
 * activity that is resumed, and start nothing while no activity is resumed.
 */
package app.streak

import android.app.Activity
import app.di2.StreakModule
import com.gartavio.womancalendar.symptom.streak.ui.SymptomStreakActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StreakLifecycleTrackerTest {

    private val module = StreakModule()
    private val events = module.provideStreakStorage()
    /**
     * The tracker is given the same storage instance that post() resets, so a reset reaches it.
     */
    private val tracker = module.provideStreakUseCase(events)

    /**
     * The reset is the event under test; idling the main looper runs the work it queued, so any
     * activity start happens before the assertions.
     */
    private fun post() {
        events.reset()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aPostedStreakOpensTheStreakScreenOverTheResumedActivity() {
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        tracker.onActivityResumed(first)
        post()
        assertEquals(SymptomStreakActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
    }

    @Test
    fun nothingOpensWhileNoActivityIsResumed() {
        // The application's shadow records starts from every activity, and each read of
        // nextStartedActivity removes the entry it returns.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A pause that had no resume leaves the count at zero: the next resume still subscribes.
        tracker.onActivityPaused(first)
        tracker.onActivityResumed(first)
        tracker.onActivityPaused(first)
        post()
        assertNull(app.nextStartedActivity)

        tracker.onActivityResumed(second)
        post()
        assertEquals(SymptomStreakActivity::class.java.name, app.nextStartedActivity.component?.className)

        // After the only resumed activity pauses, a posted streak must start nothing again.
        tracker.onActivityPaused(second)
        post()
        assertNull(app.nextStartedActivity)
    }
}
