/*
 * Checks that slot H on the root activity fills with the gift e-book banner. It stamps the profile
 * as new, stops the data repository and sets the gift flag before building the activity, then
 * compares the first text found in the slot's Compose content with the banner title.
 */
package app.banner.slot

import host.composeRoot
import host.texts
import host.waitFor
import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SlotHTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainTabShowsTheGiftEBookBannerInSlotH() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // As a first start does: the installation's version is recorded, and this user is in the gift e-book test.
        component.getDataRepository().stop()
        component.getHealthRepository().setBoolean("experiment.is_gift_pdf_available_2025q2", true)

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // Polls for up to 20 000 ms; takeIf turns an empty text list into null, so waiting goes on
        // until the slot has composed some text, and shown stays null if it never does.
        val shown = waitFor(20_000) {
            composeRoot(activity.findViewById<View>(R.id.slotH))?.semanticsOwner?.unmergedRootSemanticsNode
                ?.let { texts(it) }?.takeIf { it.isNotEmpty() }
        }
        // Only the first collected text is compared with the banner's ready title.
        assertEquals(activity.getString(R.string.gift_e_book_trial_banner_ready_title), shown?.firstOrNull())
    }
}
