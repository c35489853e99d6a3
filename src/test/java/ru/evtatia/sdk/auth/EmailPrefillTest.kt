/*
 * Checks that choosing a new account on the account-selection route opens the email step with the
 * route's email already filled, and that submitting it unchanged reaches confirmation for the same
 * registration process. The test pushes the SelectAccount route itself rather than letting the
 * flow reach it, with Robolectric's choreographer paused for its duration.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class EmailPrefillTest {

    /**
     * Assigned in the test and finished in destroy(), which runs after each test.
     */
    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        // Unpauses the choreographer so later tests start with Robolectric's default.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aNewAccountsPrefilledEmailGoesOnToItsConfirmationWithoutRetyping() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val remoteConfig = RemoteConfig(emailEnterScreenTitle = "Your email", emailEnterActionText = "Go on")
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", remoteConfig = remoteConfig)
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // The result is the process id: the confirmation route's processId is later compared with
        // it.
        val registration = SignInServer.createProcess()
        val expireAt = AuthRoute.ExpireAt(OffsetDateTime.now().plusMinutes(10))
        // An empty account list, an expiry ten minutes ahead, and the email the email step should
        // show.
        val select = AuthRoute.SelectAccount(registration, ProcessType.REGISTRATION, expireAt, emptyList(), "new.prefill@example.org")
        activity.navigationActions.navigate(select, activity.navigationActions.current)
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun click(text: String) = waitFor {
            find(node()) {
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()

        // A new account goes to the email step with the host app's email already in the field.
        click(context.getString(R.string.add_account))
        // Matches on the field's EditableText, so it checks the field's content rather than a
        // label or hint.
        assertNotNull(waitFor { find(node()) { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "new.prefill@example.org" } })

        // Pressed without typing, so the email submitted is the prefilled one.
        click("Go on")
        val next = waitFor { activity.navigationActions.current as? AuthRoute.EmailConfirm }
        assertNotNull(next)
        assertEquals(registration, next!!.processId)
    }
}
