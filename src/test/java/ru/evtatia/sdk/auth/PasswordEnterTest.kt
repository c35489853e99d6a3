/*
 * Creates an account on the in-memory sign-in server and a login process for the same email. The
 * test then moves the activity straight to the password-entry route, without going through the
 * earlier screens. A wrong password must show the default error with the attempts left, and the
 * route must stay where it is. The right password must finish the activity itself with RESULT_OK
 * and a non-blank "accessToken" extra. Frames are stepped while the choreographer is paused, as in
 * the other flow tests.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import host.composeRoot
import host.find
import host.texts
import host.waitForFrames as waitFor
import kotlinx.coroutines.runBlocking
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
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class PasswordEnterTest {

    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theLoginPasswordStepRefusesAWrongPasswordAndSignsInWithTheAccountsOne() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // An account registered before, and a login process for its email.
        val login = SignInServer.createProcess()
        runBlocking {
            // A separate registration process, given an email and a password, leaves an account
            // behind for the login to check against.
            val registration = SignInServer.createProcess()
            SignInServer.setEmail(registration, "lena.password@example.org")
            SignInServer.setPassword(registration, "Secret123")
            SignInServer.setEmail(login, "lena.password@example.org")
        }
        // The title override gives the test a known text ("Your password") that marks the password
        // screen as shown.
        val remoteConfig = RemoteConfig(passwordEnterScreenTitle = "Your password")
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // shows gives true once the text is on screen, so asserting its result non-null both waits
        // and checks.
        fun shows(text: String) = waitFor { true.takeIf { text in texts(node()) } }
        fun click(text: String) = waitFor {
            find(node()) {
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Takes the first node that accepts text, which assumes the screen has a single text
        // field.
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        // The route is built by hand with an expiry ten minutes ahead, so the step is still open
        // when the password is sent.
        val enter = AuthRoute.PasswordEnter(login, ProcessType.LOGIN, AuthRoute.ExpireAt(OffsetDateTime.now().plusMinutes(10)), null)
        activity.navigationActions.navigate(enter, activity.navigationActions.current)
        assertNotNull(shows("Your password"))

        type("Secret124")
        click(context.getString(R.string.enterPasswordButton))
        // The expected message wraps the default error in the attempts-left string with the number
        // 2, the count the test expects after one wrong password.
        val error = context.getString(R.string.errorAttemptsLeft, context.getString(R.string.auth_default_error), 2)
        // The screen's texts serve as the failure message, so a mismatch shows what was actually
        // displayed.
        assertNotNull(texts(node()).toString(), shows(error))
        assertTrue(activity.navigationActions.current is AuthRoute.PasswordEnter)

        type("Secret123")
        click(context.getString(R.string.enterPasswordButton))
        // Success does not lead to another route: the activity finishes, so the test waits for
        // isFinishing.
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("accessToken")!!.isNotBlank())
    }
}
