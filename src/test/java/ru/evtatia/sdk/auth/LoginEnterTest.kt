/*
 * Starts AuthEntryActivity through EvtaTiaAuth.auth with login configurations and follows the
 * route stack in navigationActions as screens are filled in through Compose semantics actions.
 * Accounts and phones are seeded into SignInServer's maps beforehand and sent codes are read back
 * from it, so each test knows which login exists and what code was sent. The cases are an unknown
 * then a known login, auto-enrollment of an unknown login, phone confirmation before the password,
 * and a cancelled Sber ID sign-in.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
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
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity

@RunWith(RobolectricTestRunner::class)
class LoginEnterTest {

    /**
     * Each test assigns it; destroy() ends that activity after the test.
     */
    private lateinit var controller: ActivityController<AuthEntryActivity>

    @After
    fun destroy() {
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun aLoginFlowOpensItsProcessAndAKnownLoginGoesOnToThePassword() {
        // The choreographer stays paused until destroy() unpauses it.
        ShadowChoreographer.setPaused(true)
        // The map pairs a login with its password; this seeded login is the known one typed later.
        SignInServer.accounts["anna@example.org"] = "Secret123"
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        // The intent comes from EvtaTiaAuth.auth instead of being built by hand, so it carries the
        // extras the SDK's entry point puts.
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        // Presses only enabled nodes: ones with a click action, the given text and no Disabled
        // property.
        fun click(text: String) = waitFor {
            find(node()) {
                SemanticsActions.OnClick in it.config && text in texts(it) &&
                    it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        // With no label filter it relies on the screen having a single editable field.
        fun type(text: String) = waitFor {
            find(node()) { SemanticsActions.SetText in it.config }
        }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        // The loading step opens a login process whose first step asks for the login.
        val login = waitFor { activity.navigationActions.current as? AuthRoute.LoginEnter }!!
        // It takes the loading step's place: going back leaves the flow rather than opening another process.
        assertEquals(listOf<AuthRoute>(login), activity.navigationActions.backStack.toList())
        assertNotNull(waitFor { true.takeIf { "Login enter title" in texts(node()) } })

        // No account has this login: the screen stays and tells why.
        type("nobody@example.org")
        click("Continue")
        // takeIf yields true or null, so the assertion checks the error text appeared on screen.
        assertNotNull(waitFor { true.takeIf { "Default error" in texts(node()) } })
        assertTrue(activity.navigationActions.current is AuthRoute.LoginEnter)

        type("anna@example.org")
        click("Continue")
        val password = waitFor { activity.navigationActions.current as? AuthRoute.PasswordEnter }
        assertNotNull(password)
        // The password step continues the same process rather than opening a new one.
        assertEquals(login.processId, password!!.processId)
    }

    @Test
    fun withAutoEnrollmentAnUnknownLoginOpensARegistration() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // enableAutoEnrollment is the only difference from the plain login config; the login typed
        // below is not seeded into SignInServer.accounts.
        val config = Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://127.0.0.1/", enableAutoEnrollment = true)
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        waitFor { activity.navigationActions.current as? AuthRoute.LoginEnter }!!
        waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("new@example.org"))
        // The same enabled-button match as click() in the first test, written inline.
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && "Continue" in texts(it) && it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The loading step opens a registration process, whose first step asks for the email.
        val email = waitFor { activity.navigationActions.current as? AuthRoute.EmailEnter }
        assertNotNull(email)
        // A registration rather than a login: the unknown login was enrolled instead of refused.
        assertEquals(ProcessType.REGISTRATION, email!!.processType)
    }

    @Test
    fun aPhoneOfAnAccountIsConfirmedWithTheCodeSentToItBeforeThePassword() {
        ShadowChoreographer.setPaused(true)
        SignInServer.accounts["maria.phone@example.org"] = "Secret123"
        // The phone is tied to the seeded account, so typing it as the login finds this account.
        SignInServer.accountPhones["maria.phone@example.org"] = "+79001112233"
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup()
        val activity = controller.get()
        val root = waitFor { composeRoot(activity.window.decorView) }!!
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        fun type(text: String) = waitFor { find(node()) { SemanticsActions.SetText in it.config } }!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

        val login = waitFor { activity.navigationActions.current as? AuthRoute.LoginEnter }!!
        type("+79001112233")
        waitFor { find(node()) { SemanticsActions.OnClick in it.config && "Continue" in texts(it) && it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        val confirm = waitFor { activity.navigationActions.current as? AuthRoute.PhoneConfirm }
        // The confirmation belongs to the login process the loading step opened.
        assertEquals(login.processId, confirm!!.processId)
        // The description is the resource formatted with the phone as typed.
        assertNotNull(waitFor { true.takeIf { context.getString(R.string.auth_phone_confirm_description, "+79001112233") in texts(node()) } })

        // No button is pressed: typing the code sent for the process is enough to reach the
        // password step.
        type(SignInServer.sentPhoneCode(login.processId))
        assertEquals(login.processId, waitFor { activity.navigationActions.current as? AuthRoute.PasswordEnter }!!.processId)
    }

    @Test
    fun aSberIdFlowStartsSberIdWithTheAppsReturnAddressAndItsCancelEndsTheSignIn() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        val config = Config(Config.ProcessType.LOGIN_SBER, Config.ProductType.WEBBANKIR, "http://127.0.0.1/")
        controller = Robolectric.buildActivity(AuthEntryActivity::class.java, EvtaTiaAuth.auth(context, config)).setup()
        val activity = controller.get()

        // The loading step's login process asks for Sber ID, which is started with the process' parameters.
        val sberId = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(SberIdActivity::class.java.name, sberId.intent.component!!.className)
        assertEquals("com.gartavio.womancalendar://sberid", sberId.intent.getStringExtra("ru.evtatia.sdk.auth.sberReturnUrl"))
        // The parameters arrive as a parcelable extra; only their scope is checked.
        assertEquals("openid", sberId.intent.getParcelableExtra<SberOauthCodeParameters>("ru.evtatia.sdk.auth.sberOauthCodeParameters")!!.scope)

        // The Sber ID stand-in answers cancelled; as for VK ID, the sign-in then closes without a result.
        val answer = Robolectric.buildActivity(SberIdActivity::class.java, sberId.intent).setup().get()
        shadowOf(activity).receiveResult(sberId.intent, shadowOf(answer).resultCode, shadowOf(answer).resultIntent)
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Only the loading route is left in the back stack: the cancel pushed no other route.
        assertEquals(listOf<AuthRoute>(AuthRoute.AuthLoading(isForcedRegistration = false)), activity.navigationActions.backStack.toList())
    }
}
