/*
 * Pushes the OauthNotFound route for a VK ErrorOauthAccountNotConnected error and checks its texts
 * and its two ways on, a login or an enrollment. open() builds the activity with an EMAIL config,
 * pushes the route with a freshly created process and returns the activity with a getter that
 * re-reads its semantics tree.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ResourceMapper

@RunWith(RobolectricTestRunner::class)
class OauthNotFoundTest {

    private lateinit var controller: ActivityController<AuthEntryActivity>
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /**
     * A null remoteConfig leaves the bundled texts; a given one can replace them, as the second
     * test shows.
     */
    private fun open(remoteConfig: RemoteConfig?): Pair<AuthEntryActivity, () -> SemanticsNode> {
        ShadowChoreographer.setPaused(true)
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // The error carries the VK provider and a phone, both of which the first test expects on
        // screen.
        val error = ErrorOauthAccountNotConnected(OauthServiceProvider.VK, "+79990001122", null)
        // Pushed on top of whatever route is current, with a process freshly created in
        // SignInServer.
        activity.navigationActions.navigate(AuthRoute.OauthNotFound(SignInServer.createProcess(), error), activity.navigationActions.current)
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        return activity to { root.semanticsOwner.unmergedRootSemanticsNode }
    }

    /**
     * Unlike the other tests' click helpers, this one does not skip disabled nodes.
     */
    private fun click(node: () -> SemanticsNode, text: String) =
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && text in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aSocialAccountWithoutAnAccountGoesOnToALoginOrARegistration() {
        val (activity, node) = open(null)
        // The bundled title is formatted with the service's display name as ResourceMapper gives
        // it.
        val vk = ResourceMapper(context).mapServiceName(OauthServiceProvider.VK)
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.oauth_not_found_title, vk) in texts(node()) } })
        // The message prints the screen's texts when the phone is missing.
        assertNotNull(texts(node()).toString(), waitFor { true.takeIf { "+79990001122" in texts(node()) } })

        click(node, context.getString(R.string.oauth_not_found_login_title))
        assertNotNull(waitFor { activity.navigationActions.current as? AuthRoute.LoginEnter })

        // Back returns to the not-found screen, so its second button can be tried.
        activity.navigationActions.back()
        click(node, context.getString(R.string.oauth_not_found_enrollment_title))
        val email = waitFor { activity.navigationActions.current as? AuthRoute.EmailEnter }
        // The enrollment choice opens the email step of an ENROLLMENT process.
        assertEquals(ProcessType.ENROLLMENT, email!!.processType)
    }

    @Test
    fun theHostAppsTextsReplaceTheBundledOnes() {
        val (_, node) = open(RemoteConfig(oauthNotFoundTitle = "No account yet", oauthNotFoundLoginTitle = "I have one"))
        // Both replaced texts must be on screen together in one check.
        assertNotNull(waitFor { true.takeIf { "No account yet" in texts(node()) && "I have one" in texts(node()) } })
    }
}
