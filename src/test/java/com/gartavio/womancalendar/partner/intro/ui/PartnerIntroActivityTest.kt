package com.gartavio.womancalendar.partner.intro.ui

import host.composeRoot
import host.find
import host.runUntil
import host.texts
import host.waitFor
import android.security.keystore.KeyGenParameterSpec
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
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.UUID
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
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
    fun stopBackend() {
        backend.stop()
        Security.removeProvider(DeviceKeyStore.NAME)
    }

    @Test
    fun aUserWithoutAPartnerSeesTheIntroWithItsConnectAction() {
        // The device's key store is outside the host: an in-memory one stands in for it.
        Security.addProvider(DeviceKeyStore())
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        saveSignInCredential(component)
        val activity = Robolectric.buildActivity(PartnerIntroActivity::class.java).setup().get()
        val root = waitFor(20_000) { composeRoot(activity.window.decorView) }!!

        val connect = activity.getString(R.string.partner_intro_action)
        val button = waitFor(20_000) {
            find(root.semanticsOwner.unmergedRootSemanticsNode) { SemanticsActions.OnClick in it.config && connect in texts(it) }
        }!!
        assertTrue(activity.getString(R.string.partner_intro_steps_title) in texts(root.semanticsOwner.unmergedRootSemanticsNode))
        assertEquals(PartnerConnectionState.Disconnected, partnerState(component))
    }

    @Test
    fun theInviteCreatesACodeOnTheBackEndThatTheCodeScreenShowsAndThePartnerRedeems() {
        Security.addProvider(DeviceKeyStore())
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        saveSignInCredential(component)
        // Two cycles 28 days apart: the invite sends the partner a snapshot of them.
        val start = LocalDate.now().minusDays(40)
        runBlocking {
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
        button.config[SemanticsActions.OnClick].action!!.invoke()

        val next = waitFor(20_000) { shadowOf(activity).nextStartedActivity }!!
        assertEquals(PartnerCodeActivity::class.java.name, next.component!!.className)
        val code = (partnerState(component) as PartnerConnectionState.Pending).code
        val codeScreen = Robolectric.buildActivity(PartnerCodeActivity::class.java, next).setup().get()
        val codeRoot = waitFor(20_000) { composeRoot(codeScreen.window.decorView) }!!
        assertEquals(code, waitFor(20_000) {
            texts(codeRoot.semanticsOwner.unmergedRootSemanticsNode).joinToString("").takeIf { code in it }?.let { code }
        })

        // The code is the back end's: once the screen listens on its realtime socket, the partner redeems it there
        // and the screen moves on to the connected one.
        runUntil { ShadowLog.getLogsForTag("PartnerRealtime").any { it.msg.startsWith("subscribed") } }
        val partnerToken = post("functions/v1/partner-auth-exchange", "{}",
            post("auth/1.0/auth/anonymous", """{"user_uuid":"${UUID.randomUUID()}","password":"p"}""", null)["access_token"])["access_token"]
        post("functions/v1/partner-code-redeem", """{"code":"$code"}""", partnerToken)
        val connected = waitFor(20_000) { shadowOf(codeScreen).nextStartedActivity }!!
        assertEquals(PartnerConnectedActivity::class.java.name, connected.component!!.className)
    }

    // A call of the partner's own app to the back end; gives the answer's fields.
    private fun post(path: String, body: String, token: String?): Map<String, String> {
        val request = Request.Builder().url(backend.baseUrl() + path).post(body.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use {
            assertEquals(200, it.code)
            return JsonParser.parseString(it.body!!.string()).asJsonObject.entrySet().associate { (k, v) -> k to v.toString().trim('"') }
        }
    }

    // The credential the app's token service signs in with, kept where the launcher's anonymous sign-in keeps it.
    private fun saveSignInCredential(component: AppComponent) {
        val storage = component.getKeyValueStore()
        val tokenStore = NetworkModule::class.java.getDeclaredMethod("provideTokenStorage", KeyValueStore::class.java)
            .apply { isAccessible = true }.invoke(NetworkModule(), storage) as TokenStore
        val credentials = Class.forName("app.auth.CredentialStore")
            .getDeclaredConstructor(KeyValueStore::class.java, TokenStore::class.java)
            .newInstance(storage, tokenStore) as AuthCredentialStore
        credentials.saveCredential(AuthCredential(UUID.randomUUID().toString(), "pass-1", "device-1", "app-1"))
    }

    private fun partnerState(component: AppComponent) = runBlocking {
        component.getGetPartnerStateUseCase().execute(Unit, PartnerConnectionState.Disconnected)
    }

    /** Secret keys by alias, made by its AES key generator and read back through its key store. */
    class DeviceKeyStore : Provider(NAME, 1.0, "in-memory device key store") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
                keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
                keys[alias] = key as SecretKey
            }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
                throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineContainsAlias(alias: String) = alias in keys
            override fun engineSize() = keys.size
            override fun engineIsKeyEntry(alias: String) = alias in keys
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        }

        class Generator : KeyGeneratorSpi() {
            private var alias: String? = null
            override fun engineInit(random: SecureRandom?) = Unit
            override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
                alias = (params as KeyGenParameterSpec).keystoreAlias
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias!!] = it }
        }

        companion object {
            const val NAME = "AndroidKeyStore"
            val keys = HashMap<String, SecretKey>()
        }
    }
}
