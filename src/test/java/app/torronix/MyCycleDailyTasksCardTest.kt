/*
 * Checks the daily-tasks card on the main tab of RootActivity for a user in the experiment group.
 * The test sets the experiment flag and builds the activity, then waits until the card's first use
 * has written its start date. It then cycles the activity through pause and restart. It polls the
 * card's Compose semantics tree for a clickable node carrying the complete label and checks that
 * the card shows 0/6 tasks done. Invoking that node's click action must start DailyTasksActivity.
 */
package app.torronix

import host.composeRoot
import host.find
import host.texts
import host.waitFor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.dailyTasks.ui.DailyTasksActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyCycleDailyTasksCardTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainTabShowsTheDailyTasksCardWhichOpensThePlanner() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The user is in the daily-tasks group of the split test.
        component.getKeyValueStorage().putBoolean2("experiment.is_daily_tasks_pre_pregnancy_available_2026q3", true)
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        val activity = controller.get()
        // The card's first use seeds the default tasks and the feature's start date; it reads the day
        // again on the next start.
        assertNotNull(waitFor(20_000) { component.getKeyValueStorage().takeIf { it.contains("daily_tasks_start_date") } })
        // Pause, stop, restart and resume: a full pass back to the foreground, which is where the
        // card reads the day again.
        controller.pause().stop().restart().resume()

        val complete = activity.getString(R.string.daily_tasks_card_btn_complete)
        // Kept outside the wait so the assertion message below can print the texts seen on the
        // last poll.
        var shown = emptyList<String>()
        // showCards rebuilds the cards on each date change, so the card is looked up again each time.
        val button = waitFor(40_000) {
            // Each poll advances the main looper by 50 ms, which lets pending frames and delayed
            // work run between lookups.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // Returns null while the card's view is absent, which keeps the wait polling.
            val root = activity.findViewById<ComposeView>(R.id.dailyTasksCard)?.let { composeRoot(it) } ?: return@waitFor null
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            // Matches the node that has an OnClick action and whose own texts include the complete
            // label.
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && complete in texts(it) }
        }
        // The card counts the day's default tasks, none done yet.
        assertTrue(shown.toString(), activity.getString(R.string.daily_tasks_card_completed_label, "0/6") in shown)

        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the starts recorded so far, so the read after the click only sees a start caused
        // by it.
        while (application.nextStartedActivity != null) { }
        // Runs the node's click action directly, as a tap on the button would.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Checks the activity's own shadow first and then the application's, so a start recorded
        // on either counts.
        val planner = waitFor(20_000) { shadowOf(activity).nextStartedActivity ?: application.nextStartedActivity }!!
        assertEquals(DailyTasksActivity::class.java.name, planner.component!!.className)
    }
}
