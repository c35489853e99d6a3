/*
 * Opens the profile route with an access token in the config and drives each change from it:
 * email, phone, password, a social link, and a token of no account. A test first registers an
 * account through SignInServer, whose String result serves as the token, then taps a profile row,
 * confirms its dialog and completes the change steps. Success is checked by the flow finishing
 * and, through reopenedProfileShows, by a fresh profile opened with the same token showing the new
 * value, or by SignInServer's own state.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import authui.ResourceIds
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class PassportProfileTest {

    private lateinit var controller: ActivityController<AuthEntryActivity>

    /**
     * Created with each test instance, before any activity is built.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * The remote config's action text is the label the email-change test presses on the email
     * step; socialAccounts defaults to null.
     */
    private fun openProfile(accessToken: String, socialAccounts: List<OauthServiceProvider>? = null): AuthEntryActivity {
        ShadowChoreographer.setPaused(true)
        val config = Config(
            Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", accessToken = accessToken,
            availableSocialAccounts = socialAccounts, remoteConfig = RemoteConfig(emailEnterActionText = "Go on"),
        )
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // The profile route is pushed over the route the activity started with.
        activity.navigationActions.navigate(AuthRoute.PassportProfile(), activity.navigationActions.current)
        return activity
    }

    private fun click(node: () -> SemanticsNode, text: String) = waitFor {
        find(node()) {
            SemanticsActions.OnClick in it.config && text in texts(it) &&
                it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
        }
    }!!.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Waits once for the compose root; the returned lambda re-reads its semantics tree on each
     * call.
     */
    private fun screen(activity: AuthEntryActivity): () -> SemanticsNode {
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        return { root.semanticsOwner.unmergedRootSemanticsNode }
    }

    /** Taps the profile's [row] and confirms the change in its dialog with [confirm]. */
    private fun change(node: () -> SemanticsNode, row: Int, confirm: Int) {
        click(node, context.getString(row))
        val dialog = waitFor { ShadowDialog.getLatestDialog() }!!
        click({ composeRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }, context.getString(confirm))
    }

    /**
     * A label narrows the match to the field whose texts include it, so screens with two password
     * fields can be filled one by one; null matches any editable node.
     */
    private fun type(node: () -> SemanticsNode, text: String, label: String? = null) = waitFor {
        find(node()) { SemanticsActions.SetText in it.config && (label == null || label in texts(it)) }
    }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** The change of the profile opened with [token] has ended the flow: the profile opened again shows [value]. */
    private fun reopenedProfileShows(activity: AuthEntryActivity, token: String, value: String) {
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        // Ends the first activity here; openProfile then reassigns controller, so destroy() after
        // the test ends the second one.
        controller.pause().stop().destroy()
        val node = screen(openProfile(token))
        assertNotNull(waitFor { true.takeIf { value in texts(node()) } })
    }

    /**
     * The account gets its email and the password "Secret123", which the password-change test
     * types as the current one.
     */
    private fun register(email: String): String = runBlocking {
        val registration = SignInServer.createProcess()
        SignInServer.setEmail(registration, email)
        SignInServer.setPassword(registration, "Secret123")
    }

    @Test
    fun theProfileShowsTheAccountAndItsEmailChangedOnceTheNewOneIsConfirmed() {
        val email = "olga.profile@example.org"
        val token = register(email)
        val activity = openProfile(token)
        val node = screen(activity)
        assertNotNull(waitFor { true.takeIf { email in texts(node()) } })

        change(node, ResourceIds.emailTitle, ResourceIds.passport_logout_change_mail_dialog_exit_button)

        val change = waitFor { activity.navigationActions.current as? AuthRoute.EmailEnter }!!
        assertEquals(ProcessType.CHANGE_EMAIL, change.processType)
        type(node, "olga.new@example.org")
        click(node, "Go on")
        waitFor { activity.navigationActions.current as? AuthRoute.EmailConfirm }!!
        // The code is the one sent for the change process, read from SignInServer.
        type(node, SignInServer.sentEmailCode(change.processId)!!)
        click(node, context.getString(R.string.email_confirm_next))
        // No password is asked: the account, with its password, is the new email's.
        reopenedProfileShows(activity, token, "olga.new@example.org")
        // The accounts map is now keyed by the new email and keeps the old password.
        assertEquals("Secret123", SignInServer.accounts["olga.new@example.org"])
    }

    @Test
    fun aPhoneChangeConfirmedByTheTwoFactorFlowIsTheAccountsPhone() {
        val token = register("nina.phone@example.org")
        val activity = openProfile(token)
        val node = screen(activity)
        // Registered without a phone, so the profile shows the empty-phone text.
        assertNotNull(waitFor { true.takeIf { context.getString(ResourceIds.phoneEmpty) in texts(node()) } })
        change(node, ResourceIds.phoneTitle, ResourceIds.passport_logout_change_phone_dialog_exit_button)
        waitFor { activity.navigationActions.current as? AuthRoute.PhoneEnter }!!
        // Typed without a country prefix; the reopened profile shows it as "+79001234567".
        type(node, "9001234567")
        click(node, context.getString(R.string.phone_enter_action))
        val twoFa = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        // An OK result with no data from the two-factor activity is enough for the change to
        // complete.
        shadowOf(activity).receiveResult(twoFa.intent, Activity.RESULT_OK, null)
        reopenedProfileShows(activity, token, "+79001234567")
    }

    @Test
    fun aPasswordChangeAsksForTheAccountsPasswordThenStoresTheNewOne() {
        val email = "irina.password@example.org"
        val activity = openProfile(register(email))
        val node = screen(activity)
        change(node, ResourceIds.passwordTitle, ResourceIds.passport_logout_change_password_dialog_exit_button)
        val enter = waitFor { activity.navigationActions.current as? AuthRoute.PasswordEnter }!!
        assertEquals(ProcessType.CHANGE_PASSWORD, enter.processType)
        // The hint label picks the password field.
        type(node, "Secret123", context.getString(ResourceIds.passwordHint))
        click(node, context.getString(R.string.enterPasswordButton))
        val create = waitFor { activity.navigationActions.current as? AuthRoute.PasswordCreate }!!
        assertEquals(ProcessType.CHANGE_PASSWORD, create.processType)
        type(node, "Changed456", context.getString(ResourceIds.passwordHint))
        // Two fields on this screen, told apart by their hint labels.
        type(node, "Changed456", context.getString(ResourceIds.confirmPasswordHint))
        click(node, context.getString(R.string.auth_password_create_action))
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })

        // A login now takes the new password and refuses the old one.
        val login = SignInServer.createProcess()
        runBlocking {
            SignInServer.enterLogin(login, email)
            // The old password must fail; the new one must not throw on the next line.
            assertTrue(runCatching { SignInServer.enterPassword(login, "Secret123") }.isFailure)
            SignInServer.enterPassword(login, "Changed456")
        }
    }

    @Test
    fun aSocialServiceTheServerWontLinkIsToldAsABindingFailure() {
        // VK is offered as the only social account.
        val activity = openProfile(register("vera.social@example.org"), listOf(OauthServiceProvider.VK))
        val node = screen(activity)
        click(node, context.getString(ResourceIds.vkProvider))
        val dialog = waitFor { ShadowDialog.getLatestDialog() }!!
        val dialogNode = { composeRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        click(dialogNode, context.getString(ResourceIds.passport_about_profile_dialog_open))

        // Excludes the first dialog, which getLatestDialog would return until the sheet appears.
        val sheet = waitFor { ShadowDialog.getLatestDialog().takeIf { it !== dialog } }!!
        val sheetNode = { composeRoot(sheet.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.auth_passport_binding_failure_action) in texts(sheetNode()) } })
        assertTrue(context.getString(R.string.auth_default_error) in texts(sheetNode()))
        // The first dialog is dismissed once the sheet shows the failure.
        assertNotNull(waitFor { true.takeIf { !dialog.isShowing } })
    }

    @Test
    fun aTokenOfNoAccountShowsTheFailureAndBackLeavesTheProfileUnchanged() {
        // A token no register() call returned, so no account matches it.
        val activity = openProfile("no-such-token")
        val node = screen(activity)
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.auth_default_error) in texts(node()) } })
        assertNotNull(waitFor { find(node()) { context.getString(ResourceIds.retry) in texts(it) } })

        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        // Back from the failed profile ends the flow with a cancelled result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
