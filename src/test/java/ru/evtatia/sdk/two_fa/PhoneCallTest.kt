/*
 * Runs EntryPointActivity for a sign-in process that has a phone. The flow opens the phone-call
 * screen, and the digits of the call serve as the code. The code is read from TwoFaServer. A wrong
 * code of the same length must show the attempts-left error, and the right one must finish the
 * activity with RESULT_OK. As in the other two-factor tests, the choreographer is paused during
 * the test, and the After method destroys the activity and resumes it.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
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
class PhoneCallTest {

    private lateinit var controller: ActivityController<EntryPointActivity>

    @After
    fun destroy() {
        // Destroying the activity first keeps its screens from drawing in later tests; unpausing
        // restores frames.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aProcessWithAPhoneIsConfirmedByTheDigitsOfACallAndReturnsToTheCaller() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // The sign-in server holds the process's phone, so the two-factor server offers a call, with SMS instead.
        val processId = SignInServer.createProcess()
        // Setting the phone is what leads the flow to the phone-call screen.
        runBlocking { SignInServer.setPhone(processId, "+79123456789") }
        val intent = EvtaTiaTwoFa.confirm(context, Config(processId, "http://127.0.0.1/", null, true, null))
        controller = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun shows(text: String) = waitFor { true.takeIf { text in texts(node()) } }
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        assertNotNull(shows(context.getString(R.string.two_fa_phone_call_title)))
        // Polled with waitFor until TwoFaServer holds a code for the process.
        val sent = waitFor { TwoFaServer.sentCode(processId) }!!
        // The call carries four digits, so the wrong and right codes below are four digits long
        // too.
        assertEquals(4, sent.length)
        // A code of the session's length is sent at once.
        type(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertNotNull(texts(node()).toString(), shows(context.getString(R.string.two_fa_invalid_code_two_attempts_left)))

        // The sent digits complete the confirmation without a button press.
        type(sent)
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
