/*
 * Opens the activity with the launch intent built by the SDK's auth entry point, then moves it
 * straight to the finish route of a password-recovery process. The test checks that the finish
 * title and subtitle are shown, then taps the finish action. It expects the activity to finish
 * with result code 100. No choreographer pause is set, so this test has no @After teardown.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class PasswordFinishTest {

    @Test
    fun theFinishedPasswordStepShowsItsResultAndItsActionEndsTheFlow() {
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        // The intent comes from the SDK's own auth call rather than from a hand-built Intent with
        // a "config" extra.
        val activity = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup().get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        val navigation = activity.navigationActions
        // navigate takes the target route and the current route; the finish route carries only the
        // process type.
        navigation.navigate(AuthRoute.PasswordFinish(ProcessType.PASSWORD_RECOVERY), navigation.current)

        assertNotNull(waitFor { true.takeIf { "Password finish title" in texts(node()) && "Password finish subtitle" in texts(node()) } })
        // The click uses waitFor, not waitForFrames, and it does not filter out disabled nodes.
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && "Password finish action" in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        // The test pins the exact result code that the finish action sets.
        assertEquals(100, shadowOf(activity).resultCode)
    }
}
