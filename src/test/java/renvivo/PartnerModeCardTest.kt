/*
 * Renders the partner-mode card on its own inside a plain activity while the test backend runs. It
 * checks the card's title, subtitle and action texts, then checks that tapping the action starts
 * the partner intro activity, tagged with the day-info banner as its source.
 */
package renvivo

import host.composeRoot
import host.find
import host.texts
import host.waitFor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.partner.intro.ui.PartnerIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerModeCardTest {

    /**
     * A backend is started for each test instance and stopped in the After method.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theCardOffersPartnerModeAndItsTapOpensTheIntro() {
        // The day-info screen that hosts the card is kept out of the build: a plain activity holds it here.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PartnerModeCard() }
        // Composition does not exist the moment setContent returns, so the root is polled for up
        // to 20 000 ms before any lookup.
        val root = waitFor(20_000) { composeRoot(activity.window.decorView) }!!

        val action = activity.getString(R.string.partner_card_action)
        val button = waitFor(20_000) {
            // The button is the node that is both clickable and carries the action string. This
            // keeps the card's plain text nodes from matching.
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && action in texts(it) }
        }!!
        // Texts are collected only after the button is found, so the card is known to have
        // composed by then.
        val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(activity.getString(R.string.partner_card_title) in shown)
        assertTrue(activity.getString(R.string.partner_card_subtitle) in shown)
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // Polls until the launch caused by the tap shows up on the shadow.
        val next = waitFor(20_000) { shadowOf(activity).nextStartedActivity }!!
        assertEquals(PartnerIntroActivity::class.java.name, next.component!!.className)
        assertEquals("DAY_INFO_BANNER", next.getStringExtra("param_source"))
    }
}
