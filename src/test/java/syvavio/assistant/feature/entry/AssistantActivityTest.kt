/*
 * Runs the assistant chat end to end against a local back end. It saves a sign-in credential,
 * launches AssistantActivity for one script, then reads and taps the Compose semantics tree as a
 * user would. shown waits frame by frame until some node's trimmed text matches. tap does not
 * wait: it invokes the click action of a clickable node holding the text, and fails at once
 * through !! if no such node exists yet. The back end is stopped after each test.
 */
package syvavio.assistant.feature.entry

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponent
import app.resources.AssistantLauncher
import backend.BackendServer
import backend.saveSignInCredential
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.composeRoot
import host.find
import host.texts
import host.waitFrames
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class AssistantActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theChatRunsTheScriptWithTheUsersAnswersToItsEnd() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // The credential is saved before the activity is built, so it is already in the health
        // repository when the screen starts.
        saveSignInCredential((app.dependencies as AppComponent).getHealthRepository())
        // The chat's typing dots animate without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(
            AssistantActivity::class.java,
            AssistantLauncher.createIntent(app, "flow-checkin", "self_assessment", "banner")
        ).setup().get()
        val screen = { composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode }
        fun shown(text: String) = waitFrames { screen()?.let(::texts)?.any { it.trim() == text } == true }
        fun tap(text: String) = find(screen()!!) { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(shown("Hi! Ready for a short check-in?"))
        tap("Let's go")
        assertTrue(shown("How do you feel today?"))
        tap("Tired")
        tap("Done")
        // The answer's branch runs on through the nodes without input to the script's end.
        assertTrue(shown("See you tomorrow."))
        // The finish label is read from the app's resources, so it follows the en-rUS qualifier
        // set on the class.
        val finish = app.getString(R.string.assistant_finish)
        assertTrue(shown(finish))
        tap(finish)
        assertTrue(waitFrames { activity.isFinishing })
    }
}
