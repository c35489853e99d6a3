/*
 * Signs in, opens the root screen, waits for the PCOS card to be laid out and taps its start
 * button, then builds the activity that button started. Inside that chat activity it advances
 * frames until the Compose semantics tree shows the script's first message. The choreographer is
 * paused before the chat starts, so frames move only when waitFrames moves the clock.
 */
package app.ralrelio

import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import backend.saveSignInCredential
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import host.composeRoot
import host.texts
import host.waitFor
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.LocalDateTime
import syvavio.assistant.feature.entry.AssistantActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class PcosCardChatTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun thePcosCardsChatShowsItsFirstMessage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        // A stored sign-in credential is in place before any screen is built.
        saveSignInCredential(component.getHealthRepository())
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // Waiting for a non-zero height means the click lands on a measured, laid-out card.
        val card = waitFor { root.findViewById<PcosCardView>(R.id.ralreLioCard)?.takeIf { it.height > 0 } }!!
        val started = shadowOf(app)
        // Drains every activity start queued during setup, so the next intent read is the one the
        // click produces.
        while (started.nextStartedActivity != null) { }
        card.findViewById<View>(R.id.btnStart).performClick()
        val intent = waitFor { started.nextStartedActivity }!!

        // The chat's typing dots animate without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        // The intent the card started is used as is, so the chat gets the extras the card put on
        // it.
        val chat = Robolectric.buildActivity(AssistantActivity::class.java, intent).setup().get()
        // The lookup returns null until Compose has set its content; the == true turns any null in
        // the chain into false so polling goes on. Texts are trimmed and searched over the
        // unmerged tree, so text in nested nodes counts.
        assertTrue(waitFrames {
            composeRoot(chat.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
                ?.let(::texts)?.any { it.trim() == "Let's go through a short cycle check." } == true
        })
    }
}
