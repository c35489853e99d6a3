/*
 * Covers the end of the auth flow from the entry activity. A completed registration must finish
 * with RESULT_OK, an access token and the newsletter flag. A FeatureFailure routed from the
 * success screen must show the failure with support and close on Retry. Both tests create the
 * activity through start(), which stores the controller that the After method destroys; only the
 * first test pauses frames.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import host.waitFrames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class AuthFinishingTest {

    /**
     * Set by start(), so each test must call start() before teardown reads it.
     */
    private lateinit var controller: ActivityController<AuthEntryActivity>

    // A spinner's endless animation would keep running in the next test: its screen goes first.
    @After
    fun destroy() {
        // Teardown also unpauses the choreographer. The pause is global, and the second test never
        // sets it.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Builds the activity with an email config and a support address, and keeps its controller for
     * teardown.
     */
    private fun start(): AuthEntryActivity {
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", supportEmail = "help@example.org")
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        return controller.get()
    }

    @Test
    fun aCompletedRegistrationIsAuthorizedAndItsTokenGoesBackToTheHostApp() {
        // The finishing step's spinner turns without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = start()
        // The entry route supplies the process id that the later routes and assertions reuse.
        val entry = activity.navigationActions.current as AuthRoute.EmailEnter
        // Set before completion so that the flag can be checked in the result intent.
        activity.resultData.marketingNewsLetterByEmailAccepted = true

        // The password step completed the registration without a token: the server authorizes the process.
        activity.navigationActions.onRegistrationCompleted("", AuthRoute.PasswordCreate(entry.processId, ProcessType.REGISTRATION, null, true))

        // waitFrames advances the paused frames until the activity calls finish.
        assertTrue(waitFrames { activity.isFinishing })
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getStringExtra("accessToken")!!.isNotBlank())
        // The false default means the assertion holds only if the extra was actually written as
        // true.
        assertTrue(result.resultIntent.getBooleanExtra("marketingNewsLetterByEmailAccepted", false))
        // After finishing, the current route must be the success route for the same process.
        assertEquals(entry.processId, (activity.navigationActions.current as AuthRoute.AuthFinishingSuccess).processId)
    }

    @Test
    fun aRefusalShowsTheFailureWithSupportAndItsRetryClosesTheFlow() {
        val activity = start()
        val entry = activity.navigationActions.current as AuthRoute.EmailEnter
        // This success route, with its empty token, serves only as the origin handed to
        // navigateToError.
        val success = AuthRoute.AuthFinishingSuccess(entry.processId, ProcessType.REGISTRATION, "")
        activity.navigationActions.navigateToError(FeatureFailure(ErrorContactTechnicalSupport), success)

        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // All three texts must be on screen together before the test goes on.
        assertNotNull(waitFor { true.takeIf { listOf("Sign-in could not be finished", "Default error", "Help").all { it in texts(node()) } } })

        // The Retry node must be clickable; pressing it is expected to close the whole flow rather
        // than repeat the step.
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && "Retry" in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
    }
}
