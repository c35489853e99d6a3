/*
 * Hosts the aux-token issue controller in a plain activity, with a view model built over the fake
 * SignInServer, and checks both outcomes. A real account's access token leads to a granted aux
 * token returned with RESULT_OK. A token of no account shows the default error with a retry.
 * Frames are paused before each test and resumed after it, and open() sets the controller field
 * that teardown destroys.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.auxToken.AuxTokenAction
import ru.evtatia.sdk.auth.auxToken.AuxTokenEffect
import ru.evtatia.sdk.auth.auxToken.AuxTokenState
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueController
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.march.RuntimeViewModel

@RunWith(RobolectricTestRunner::class)
class AuxTokenTest {

    // The issuing button's progress turns for good: the clock moves one frame a step.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Assigned in open(), so every test has to call open() before teardown runs.
     */
    private lateinit var controller: ActivityController<ComponentActivity>

    @After
    fun destroy() {
        // The activity is destroyed first, then frames are resumed, so no paused animation
        // outlives the test.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    // Nothing in the SDK starts the token screen yet: a plain activity holds its controller here.
    @Suppress("UNCHECKED_CAST")
    private fun open(accessToken: String): ComponentActivity {
        // A bare activity taken through setup, with no content until setContent below.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // The view model is looked up under a fixed key in the activity's store. The unchecked
        // cast assumes the factory creates it with these state, action and effect types.
        val viewModel = ViewModelProvider(activity, AuxTokenViewModelFactory(SignInServer))["AuxTokenIssue", RuntimeViewModel::class.java]
            as RuntimeViewModel<AuxTokenState, AuxTokenAction, AuxTokenEffect>
        // The access token, requested data, caller name and resource mapper go straight into the
        // controller composable.
        activity.setContent { AuxTokenIssueController(viewModel, accessToken, listOf("Your e-mail"), "Partner app", ResourceMapper(activity)) }
        return activity
    }

    /**
     * Polls for the first node whose texts satisfy match; the result stays null until the
     * composition exists.
     */
    private fun ComponentActivity.node(match: (List<String>) -> Boolean) = waitFor {
        composeRoot(window.decorView)?.let { root -> find(root.semanticsOwner.unmergedRootSemanticsNode) { match(texts(it)) } }
    }

    @Test
    fun grantingAccessHandsTheCallerATokenForTheSignedInAccount() {
        val processId = SignInServer.createProcess()
        // Registers an account on the fake server. The block's value, and so accessToken, is
        // whatever setPassword returns.
        val accessToken = runBlocking {
            SignInServer.setEmail(processId, "reader@example.org")
            SignInServer.setPassword(processId, "secret-1")
        }
        val activity = open(accessToken)

        // The account's email on screen shows the controller resolved the account from that token.
        assertNotNull(activity.node { "reader@example.org" in it })
        // One text must contain both the caller name and the requested item, with the item
        // preceded by a dash.
        assertNotNull(activity.node { texts -> texts.any { "Partner app" in it && "— Your e-mail" in it } })
        val access = activity.getString(R.string.auth_aux_token_access)
        // The grant button is the clickable node carrying the access label from resources.
        waitFor { composeRoot(activity.window.decorView)?.let { root ->
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && access in texts(it) } } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only that the auxToken extra is present is checked, not its value.
        assertNotNull(shadowOf(activity).resultIntent.getStringExtra("auxToken"))
    }

    @Test
    fun aTokenOfNoAccountShowsTheFailureWithRetry() {
        // A token the fake server never issued, so no account matches it.
        val activity = open("unknown-token")
        assertNotNull(activity.node { activity.getString(R.string.auth_default_error) in it })
        assertNotNull(activity.node { activity.getString(R.string.auth_retry) in it })
    }
}
