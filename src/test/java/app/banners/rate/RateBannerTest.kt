/*
 * Drives the rate banner on the main tab through two answers and checks that the second answer
 * opens the store page for the app's package. Before the root activity is built, the profile is
 * stamped as new and the rate-banner restriction type and time are stored. The local button helper
 * waits for a Compose root that shows a given title and returns the clickable node in it that
 * carries the yes text. The first click answers the neutral question and the second answers the
 * positive one. Started activities are drained between the clicks, so only the store intent is
 * checked.
 */
package app.banners.rate

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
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
class RateBannerTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainTabAsksToRateTheAppAndALikeThenRateOpensTheStore() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The first restriction (BASIC) was set more than 8 hours ago, so the rate banner may show.
        component.getHealthRepository().setString("rate_banner.restriction_type", "BASIC")
        // 9 × 3 600 000 ms is 32 400 000 ms, so the restriction time is set nine hours back, past
        // the eight-hour limit.
        component.getHealthRepository().setLong("rate_banner.restriction_time", System.currentTimeMillis() - 9 * 3_600_000L)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // Declared locally so it can use the activity; each call polls for up to 20 000 ms, and
        // the !! fails the test if the title never appears.
        fun button(title: Int) = waitFor(20_000) {
            composeRoots(activity.window.decorView).firstNotNullOfOrNull { root ->
                val node = root.semanticsOwner.unmergedRootSemanticsNode
                // Skips every root whose texts lack the title, so the yes button is taken only
                // from the root showing that question.
                if (activity.getString(title) !in texts(node)) null
                else find(node) { SemanticsActions.OnClick in it.config && activity.getString(R.string.rate_banner_yes) in texts(it) }
            }
        }!!
        button(R.string.rate_banner_neutral_title).config[SemanticsActions.OnClick].action!!.invoke()
        val application = shadowOf(app)
        // Drains the queue of started activities, so that only the start caused by the second
        // click is read.
        while (application.nextStartedActivity != null) { }
        button(R.string.rate_banner_positive_title).config[SemanticsActions.OnClick].action!!.invoke()

        // Reads the activity's queue first and then the application's, since the start can be
        // recorded on either one.
        val store = waitFor { shadowOf(activity).nextStartedActivity ?: application.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store?.action)
        // The expected store address is built from the app's own package name.
        assertEquals("market://details?id=${app.packageName}", store?.dataString)
    }

    /**
     * Collects Compose test roots depth-first and does not descend into a view once that view is a
     * root.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
