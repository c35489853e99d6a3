/*
 * Runs EntryPointActivity through the SMS code path for a fixed process id, reading the code that
 * TwoFaServer sent instead of a received message. All waits go through waitFor over a paused
 * choreographer, and the node lambda reads the live semantics tree. Typing a full code submits it
 * with no button press. A wrong code shows the attempts-left error, and the sent code finishes the
 * activity with RESULT_OK.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.two_fa.net.TwoFaServer

@RunWith(RobolectricTestRunner::class)
class EntryPointActivityTest {

    private lateinit var controller: ActivityController<EntryPointActivity>

    // A spinner's endless animation would keep running in the next test: its screen goes first.
    @After
    fun destroy() {
        // Ends the activity in lifecycle order before unpausing, so no frame of its screen runs
        // after the test.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theSmsCodeScreenShowsAWrongCodesErrorAndReturnsARightOneToTheCaller() {
        // The screens' spinners animate without end: the clock moves on a frame at a time.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // The process id is a fixed string here, and with it the flow opens the SMS screen checked
        // below.
        val intent = EvtaTiaTwoFa.confirm(context, Config("process-1", "http://127.0.0.1/", null, true, null))
        controller = Robolectric.buildActivity(EntryPointActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        // Read afresh on each call, since the tree changes between screens.
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun shows(text: String) = waitFor { true.takeIf { text in texts(node()) } }
        // Sets the text of a node that accepts SetText, which is the code input.
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        assertNotNull(shows(context.getString(R.string.sms_confirm_title)))
        // Help opens over the code screen; back returns to it.
        waitFor { find(node()) { it.config.getOrNull(SemanticsProperties.TestTag) == "HelpItemTestTags.helpButton" } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(shows(context.getString(R.string.two_fa_confirmation_help_sms_description)))
        // Back from help has to return to the code screen without leaving the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull(shows(context.getString(R.string.sms_confirm_title)))
        // Read once the code screen shows; the !! fails the test if no code was sent.
        val sent = TwoFaServer.sentCode("process-1")!!
        // Each digit goes up by one and 9 wraps to 0, so 1290 becomes 2301 and cannot match.
        type(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // There is no confirm click here: the error appears from typing alone.
        assertNotNull(texts(node()).toString(), shows(context.getString(R.string.two_fa_invalid_code_two_attempts_left)))

        type(sent)
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
