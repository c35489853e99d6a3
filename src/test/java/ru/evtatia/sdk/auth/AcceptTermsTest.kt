/*
 * Opens the auth entry activity and moves it straight to the accept-terms route for a process
 * created on the fake sign-in server. It then presses the accept action and expects the activity
 * to finish with RESULT_OK and a non-blank access token. Frames stay paused while the test runs;
 * the After method resumes them and tears the activity down.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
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
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class AcceptTermsTest {

    /**
     * Held in a field so the After method can destroy the activity this test built.
     */
    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        // The controller is destroyed before frames are unpaused.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun acceptedTermsAuthorizeTheProcessAndHandTheTokenToTheHostApp() {
        // Paused before the activity is built, so frames advance only as waitFor, imported from
        // waitForFrames, moves them.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // The remote config supplies the title and button text the test looks for below.
        val remoteConfig = RemoteConfig(acceptTermsScreenTitle = "New terms", acceptTermsScreenActionText = "Accept")
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // The process comes from SignInServer, so the accept step has a real process to authorize.
        val processId = SignInServer.createProcess()
        // Navigates from whatever route is current, skipping the email steps entirely.
        activity.navigationActions.navigate(AuthRoute.AcceptTerms(processId, ProcessType.LOGIN), activity.navigationActions.current)
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // takeIf yields a non-null value only once the title is shown, which is the condition
        // waitFor polls for.
        assertNotNull(waitFor { true.takeIf { "New terms" in texts(node()) } })

        waitFor { find(node()) { SemanticsActions.OnClick in it.config && "Accept" in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only that the token is present and not blank is checked, not its value.
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("accessToken")!!.isNotBlank())
    }
}
