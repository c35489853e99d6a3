/*
 * Runs the partner intro screen against a local back end that each test starts and stops. Each
 * test first stores a sign-in credential, then finds Compose nodes through the semantics tree and
 * reads the partner state through the app's use case. The invite test follows the whole chain: the
 * intro button gets a Pending code from the back end, the code screen shows it, and a second
 * anonymous user redeems it over HTTP. The code screen then moves on to the connected screen.
 */
package com.gartavio.womancalendar.partner.intro.ui

import host.composeRoot
import host.find
import host.runUntil
import host.texts
import host.waitFor
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.jwt.TokenStore
import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore
import app.common.KeyValueStore
import app.di2.AppComponent
import app.di2.NetworkModule
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.partner2.PartnerConnectionState
import com.gartavio.womancalendar.partner.code.ui.PartnerCodeActivity
import com.gartavio.womancalendar.partner.connected.ui.PartnerConnectedActivity
import com.google.gson.JsonParser
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class PartnerIntroActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aUserWithoutAPartnerSeesTheIntroWithItsConnectAction() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        saveSignInCredential(component)
        val activity = Robolectric.buildActivity(PartnerIntroActivity::class.java).setup().get()
        // Waits until a Compose root can be found under the decor view, since the screen's content
        // may not exist right after setup.
        val root = waitFor(20_000) { composeRoot(activity.window.decorView) }!!

        val connect = activity.getString(R.string.partner_intro_action)
        val button = waitFor(20_000) {
            // A node counts as the button only if it has a click action and its texts include the
            // action string, so a plain label with the same words is skipped.
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && connect in texts(it) }
        }!!
        assertTrue(activity.getString(R.string.partner_intro_steps_title) in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        // With no invite made, the state read through the use case is Disconnected.
        assertEquals(PartnerConnectionState.Disconnected, partnerState(component))
    }

    @Test
    fun theInviteCreatesACodeOnTheBackEndThatTheCodeScreenShowsAndThePartnerRedeems() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        saveSignInCredential(component)
        // Two cycles 28 days apart: the invite sends the partner a snapshot of them.
        val start = LocalDate.now().minusDays(40)
        runBlocking {
            // The start date is 40 days back; offsets 0 and 28 give cycles from start to start+4
            // and from start+28 to start+32.
            component.getCycleRepository().insertAll(listOf(0L, 28L).map {
                Cycle(-1, start.plusDays(it), start.plusDays(it + 4), IntegerList())
            })
        }
        val activity = Robolectric.buildActivity(PartnerIntroActivity::class.java).setup().get()
        val root = waitFor(20_000) { composeRoot(activity.window.decorView) }!!
        val connect = activity.getString(R.string.partner_intro_action)
        val button = waitFor(20_000) {
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && connect in texts(it) }
        }!!
        // Invoking the semantics OnClick action runs the button's handler directly, with no touch
        // input.
        button.config[SemanticsActions.OnClick].action!!.invoke()

        val next = waitFor(20_000) { shadowOf(activity).nextStartedActivity }!!
        assertEquals(PartnerCodeActivity::class.java.name, next.component!!.className)
        // The cast fails unless the invite left the state Pending, and its code is the one to look
        // for on the next screen.
        val code = (partnerState(component) as PartnerConnectionState.Pending).code
        val codeScreen = Robolectric.buildActivity(PartnerCodeActivity::class.java, next).setup().get()
        val codeRoot = waitFor(20_000) { composeRoot(codeScreen.window.decorView) }!!
        assertEquals(code, waitFor(20_000) {
            // The texts are joined before matching, so a code split over several text nodes still
            // matches; the block yields the code once it is there.
            texts(codeRoot.semanticsOwner.unmergedRootSemanticsNode).joinToString("").takeIf { code in it }?.let { code }
        })

        // The code is the back end's: once the screen listens on its realtime socket, the partner redeems it there
        // and the screen moves on to the connected one.
        runUntil { ShadowLog.getLogsForTag("PartnerRealtime").any { it.msg.startsWith("subscribed") } }
        // The inner call signs in a fresh anonymous user with a random id. Its access token is
        // then exchanged for the partner's token.
        val partnerToken = post("functions/v1/partner-auth-exchange", "{}",
            post("auth/1.0/auth/anonymous", """{"user_uuid":"${UUID.randomUUID()}","password":"p"}""", null)["access_token"])["access_token"]
        // Redeems the pending code as that second user, with the partner's bearer token.
        post("functions/v1/partner-code-redeem", """{"code":"$code"}""", partnerToken)
        // The code screen starts the connected activity after the redeem.
        val connected = waitFor(20_000) { shadowOf(codeScreen).nextStartedActivity }!!
        assertEquals(PartnerConnectedActivity::class.java.name, connected.component!!.className)
    }

    // A call of the partner's own app to the back end; gives the answer's fields.
    private fun post(path: String, body: String, token: String?): Map<String, String> {
        // Targets the same back end as the app, using its base URL plus the given path.
        val request = Request.Builder().url(backend.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType()))
        // The Authorization header is added only when a token is given; the anonymous sign-in
        // sends none.
        token?.let { request.header("Authorization", "Bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use {
            assertEquals(200, it.code)
            // Only top-level fields are kept. A JSON string's toString keeps its quotes, so they
            // are trimmed, while nested values stay as JSON text.
            return JsonParser.parseString(it.body!!.string()).asJsonObject.entrySet().associate { (k, v) -> k to v.toString().trim('"') }
        }
    }

    // The credential the app's token service signs in with, kept where the launcher's anonymous sign-in keeps it.
    private fun saveSignInCredential(component: AppComponent) {
        val storage = component.getHealthRepository()
        // The token store comes from NetworkModule's provideTokenStorage, called by reflection
        // with isAccessible set, and built over the health repository as its key-value store.
        val tokenStore = NetworkModule::class.java.getDeclaredMethod("provideTokenStorage", KeyValueStore::class.java)
            .apply { isAccessible = true }.invoke(NetworkModule(), storage) as TokenStore
        // The credential store class is loaded by name and built on the same storage and token
        // store that the app's own instance would use.
        val credentials = Class.forName("app.auth.CredentialStore")
            .getDeclaredConstructor(KeyValueStore::class.java, TokenStore::class.java)
            .newInstance(storage, tokenStore) as AuthCredentialStore
        credentials.saveCredential(AuthCredential(UUID.randomUUID().toString(), "pass-1", "device-1", "app-1"))
    }

    /**
     * runBlocking lets this helper call the use case from the test thread.
     */
    private fun partnerState(component: AppComponent) = runBlocking {
        component.getGetPartnerStateUseCase().execute(Unit, PartnerConnectionState.Disconnected)
    }
}
