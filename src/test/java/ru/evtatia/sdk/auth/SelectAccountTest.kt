/*
 * Moves the activity to a SelectAccount route and checks where each choice leads. Choosing a known
 * account must open password entry for the same process. On a registration route with a prefilled
 * email, "add account" must open the email step carrying that email. An expired route must show a
 * dialog, whose positive button ends the activity without changing the route. An account the
 * server does not know must show the mapped error and keep the list. The open and screen helpers
 * are shared by the tests: open pauses frames, sets the controller and navigates, and screen waits
 * for the Compose root.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {

    /**
     * Assigned only in open, so every test has to call open before destroy runs.
     */
    private lateinit var controller: ActivityController<AuthEntryActivity>
    /**
     * Taken once when the test class is created; it is used for the intent, string lookups and the
     * error mapping.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    private fun open(route: AuthRoute.SelectAccount): AuthEntryActivity {
        // The pause is set before setup, so frames only advance when waitForFrames steps them.
        ShadowChoreographer.setPaused(true)
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // The route is shown from the activity's current route, with no steps taken through the
        // server.
        activity.navigationActions.navigate(route, activity.navigationActions.current)
        return activity
    }

    /**
     * Unlike the other tests' click, this one does not skip disabled nodes, and it takes the tree
     * reader as a parameter so dialogs can use it too.
     */
    private fun click(node: () -> SemanticsNode, text: String) =
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && text in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The root is found once; the returned lambda reads the current tree on each call.
     */
    private fun screen(activity: AuthEntryActivity): () -> SemanticsNode {
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        return { root.semanticsOwner.unmergedRootSemanticsNode }
    }

    @Test
    fun aChosenAccountGoesOnToItsPasswordAndANewOneToTheEmailStep() {
        // A registration with an email and a password leaves an account on the server for the
        // chosen entry to match.
        runBlocking {
            val registration = SignInServer.createProcess()
            SignInServer.setEmail(registration, "olga.select@example.org")
            SignInServer.setPassword(registration, "Secret123")
        }
        // The second argument is the shown name, which is the text the click matches.
        val account = Account("olga.select@example.org", "Olga", null, emptyList())
        val expireAt = AuthRoute.ExpireAt(OffsetDateTime.now().plusMinutes(10))
        val login = SignInServer.createProcess()
        val activity = open(AuthRoute.SelectAccount(login, ProcessType.LOGIN, expireAt, listOf(account)))
        val node = screen(activity)
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.auth_select_account_title) in texts(node()) } })

        click(node, "Olga")
        val next = waitFor { activity.navigationActions.current as? AuthRoute.PasswordEnter }
        assertEquals(login, next!!.processId)

        // The same activity is reused, with a new registration process for the second route.
        val registration = SignInServer.createProcess()
        // The trailing email passes through to the EmailEnter route that "add account" opens.
        val select = AuthRoute.SelectAccount(registration, ProcessType.REGISTRATION, expireAt, listOf(account), "new@example.org")
        activity.navigationActions.navigate(select, activity.navigationActions.current)
        click(node, context.getString(R.string.add_account))
        val email = waitFor { activity.navigationActions.current as? AuthRoute.EmailEnter }
        // Comparing the whole route checks the process id, the type, the null field and the
        // carried email together.
        assertEquals(AuthRoute.EmailEnter(registration, ProcessType.REGISTRATION, null, "new@example.org"), email)
    }

    @Test
    fun anExpiredProcessAsksToStartAgainAndThenLeavesTheFlow() {
        val account = Account("late@example.org", "Late", null, emptyList())
        // The expiry is one minute in the past, so the process has already expired when the screen
        // opens.
        val expired = AuthRoute.ExpireAt(OffsetDateTime.now().minusMinutes(1))
        val activity = open(AuthRoute.SelectAccount(SignInServer.createProcess(), ProcessType.LOGIN, expired, listOf(account)))
        // The expiry only shows up when an account is chosen, and it appears as a dialog.
        click(screen(activity), "Late")

        val dialog = waitFor { ShadowDialog.getLatestDialog() }!!
        // The dialog has its own window, so its tree is read from that window's Compose root.
        val dialogNode = { composeRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        assertTrue(context.getString(R.string.auth_expire_dialog_login_text) in texts(dialogNode()))
        click(dialogNode, context.getString(R.string.auth_expire_dialog_positive))
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        // Finishing does not move the route, which is still SelectAccount.
        assertTrue(activity.navigationActions.current is AuthRoute.SelectAccount)
    }

    @Test
    fun anAccountTheServerDoesNotKnowIsToldAndTheListStays() {
        val account = Account("nobody.select@example.org", "Nobody", null, emptyList())
        val expireAt = AuthRoute.ExpireAt(OffsetDateTime.now().plusMinutes(10))
        val activity = open(AuthRoute.SelectAccount(SignInServer.createProcess(), ProcessType.LOGIN, expireAt, listOf(account)))
        val node = screen(activity)
        click(node, "Nobody")
        // The expected text comes from the same mapper the app uses, applied to the
        // account-not-found failure, so it follows the string resources.
        val message = ResourceMapper(context).map(ErrorAccountNotFound.toFailure())
        assertNotNull(waitFor { true.takeIf { message in texts(node()) } })
        // After the error, the route is still SelectAccount, so the account list stays on screen.
        assertTrue(activity.navigationActions.current is AuthRoute.SelectAccount)
    }
}
