/*
 * Moves the activity to the phone-entry route of a registration process that offers a single
 * country, and checks the country label. After a number is typed and the action is tapped, the
 * test expects the two-factor activity to be started for a result. That activity's config must
 * carry the same process id. Feeding back RESULT_OK must then lead to password creation for that
 * process.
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.EntryPointActivity

@RunWith(RobolectricTestRunner::class)
class PhoneEnterTest {

    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aPhoneIsConfirmedByTheTwoFactorFlowAndThenThePasswordIsCreated() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.EMAIL, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        val intent = Intent(context, AuthEntryActivity::class.java).putExtra("config", config)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, intent).setup()
        val activity = controller.get()
        // Waits for the activity's Compose root; the !! fails the test if it never appears.
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun click(text: String) = waitFor {
            find(node()) {
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Uses the first node that accepts text, which here is the phone number field.
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        val processId = SignInServer.createProcess()
        // With a one-entry list, the only country the screen can show is the one built here.
        val russia = CountryCallingCode("RU", "+7", "Russia")
        // The expiry is ten minutes ahead, so the step is still open when the number is sent.
        val enter = AuthRoute.PhoneEnter(processId, ProcessType.REGISTRATION, AuthRoute.ExpireAt(OffsetDateTime.now().plusMinutes(10)), listOf(russia))
        activity.navigationActions.navigate(enter, activity.navigationActions.current)
        // The label is the country-label string formatted with the country's name, so it proves
        // that this list entry is displayed.
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.phone_enter_country_label, "Russia") in texts(node()) } })

        // Typed without a calling code, unlike the full number typed in the recovery test.
        type("9123456789")
        click(context.getString(R.string.phone_enter_action))
        // The server asks for a second factor: the two-factor flow opens for the same process.
        val twoFa = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(EntryPointActivity::class.java.name, twoFa.intent.component!!.className)
        // The two-factor Config is written out in full because this package has its own Config
        // type.
        assertEquals(processId, twoFa.intent.getParcelableExtra<ru.evtatia.sdk.two_fa.Config>("config")!!.processId)

        // Returns RESULT_OK with no data to the waiting activity, as if the two-factor flow had
        // succeeded.
        shadowOf(activity).receiveResult(twoFa.intent, Activity.RESULT_OK, null)
        val create = waitFor { activity.navigationActions.current as? AuthRoute.PasswordCreate }
        assertNotNull(create)
        // The process id must be the same one used on the phone step.
        assertEquals(processId, create!!.processId)
    }
}
