/*
 * Hands a phone-confirmation login step to navigationActions.proceed, as if the server had
 * returned it, and checks the title and the description showing the number. The test types a code
 * that is sure to be wrong, and expects the default error while the route stays PhoneConfirm. It
 * then types the code the server sent. That must lead to password entry for the same login process
 * and record the phone in the activity's resultData.
 */
package ru.evtatia.sdk.auth

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.SignInServer
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.router.AuthRoute

@RunWith(RobolectricTestRunner::class)
class PhoneConfirmTest {

    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aLoginAskingToConfirmThePhoneRefusesAWrongCodeAndGoesOnWithTheSentOne() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        // Setup runs with the choreographer paused, so screens only advance when waitForFrames
        // steps frames.
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun shows(text: String) = waitFor { true.takeIf { text in texts(node()) } }
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        // The server's next login step is the phone confirmation.
        val login = SignInServer.createProcess()
        // The step holds the process id, an expiry ten minutes ahead and the phone number shown in
        // the description.
        val step = LoginProcessConfirmPhone(login, OffsetDateTime.now().plusMinutes(10), "+79001234567")
        // proceed takes a server step model and picks the route itself, while navigate is given a
        // route directly.
        activity.navigationActions.proceed(step, activity.navigationActions.current)
        assertNotNull(shows(context.getString(R.string.auth_phone_confirm_title)))
        // The description string is formatted with the phone number, so it shows only if the
        // step's number reached the screen.
        assertNotNull(shows(context.getString(R.string.auth_phone_confirm_description, "+79001234567")))

        // Reads back the code the server issued for this process, so the test never needs a fixed
        // value.
        val sent = SignInServer.sentPhoneCode(login)
        // Picks a code that differs from the sent one: "111111" if the sent code is "000000",
        // otherwise "000000", so the attempt fails either way.
        type(if (sent == "000000") "111111" else "000000")
        // No click follows the typing, so entering the code alone is enough to submit it.
        assertNotNull(texts(node()).toString(), shows(context.getString(R.string.auth_default_error)))
        assertTrue(activity.navigationActions.current is AuthRoute.PhoneConfirm)

        type(sent)
        val next = waitFor { activity.navigationActions.current as? AuthRoute.PasswordEnter }
        assertEquals(login, next!!.processId)
        // The confirmed number must also land in resultData, which the activity keeps apart from
        // the route.
        assertEquals("+79001234567", activity.resultData.phone)
    }
}
