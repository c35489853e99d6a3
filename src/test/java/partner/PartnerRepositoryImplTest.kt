/*
 * Tests the partner sharing code against the local back end in three cases: creating, checking and
 * revoking an invite through a repository with its own OkHttp client; building the snapshot from
 * stored cycles; and the realtime channel reporting a rejected join. Sessions live in an in-memory
 * secure store. The auth service exchanges the app's signed-in token for a partner session. The
 * back end's base URL comes from a system property that stop clears after each test.
 */
package partner

import app.auth.jwt.TokenService
import app.cycle.interactor.GetCycleLengthUseCase
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.partner2.PartnerCycle
import app.partner2.PartnerEvent
import app.partner2.PartnerSession
import app.partner2.PartnerSnapshot
import app.partner2.UsageGoal
import backend.BackendServer
import backend.signedInTokenService
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import com.google.gson.Gson
import domain.partner.interactor.BuildPartnerSnapshotUseCase
import domain.partner.interactor.EnsurePartnerSessionUseCase
import domain.partner.interactor.PartnerUsageGoalUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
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
        // With the property cleared, no later code reads the address of a server that has been
        // stopped.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun aPartnerCodeCreatedIsTheOneThatStatusAndRevokeFind() = runBlocking {
        // Each test makes a new in-memory store, so a session kept in one test is never seen by
        // another.
        val sessions = sessionStorage()
        val auth = authService(sessions)
        // Nothing in the program builds the partner client yet: its own interceptor and authenticator here.
        val client = OkHttpClient.Builder().addInterceptor(PartnerHeadersInterceptor(sessions, "publishable-key"))
            .authenticator(PartnerTokenAuthenticator(auth, sessions)).build()
        val repository = PartnerRepositoryImpl(retrofit(client).create(PartnerApi::class.java),
            PartnerSnapshotMapper(), PartnerResponseMapper(), PartnerErrorMapper(Gson()))

        // The app's sign-in token is exchanged for a partner session, which is then kept.
        val session = EnsurePartnerSessionUseCase(sessions, auth).execute(Unit).getOrThrow()
        assertEquals(session, sessions.get())

        val invite = repository.createInvite(PartnerSnapshot(UsageGoal.TRACK_CYCLE, listOf(PartnerCycle(LocalDate.of(2026, 11, 20), 28, 5))))
        // The invite code is expected to be six characters long.
        assertEquals(6, invite.code.length)
        // A new invite shows as "pending"; after the revoke the status reads "none".
        assertEquals("pending", repository.fetchShareStatus().status)

        repository.revokeInvite(invite.accessCodeId)
        assertEquals("none", repository.getShareStatus().status)
        // The revoked code is gone: revoking it again is refused.
        assertFailsWith<PartnerException.Generic> { repository.revokeInvite(invite.accessCodeId) }
        // runBlocking returns its last expression. Ending on Unit makes the test method return
        // Unit, as JUnit requires, instead of the exception that assertFailsWith returns.
        Unit
    }

    @Test
    fun theSharedSnapshotRunsOldestFirstAndOnlyTheCurrentCycleIsPredicted() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        // A 25-day cycle, two of 28 days, and the current one on its 20th day.
        val start = LocalDate.now().minusDays(100)
        // Starts 0, 25, 53 and 81 days after a day 100 days ago give gaps of 25, 28 and 28. The
        // last cycle began 19 days ago, so today is its 20th day.
        val starts = listOf(0L, 25L, 53L, 81L).map { start.plusDays(it) }
        component.getCycleRepository().insertAll(starts.map { Cycle(-1, it, it.plusDays(4), IntegerList()) })
        // Built as PartnerModule builds it for the invite and the push.
        val snapshot = BuildPartnerSnapshotUseCase(component.getCycleRepository(), component.getCycleInfoUseCase(),
            GetCycleLengthUseCase(component.getOnboardingProfileRepository()),
            PartnerUsageGoalUseCase(component.getGetProfileUseCase())).execute(Unit).getOrThrow()

        // The start dates come back in the order they were inserted, oldest first.
        assertEquals(starts, snapshot.cycles.map { it.startDate })
        // The finished cycles keep their own lengths: the oldest is not raised to the average.
        assertEquals(listOf(25, 28, 28), snapshot.cycles.take(3).map { it.cycleLength })
        assertEquals(5, snapshot.cycles.first().periodLength)
    }

    @Test
    fun aRejectedRealtimeJoinIsReportedAsOneFailure() = runBlocking {
        val sessions = sessionStorage()
        // A session the back end does not know: it rejects the channel join.
        sessions.set(PartnerSession("unknown-token", "refresh", LocalDateTime.now().plusHours(1), "user"))
        val auth = authService(sessions)
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        // The realtime service gets the same base URL as the REST calls.
        val realtime = PartnerRealtimeServiceImpl(WebSocketClient(OkHttpClient()), PartnerRealtimeProtocol(Gson()),
            EnsurePartnerSessionUseCase(sessions, auth), System.getProperty(BackendServer.BASE_URL_PROPERTY)!!,
            "publishable-key", component.getTrackEventUseCase())

        // The list is synchronized because the collector adds to it on an IO thread while the test
        // thread reads it.
        val events = java.util.Collections.synchronizedList(mutableListOf<PartnerEvent>())
        val collecting = launch(Dispatchers.IO) { realtime.events().collect { events.add(it) } }
        // This waits up to 10 seconds for the first event; if none arrives, withTimeout throws and
        // the test fails.
        withTimeout(10_000) { while (events.isEmpty()) delay(10) }
        // Well under the 1 s pause before the next attempt.
        delay(500)
        collecting.cancel()

        // Comparing with a one-element list also fails if a second event arrived within the 500
        // ms.
        assertEquals(listOf(PartnerEvent.Failed), events.toList())
    }

    // The device's key store is outside: an in-memory one stands in for it.
    private fun sessionStorage() = PartnerSessionStorage(object : SecureKeyValueStorage {
        // A plain map: getValue gives null for a key never put or already removed.
        val values = HashMap<String, String>()
        override fun putValue(key: String, value: String) { values[key] = value }
        override fun getValue(key: String) = values[key]
        override fun remove(key: String) { values.remove(key) }
    }, Gson())

    private fun authService(sessions: PartnerSessionStorage) = PartnerAuthService(
        retrofit(OkHttpClient()).create(PartnerAuthApi::class.java), sessions, PartnerSessionMapper(),
        signedInTokenService(), "publishable-key")

    /**
     * The base URL is read on each call, so this works only while startForApp's property is set.
     * The !! fails if it is not set.
     */
    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(System.getProperty(BackendServer.BASE_URL_PROPERTY)!!)
        .client(client).addConverterFactory(GsonConverterFactory.create()).build()
}
