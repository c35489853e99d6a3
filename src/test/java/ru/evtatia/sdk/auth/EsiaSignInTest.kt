/*
 * Exercises EsiaActivity on its own: given OAuth code parameters it opens a view intent for the
 * portal page, and a redirect delivered back as a new intent finishes it with that redirect as the
 * result. Without the parameters it finishes at once.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity

@RunWith(RobolectricTestRunner::class)
class EsiaSignInTest {

    private lateinit var controller: ActivityController<EsiaActivity>

    @After
    fun destroy() {
        // Unpauses the choreographer that each test pauses at its start.
        controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun thePortalPageOpensWithTheProcessParametersAndItsAnswerGoesBackToTheSignIn() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // Only clientId and redirectUri are checked below, as the client_id and redirect_uri query
        // parameters of the opened page.
        val parameters = EsiaOauthCodeParameters(
            clientSecret = "secret",
            clientId = "calendar-app",
            scope = "openid",
            timestamp = "2026.12.19 10:00:00 +0000",
            state = "state-1",
            redirectUri = "calendar://esia",
            responseType = "code",
            accessType = "online",
        )
        // The intent that the sign-in's loading step starts for a login process asking for an ESIA code.
        val intent = Intent(context, EsiaActivity::class.java)
            .putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", parameters)
            .putExtra("config", Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://127.0.0.1/"))
        // setup() takes the activity through create, start and resume, so the page is started
        // before the test looks for it.
        controller = Robolectric.buildActivity(EsiaActivity::class.java, intent).setup()
        val activity = controller.get()

        // Robolectric records the intents the activity starts; this is the first one, expected to
        // be the portal page.
        val page = waitFor { shadowOf(activity).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("calendar-app", page.data!!.getQueryParameter("client_id"))
        assertEquals("calendar://esia", page.data!!.getQueryParameter("redirect_uri"))

        // The portal answers at the redirect address; the code it carries goes back to the sign-in.
        val answer = Uri.parse("calendar://esia?code=portal-code&state=state-1")
        // Delivered to the running activity as a new intent, as a browser redirect to the app's
        // address would be.
        controller.newIntent(Intent(Intent.ACTION_VIEW, answer))
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The whole redirect URI, with its code and state, comes back unchanged as the result
        // data.
        assertEquals(answer, shadowOf(activity).resultIntent.data)
    }

    @Test
    fun withoutTheProcessParametersThePortalFlowCloses() {
        ShadowChoreographer.setPaused(true)
        val context = RuntimeEnvironment.getApplication()
        // Started without the ESIA parameters: no portal page can be built, so the flow leaves.
        val intent = Intent(context, EsiaActivity::class.java)
            .putExtra("config", Config(Config.ProcessType.LOGIN, Config.ProductType.WEBBANKIR, "http://127.0.0.1/"))
        controller = Robolectric.buildActivity(EsiaActivity::class.java, intent).setup()
        val activity = controller.get()

        // Only finishing is checked here, not a result code.
        assertNotNull(waitFor { true.takeIf { activity.isFinishing } })
    }
}
