package partner

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.auth.jwt.TokenService
import app.auth.jwt.TokenStore
import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.data.api.BasicApiService
import app.di2.NetworkModule
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.ConnectionPool
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RuntimeEnvironment
import app.partner2.PartnerCycle
import app.partner2.PartnerSnapshot
import app.partner2.UsageGoal
import backend.BackendServer
import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import com.google.gson.Gson
import domain.partner.interactor.EnsurePartnerSessionUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.SecureKeyValueStorage
import kotlin.test.assertFailsWith

@RunWith(RobolectricTestRunner::class)
class PartnerRepositoryImplTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun aPartnerCodeCreatedIsTheOneThatStatusAndRevokeFind() = runBlocking {
        // The device's key store is outside: an in-memory one stands in for it.
        val secure = object : SecureKeyValueStorage {
            val values = HashMap<String, String>()
            override fun putValue(key: String, value: String) { values[key] = value }
            override fun getValue(key: String) = values[key]
            override fun remove(key: String) { values.remove(key) }
        }
        val sessions = PartnerSessionStorage(secure, Gson())
        val auth = PartnerAuthService(retrofit(OkHttpClient()).create(PartnerAuthApi::class.java), sessions,
            PartnerSessionMapper(), signedInTokenService(), "publishable-key")
        // Nothing in the program builds the partner client yet: its own interceptor and authenticator here.
        val client = OkHttpClient.Builder().addInterceptor(PartnerHeadersInterceptor(sessions, "publishable-key"))
            .authenticator(PartnerTokenAuthenticator(auth, sessions)).build()
        val repository = PartnerRepositoryImpl(retrofit(client).create(PartnerApi::class.java),
            PartnerSnapshotMapper(), PartnerResponseMapper(), PartnerErrorMapper(Gson()))

        // The app's sign-in token is exchanged for a partner session, which is then kept.
        val session = EnsurePartnerSessionUseCase(sessions, auth).execute(Unit).getOrThrow()
        assertEquals(session, sessions.get())

        val invite = repository.createInvite(PartnerSnapshot(UsageGoal.TRACK_CYCLE, listOf(PartnerCycle(LocalDate.of(2026, 11, 20), 28, 5))))
        assertEquals(6, invite.code.length)
        assertEquals("pending", repository.fetchShareStatus().status)

        repository.revokeInvite(invite.accessCodeId)
        assertEquals("none", repository.getShareStatus().status)
        // The revoked code is gone: revoking it again is refused.
        assertFailsWith<PartnerException.Generic> { repository.revokeInvite(invite.accessCodeId) }
        Unit
    }

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(System.getProperty(BackendServer.BASE_URL_PROPERTY)!!)
        .client(client).addConverterFactory(GsonConverterFactory.create()).build()

    /** The app's signed-in token service, built by its NetworkModule as AppApiClient builds it. */
    private fun signedInTokenService(): TokenService {
        val module = NetworkModule()
        fun provide(name: String, vararg args: Pair<Class<*>, Any>) = NetworkModule::class.java
            .getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
            .invoke(module, *args.map { it.second }.toTypedArray())
        val storage: KeyValueStore = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
        val tokenStore = provide("provideTokenStorage", KeyValueStore::class.java to storage) as TokenStore
        val credentials = Class.forName("app.auth.CredentialStore")
            .getDeclaredConstructor(KeyValueStore::class.java, TokenStore::class.java)
            .newInstance(storage, tokenStore) as AuthCredentialStore
        credentials.saveCredential(AuthCredential(UUID.randomUUID().toString(), "pass-1", "device-1", "app-1"))
        val basic = provide("provideBasicApiService", HttpLoggingInterceptor::class.java to provide("provideHttpLoggingInterceptor"),
            ConnectionPool::class.java to provide("provideConnectionPool"), TrackEventUseCase::class.java to
            TrackEventUseCase(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(sdkSettings())))
        return provide("provideSessionManager", TokenStore::class.java to tokenStore,
            BasicApiService::class.java to basic, AuthCredentialStore::class.java to credentials) as TokenService
    }

    private fun sdkSettings() = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, m, _ ->
        if (m.name == "getLastUpdated") 0L else null
    } as SdkSettings
}
