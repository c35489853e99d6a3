/*
 * Checks that the settings screen's promo banner shows the server's sale promo and that a click on
 * it starts a view intent for the promo link. A local back end server runs for the test, and
 * promos are fetched for a user onboarded five days ago. The test opens the settings fragment in
 * the root activity, finds the first Compose semantics node with a click action and invokes that
 * action.
 */
package banner.slot.ui

import host.composeRoot
import host.fetchPromosOnboardedDaysAgo
import host.find
import host.waitFor
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.settings.ui.ProfileAppSettingsFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlotCTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theSettingsSlotShowsTheServersSalePromoAndItsClickOpensTheLink() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // Day 5 of the user: the server's first-month sale promo (slot C) applies.
        fetchPromosOnboardedDaysAgo(5)

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frContainer, ProfileAppSettingsFragment.newInstance())
            .addToBackStack(null)
            .commit()

        // The banner is found through Compose semantics: the first unmerged node with an OnClick
        // action; the wait returns null until it exists.
        val banner = waitFor(20_000) {
            val view = (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileAppSettingsFragment)?.view
            view?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode
                ?.let { root -> find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        }
        assertNotNull(banner)
        val application = shadowOf(app)
        // Drains the activities started while the screen opened, so the next one read can only
        // come from the banner click.
        while (application.nextStartedActivity != null) { }
        banner!!.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = waitFor { application.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to Uri.parse("app://paywall/sale"), opened?.action to opened?.data)
    }
}
