/*
 * Covers password recovery reached from the login step. The first test signs in as a seeded
 * account and presses "Forgot password". It then enters a phone, stands in for the two-factor
 * activity's OK result, and creates a new password. The finish screen's top bar leads back to the
 * login, which must show a success dialog; the test also checks that the server map holds the new
 * password. The second test opens the password step for a process with no account. Pressing
 * "Forgot password" there must show the default error and leave the route unchanged.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.EntryPointActivity

@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {

    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aForgottenPasswordIsRecoveredThroughThePhoneAndTheLoginTellsOfIt() {
        ShadowChoreographer.setPaused(true)
        // The account is seeded straight into the server's map from email to password; the last
        // assertion reads the same entry back.
        SignInServer.accounts["vera.recovery@example.org"] = "Forgotten1"
        val context = RuntimeEnvironment.getApplication()
        // A LOGIN process type makes the flow start on the LoginEnter route, which the test waits
        // for before typing.
        val config = Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun click(text: String) = waitFor {
            find(node()) {
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun type(text: String, label: String? = null) = waitFor {
            find(node()) { SemanticsActions.SetText in it.config && (label == null || label in texts(it)) }
        }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        waitFor { activity.navigationActions.current as? AuthRoute.LoginEnter }!!
        type("vera.recovery@example.org")
        click("Continue")
        // The email belongs to a known account, so the login goes on to password entry.
        waitFor { activity.navigationActions.current as? AuthRoute.PasswordEnter }!!

        // "Forgot password" opens a recovery process, whose first step asks for the phone.
        click(context.getString(R.string.forgotPassword))
        val phone = waitFor { activity.navigationActions.current as? AuthRoute.PhoneEnter }
        assertNotNull(phone)
        assertEquals(ProcessType.PASSWORD_RECOVERY, phone!!.processType)
        // The phone screen's secondary action text confirms that the screen has composed, not just
        // that the route changed.
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.phone_enter_secondary_action) in texts(node()) } })

        // The phone is confirmed by the two-factor flow; then the new password is created.
        type("+79123456789")
        click(context.getString(R.string.phone_enter_action))
        // nextStartedActivityForResult removes the entry it returns, so the retry ends once the
        // phone step has launched an activity.
        val twoFa = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(EntryPointActivity::class.java.name, twoFa.intent.component!!.className)
        // Delivers RESULT_OK with no data, as if the two-factor activity had succeeded.
        shadowOf(activity).receiveResult(twoFa.intent, Activity.RESULT_OK, null)
        val create = waitFor { activity.navigationActions.current as? AuthRoute.PasswordCreate }
        // The process type stays PASSWORD_RECOVERY across the steps, from the phone step to
        // password creation.
        assertEquals(ProcessType.PASSWORD_RECOVERY, create!!.processType)
        type("Recovered7", "Password hint")
        type("Recovered7", "Confirm password hint")
        click("Password create action")

        // The recovery ends on its own screen; its top bar goes on to the login, which tells of the new password.
        assertEquals(AuthRoute.PasswordFinish(ProcessType.PASSWORD_RECOVERY), waitFor { activity.navigationActions.current as? AuthRoute.PasswordFinish })
        // Takes a clickable node other than the finish action; on this screen that is the top
        // bar's control.
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && "Password finish action" !in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Only a LoginEnter route with passwordRecoverySuccess set counts, which tells this return
        // apart from the first login screen.
        val login = waitFor { (activity.navigationActions.current as? AuthRoute.LoginEnter)?.takeIf { it.passwordRecoverySuccess } }
        assertNotNull(login)
        // The success notice is a dialog with its own window, so its Compose root is searched
        // separately from the activity's.
        val dialog = waitFor { ShadowDialog.getLatestDialog() }!!
        val dialogTexts = waitFor { composeRoot(dialog.window!!.decorView)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) } }!!
        assertTrue(dialogTexts.toString(), context.getString(R.string.loginEnterPasswordRecoverySuccessTitle) in dialogTexts)
        // The server now holds the recovered password for the account, in place of "Forgotten1".
        assertEquals("Recovered7", SignInServer.accounts["vera.recovery@example.org"])
    }

    @Test
    fun aRecoveryTheServerRefusesKeepsThePasswordStepAndTellsWhy() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // A login process whose login is no account: the server opens no recovery for it.
        val enter = AuthRoute.PasswordEnter(SignInServer.createProcess(), ProcessType.LOGIN, AuthRoute.ExpireAt(OffsetDateTime.now().plusMinutes(10)), null)
        activity.navigationActions.navigate(enter, activity.navigationActions.current)

        // Taps the "Forgot password" text straight away, with no check for a disabled state.
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && context.getString(R.string.forgotPassword) in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.auth_default_error) in texts(node()) } })
        // Equality with the route the test navigated to shows that nothing moved after the
        // refusal.
        assertEquals(enter, activity.navigationActions.current)
    }
}
