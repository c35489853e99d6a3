/*
 * Starts the auth entry activity with an email config, enters an address on the email screen and
 * presses its action. It then checks that navigation moved to the email confirmation route for the
 * same process id as the entry route. The screen's texts come from the remote config, which lets
 * the test find them by their literal values.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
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
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class AuthEntryActivityTest {

    @Test
    fun anEnteredEmailGoesOnToItsConfirmation() {
        val context = RuntimeEnvironment.getApplication()
        // The product's texts come from its remote config.
        val remoteConfig = RemoteConfig(emailEnterScreenTitle = "Your email", emailEnterActionText = "Go on")
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        val activity = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup().get()
        // The starting route is captured before any input so its process id can be compared with
        // the next route's.
        val entry = activity.navigationActions.current as AuthRoute.EmailEnter
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        // Waits until the configured title is composed before touching any field.
        assertNotNull(waitFor { true.takeIf { "Your email" in texts(root.semanticsOwner.unmergedRootSemanticsNode) } })

        val field = find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.SetText in it.config }!!
        // The text is set through the semantics action, which passes it to the field's change
        // handler as typing would.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("anna@example.org"))
        // Waits for a clickable "Go on" node that lacks the Disabled property. getOrElseNullable
        // gives null when Disabled is absent, so a disabled button is skipped until the input is
        // accepted.
        val button = waitFor {
            find(root.semanticsOwner.unmergedRootSemanticsNode) {
                SemanticsActions.OnClick in it.config && "Go on" in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!
        button.config[SemanticsActions.OnClick].action!!.invoke()

        // The as? cast gives null until the route changes, so waitFor keeps polling until
        // EmailConfirm is current.
        val next = waitFor { activity.navigationActions.current as? AuthRoute.EmailConfirm }
        assertNotNull(next)
        assertEquals(entry.processId, next!!.processId)
    }
}
