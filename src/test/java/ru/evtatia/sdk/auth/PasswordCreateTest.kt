/*
 * Drives the email registration flow through the Compose semantics tree, in Robolectric, up to the
 * password-creation step. The test types an email, then reads the confirmation code back from the
 * in-memory sign-in server and types it. On the password step, a mismatched invalid pair must show
 * both field errors and keep the route. A valid matching pair must lead to the finishing-success
 * route for the same process, with a non-blank access token. The local click and type helpers find
 * a node by its text and semantics action, then invoke that action directly.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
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
import org.robolectric.shadows.ShadowChoreographer
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class PasswordCreateTest {

    /**
     * Set by the test and read by destroy, so each test must build the activity before it ends.
     */
    private lateinit var controller: ActivityController<AuthEntryActivity>

    // A spinner's endless animation would keep running in the next test: its screen goes first.
    @After
    fun destroy() {
        controller.pause().stop().destroy()
        // Restores automatic frame callbacks, undoing the pause the test applies at its start.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aConfirmedCodeOpensThePasswordStepWhichSendsOnlyAValidPassword() {
        // The progress indicators animate without end: frames are stepped one by one.
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // Replaces the email step's action label with "Go on", which is the text the click below
        // looks for.
        val remoteConfig = RemoteConfig(emailEnterActionText = "Go on")
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        // The config must be attached as the "config" extra before buildActivity, because setup
        // runs the activity's creation.
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // The Compose root may not exist on the first frames, so it is retried; the !! fails the
        // test if it never appears.
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        // A lambda rather than a value, so each call reads the current tree after recompositions
        // and route changes.
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun click(text: String) = waitFor {
            find(node()) {
                // Only enabled clickable nodes match, because a node with no Disabled property
                // counts as enabled; the click therefore waits until the button turns on.
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun type(text: String, label: String? = null) = waitFor {
            // With no label, the first node that accepts text is used; on a screen with two
            // fields, the hint text chooses which one.
            find(node()) { SemanticsActions.SetText in it.config && (label == null || label in texts(it)) }
        }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        type("anna@example.org")
        click("Go on")
        val confirm = waitFor { activity.navigationActions.current as? AuthRoute.EmailConfirm }!!
        // sentEmailCode returns the code the server issued for this process id, which is why the
        // process id is taken from the route.
        type(SignInServer.sentEmailCode(confirm.processId)!!)
        click("Email confirm next")

        val create = waitFor { activity.navigationActions.current as? AuthRoute.PasswordCreate }!!
        // The route can change before the new screen composes, so the test also waits for the
        // screen's title.
        assertNotNull(waitFor { true.takeIf { "Create password title" in texts(node()) } })

        // Too short, no capital, and a confirmation that differs: both fields show their error.
        type("secret1", "Password hint")
        type("secret2", "Confirm password hint")
        click("Password create action")
        assertNotNull(waitFor { true.takeIf { "Password invalid error" in texts(node()) && "Confirm password invalid error" in texts(node()) } })
        // The route is still PasswordCreate, so the invalid pair was not sent on.
        assertTrue(activity.navigationActions.current is AuthRoute.PasswordCreate)

        type("Secret123", "Password hint")
        type("Secret123", "Confirm password hint")
        click("Password create action")
        val next = waitFor { activity.navigationActions.current as? AuthRoute.AuthFinishingSuccess }
        assertNotNull(next)
        // The process id must carry over unchanged from the password step to the success route.
        assertEquals(create.processId, next!!.processId)
        assertTrue(next.accessToken.isNotBlank())
    }
}
