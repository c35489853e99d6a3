/*
 * Renders DailyTasksCard for today in a plain activity and drives it until every task is done. It
 * then checks that pressing add opens ReviewPayWallActivity. The test waits for the seeded start
 * date in key-value storage and restarts the activity so the card reads the day again. It then
 * polls the semantics tree, idling the looper, until the complete button shows. Next it marks
 * every instance for today done through the DAO, restarts again, waits for the add button, calls
 * its click action, and reads the next activity started. Each wait allows up to 20 seconds.
 */
package dailytasks.card

import host.composeRoot
import host.find
import host.texts
import host.waitFor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DailyTasksCardTest {

    @Test
    fun withEveryTaskDoneTheCardSendsAnUnpaidAddToThePaywall() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val today = LocalDate.now()
        // The card alone, in a plain activity (MyCycleDailyTasksCardTest finds it on the main tab).
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { DailyTasksCard(selectedDate = today) }
        // !! fails the test if no Compose root appears within the time allowed.
        val root = waitFor(20_000) { composeRoot(activity.window.decorView) }!!

        // The view model's first use seeds the six default tasks and the feature's start date; the card
        // reads the day again on each start.
        assertNotNull(waitFor(20_000) { component.getKeyValueStorage().takeIf { it.contains("daily_tasks_start_date") } })
        // Taking the activity through stop and back to resumed starts the card again after
        // seeding, so it reloads today's tasks.
        controller.pause().stop().restart().resume()
        val complete = activity.getString(R.string.daily_tasks_card_btn_complete)
        assertNotNull(waitFor(20_000) {
            // Each poll moves the main looper on by 50 ms, so delayed posts and recomposition run
            // between searches.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && complete in texts(it) }
        })
        // With every task done the card offers to add one, which an unpaid user gets behind the paywall.
        val instances = component.getTaskInstanceDao()
        // The DAO calls suspend, hence runBlocking; each of today's instances is saved again as a
        // copy with isCompleted set.
        runBlocking { instances.getInstancesOnDate(today).forEach { instances.saveInstance(it.copy(isCompleted = true)) } }
        controller.pause().stop().restart().resume()
        val add = activity.getString(R.string.daily_tasks_card_btn_add)
        val addButton = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && add in texts(it) }
        }!!
        // Runs the node's click action directly, with no touch event.
        addButton.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity is null until the activity asks for a start, which keeps waitFor
        // polling.
        val paywall = waitFor(20_000) { shadowOf(activity).nextStartedActivity }!!
        assertEquals(ReviewPayWallActivity::class.java.name, paywall.component!!.className)
    }
}
