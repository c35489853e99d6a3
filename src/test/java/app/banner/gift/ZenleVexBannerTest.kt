/*
 * Checks, on a root activity built under Robolectric, that the main tab shows a clickable gift
 * guide banner and that clicking it starts GuidePdfActivity. Each test instance starts a local
 * back end, and stopBackend stops it after the test. The profile and two stored values are written
 * before the activity is built, because the banner is chosen while the screen is set up. The test
 * then searches every Compose root under the window for a clickable semantics node that carries
 * one of the banner's texts. It clears the activity starts recorded so far, invokes the node's
 * click action and reads the activity that the click started.
 */
package app.banner.gift

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.guide.GuidePdfActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import host.find
import host.texts
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ZenleVexBannerTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainTabShowsTheGiftGuideBannerAndItsClickOpensTheGuide() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // Stamps the current profile with the present time and writes it back through the
        // repository's setter before any screen reads it.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Installed with a build that has the gift guide, and put in the gift-guide test group.
        component.getHealthRepository().setInt("installation..start_app_version_code", 300)
        component.getHealthRepository().setBoolean("experiment.is_gift_pdf_available_2025q2", true)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // Texts are compared exactly, so the second subtitle is upper-cased here to match how it
        // is rendered; a node carrying either text counts as the banner.
        val marks = listOf(
            activity.getString(R.string.gift_e_book_trial_banner_ready_subtitle),
            activity.getString(R.string.gift_e_book_trial_banner_subtitle).uppercase(),
        )
        // waitFor polls for up to 20 000 ms until the block returns non-null; the trailing !!
        // fails the test if no banner node appears.
        val banner = waitFor(20_000) {
            composeRoots(activity.window.decorView).firstNotNullOfOrNull { root ->
                find(root.semanticsOwner.unmergedRootSemanticsNode) { node ->
                    SemanticsActions.OnClick in node.config && texts(node).any { it in marks }
                }
            }
        }!!
        val application = shadowOf(app)
        // Drains the shadow application's queue of started activities, so the read after the click
        // sees only what the click itself starts.
        while (application.nextStartedActivity != null) { }
        // Calls the node's click lambda directly instead of sending a touch event.
        banner.config[SemanticsActions.OnClick].action!!.invoke()

        // Reads the activity's queue first and then the application's, since the start can be
        // recorded on either one.
        val guide = waitFor { shadowOf(activity).nextStartedActivity ?: application.nextStartedActivity }
        assertEquals(GuidePdfActivity::class.java.name, guide?.component?.className)
    }

    /**
     * Walks the view tree depth-first and collects each Compose test root; it does not descend
     * into a view once that view is a root.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
