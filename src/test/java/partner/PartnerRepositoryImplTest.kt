package partner

import app.auth.jwt.TokenService
import app.partner2.PartnerCycle
import app.partner2.PartnerSnapshot
import app.partner2.UsageGoal
import backend.BackendServer
import backend.signedInTokenService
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
}
