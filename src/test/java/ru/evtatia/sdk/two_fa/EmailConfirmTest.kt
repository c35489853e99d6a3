/*
 * Runs the two-factor flow end to end in EntryPointActivity for a sign-in process that has an
 * email, using the in-memory SignInServer and TwoFaServer. The choreographer is paused, and every
 * wait goes through waitFor with a block that yields null until its node or text appears. The test
 * checks the code screen's description, opens help and leaves it, types a wrong code and then the
 * code the server sent, and expects the activity to finish with RESULT_OK. The After method tears
 * the activity down and resumes the choreographer.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.two_fa.net.TwoFaServer

@RunWith(RobolectricTestRunner::class)
class EmailConfirmTest {

    private lateinit var controller: ActivityController<EntryPointActivity>

    @After
    fun destroy() {
        // Pause, stop and destroy run in lifecycle order so this activity's screens do not keep
        // running in the next test.
        controller.pause().stop().destroy()
        // Unpausing restores normal frames for whatever test runs next.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aProcessWithAnEmailConfirmsByEmailCodeAndReturnsToTheCaller() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // The sign-in server holds the process's email, so the two-factor server offers an email code.
        val processId = SignInServer.createProcess()
        runBlocking { SignInServer.setEmail(processId, "user@example.com") }
        // The config names the process just created, and the flow starts from the intent this call
        // returns.
        val intent = EvtaTiaTwoFa.confirm(context, Config(processId, "http://127.0.0.1/", null, true, null))
        controller = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        // A lambda, so every lookup reads the current root node after recompositions.
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // Yields true when the text is among the tree's texts, and null otherwise so the wait goes
        // on.
        fun shows(text: String) = waitFor { true.takeIf { text in texts(node()) } }
        fun tagged(tag: String) = waitFor { find(node()) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }!!
        // Types by invoking SetText on a node that supports it, which is the code input.
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Waits until the next button no longer has the Disabled property before clicking it.
        fun confirm() = waitFor {
            tagged("EmailConfirmTestTags.nextButton").takeIf { SemanticsProperties.Disabled !in it.config }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The description is formatted with the process's email.
        assertNotNull(shows(context.getString(R.string.email_confirm_description, "user@example.com")))
        // Help opens over the code screen with the email's help; back returns to it.
        tagged("HelpItemTestTags.helpButton").config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(shows(context.getString(R.string.two_fa_confirmation_help_email_description)))
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull(shows(context.getString(R.string.email_confirm_title)))

        val sent = TwoFaServer.sentCode(processId)!!
        // Adds one to each digit modulo ten, so every position differs from the sent code: 4079
        // becomes 5180.
        type(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // On the email screen, the next button must be pressed to submit the code.
        confirm()
        // The current screen texts become the failure message if the error never appears.
        assertNotNull(texts(node()).toString(), shows(context.getString(R.string.two_fa_invalid_code_two_attempts_left)))

        type(sent)
        confirm()
        // The right code ends the flow: the activity finishes with RESULT_OK for the caller.
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
