/*
 * Walks an assistant script fetched from the test backend node by node, and separately a two-node
 * script built in memory with a paywall. CreateScriptSessionUseCase fetches a script and resolves
 * its first node into a session. SubmitScriptInputUseCase takes the session and the submitted
 * input, plus the chosen options for a survey, and returns a new session whose currentNode is the
 * next resolved node, or null once the script has ended. Each step reassigns session, so every
 * submit starts from the session the previous step returned.
 */
package app.script.interactor

import app.di8.RepositoryModule
import app.input2.ButtonInput
import app.input2.PaywallInput
import app.input2.SurveyInput
import app.message.TextMessage
import app.profile.interactor.GetUserUseCase
import assistant2.InstallationLocaleProvider
import assistant2.ProfileAvailabilityProvider
import backend.BackendServer
import backend.appApiService
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.profile.ProfileStore
import flow.Memory
import flow.MessageNode
import flow.Script
import install.InstallationServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import script.session.ScriptSession

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class SubmitScriptInputUseCaseTest {

    /**
     * Started as the instance is built, giving each test its own server.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        // Clearing the base URL property keeps a later test from reaching this stopped server.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    /**
     * The node must hold exactly one content item, and it must be a TextMessage; single() or the
     * cast throws otherwise, and !! throws on a null node, so each of these fails the test.
     */
    private fun MessageNode?.text() = (this!!.content.single() as TextMessage).text

    @Test
    fun answersAdvanceTheAssistantScriptFromTheBackEndToItsEnd() = runBlocking {
        // Built as the app's DI builds what ConversationViewModel runs through.
        val app = RuntimeEnvironment.getApplication()
        val storage = SharedPreferencesStorage(app)
        // Node resolution checks profile availability through GetUserUseCase over the profile
        // stored in shared preferences.
        val resolve = ResolveScriptMessageNodeUseCase(ScriptNodeResolver(ProfileAvailabilityProvider(GetUserUseCase(ProfileStore(storage)))))
        val create = CreateScriptSessionUseCase(InstallationLocaleProvider(InstallationServiceImpl(storage, app, 317)), resolve,
            RepositoryModule.createRepository(appApiService()))
        val submit = SubmitScriptInputUseCase(resolve, MemoryUpdater())

        // The session starts on the script's first node, already resolved.
        var session = create.executeForResult("flow-checkin").getOrThrow()
        assertEquals("Hi! Ready for a short check-in?", session.currentNode.text())
        val button = session.currentNode!!.input as ButtonInput
        // The button input is submitted as the node offered it, with no options.
        session = submit.executeForResult(SubmitScriptInputUseCase.Param(session, button)).getOrThrow()

        // The chosen option names no next node, so the survey's own next node follows.
        assertEquals("How do you feel today?", session.currentNode.text())
        val survey = session.currentNode!!.input as SurveyInput
        // The second survey option is chosen; the next text shows where that choice leads.
        session = submit.executeForResult(SubmitScriptInputUseCase.Param(session, survey, listOf(survey.options[1]))).getOrThrow()
        assertEquals("Drink a glass of water.", session.currentNode.text())

        // A node without input runs on by itself (no input); after the last node the script has ended.
        session = submit.executeForResult(SubmitScriptInputUseCase.Param(session, null)).getOrThrow()
        assertEquals("See you tomorrow.", session.currentNode.text())
        // One more step past the last node leaves currentNode null, which marks the end of the
        // script.
        assertNull(submit.executeForResult(SubmitScriptInputUseCase.Param(session, null)).getOrThrow().currentNode)
    }

    @Test
    fun aBoughtPaywallGoesOnToThePaywallsNextNode() = runBlocking {
        // As after a purchase: the paywall input is submitted, and its node names no next node.
        val paywall = PaywallInput("thanks", PaywallInput.Config("assistant"))
        val offer = MessageNode("offer", null, listOf(TextMessage("offer", "Unlock the full answer", null)), paywall)
        val thanks = MessageNode("thanks", null, listOf(TextMessage("thanks", "Thank you!", null)), null)
        // The start node id and the map keys are the ids that nodes and inputs refer to, so
        // "offer" starts and "thanks" is found by its key.
        val script = Script("flow-paywall", "paywall", "Paywall", "offer", mapOf("offer" to offer, "thanks" to thanks), emptyList())
        val resolve = ResolveScriptMessageNodeUseCase(ScriptNodeResolver(ProfileAvailabilityProvider(GetUserUseCase(
            ProfileStore(SharedPreferencesStorage(RuntimeEnvironment.getApplication()))))))

        // The session is built directly on the offer node with empty memory, without going through
        // the create use case.
        val session = SubmitScriptInputUseCase(resolve, MemoryUpdater())
            .executeForResult(SubmitScriptInputUseCase.Param(ScriptSession(script, offer, Memory.EMPTY), paywall)).getOrThrow()
        assertEquals("Thank you!", session.currentNode.text())
    }
}
