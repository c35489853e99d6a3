/*
 * Drives the email confirmation step two ways: end to end through AuthEntryActivity under
 * Robolectric, finding Compose semantics nodes by their texts and invoking their click and
 * set-text actions, and directly against EmailConfirmBusinessLogic with a fake interactor. The
 * end-to-end test reads back the code SignInServer recorded for the process, so it can type a
 * wrong code first and then the right one.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.confirm.ConfirmClicked
import ru.evtatia.sdk.auth.email.confirm.DisabledState
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmBusinessLogic
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmInteractor
import ru.evtatia.sdk.auth.email.confirm.ProgressState
import ru.evtatia.sdk.auth.email.confirm.RequestFailed
import ru.evtatia.sdk.auth.email.confirm.RetryClicked
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class EmailConfirmTest {

    @Test
    fun aWrongCodeIsRefusedAndTheSentOneWithOffersGoesOnToThePasswordStep() {
        val context = RuntimeEnvironment.getApplication()
        val remoteConfig = RemoteConfig(emailEnterScreenTitle = "Your email", emailEnterActionText = "Go on")
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        val activity = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup().get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        // Re-reads the root semantics node on each call, so every search sees the tree as it is
        // after the latest recomposition.
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // Matches only nodes that have a click action, carry the text and lack the Disabled
        // property, so a button that is still off is never pressed; the !! fails the test when
        // nothing matches.
        fun click(text: String) = waitFor {
            find(node()) {
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // With no label filter it suits screens whose only editable field is the one to fill.
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        type("anna@example.org")
        click("Go on")
        // Kept for its processId, which later looks up the sent code and is compared with the next
        // route's.
        val confirm = waitFor { activity.navigationActions.current as? AuthRoute.EmailConfirm }!!
        assertNotNull(waitFor { true.takeIf { "Email confirm: anna@example.org" in texts(node()) } })

        type("12345")
        val checkbox: () -> SemanticsNode? = { find(node()) { SemanticsProperties.ToggleableState in it.config } }
        // One tap on the toggleable node; the last assertion shows this tap is what sets
        // marketingNewsLetterByEmailAccepted.
        checkbox()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // A code shorter than the one sent leaves the button off.
        assertNotNull(waitFor { find(node()) { "Email confirm next" in texts(it) && SemanticsProperties.Disabled in it.config } })
        val sent = SignInServer.sentEmailCode(confirm.processId)!!
        // Picks whichever of the two fixed codes differs from the sent one, so this first attempt
        // is always wrong.
        type(if (sent == "000000") "111111" else "000000")
        click("Email confirm next")
        // takeIf yields true or null, so the non-null assertion checks that the default error text
        // appeared.
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.auth_default_error) in texts(node()) } })
        assertTrue(activity.navigationActions.current is AuthRoute.EmailConfirm)
        type(sent)
        click("Email confirm next")

        val next = waitFor { activity.navigationActions.current as? AuthRoute.PasswordCreate }
        assertNotNull(next)
        assertEquals(confirm.processId, next!!.processId)
        assertTrue(next.isEmailSet)
        assertTrue(activity.resultData.marketingNewsLetterByEmailAccepted)
    }

    @Test
    fun aFailedResendLeavesAPartlyTypedCodeUnsent() {
        // The interactor confirms nothing and fails every resend, so no step here gets a server
        // answer.
        val logic = EmailConfirmBusinessLogic({ RetryClicked }, {}, { RetryClicked }, object : EmailConfirmInteractor {
            override suspend fun confirmEmail(processId: String, code: String): RegistrationProcess? = null
            override suspend fun resendEmailCode(processId: String): RegistrationProcess = throw ErrorContactTechnicalSupport.toFailure()
        })
        // Three digits of six are typed, then the resend fails: the confirm button stays off.
        val failed = logic(DisabledState("123", true), RequestFailed(ErrorContactTechnicalSupport.toFailure()))
        // A confirm tap after the failure must not start a request: the state it yields is not
        // ProgressState.
        assertFalse(logic(failed.state, ConfirmClicked(ProcessType.REGISTRATION, "process")).state is ProgressState)
    }
}
