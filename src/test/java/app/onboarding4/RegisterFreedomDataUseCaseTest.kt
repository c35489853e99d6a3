/*
 * Builds RegisterFreedomDataUseCase from real profile, params and partner-share parts talking to a
 * local BackendServer. It checks that a consent completes and tags the stored profile, and that a
 * null param yields a ValidationException. Stories and premium sync get proxies that throw on any
 * call, so the test also shows that registration never calls them.
 */
package app.onboarding4

import analytics.SetParamsTask
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.di2.DatabaseModule
import app.di2.ParamsModule
import app.dradario.SubscriptionStatusListener
import app.dradario.UserProfile
import app.installation.HoursSinceInstall
import app.params3.UpdateProfileParamUseCase
import app.partner.share.PartnerShareRepository
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import backend.BackendServer
import backend.appApiService
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import com.gartavio.womancalendar.domain.common.exception.UseCaseException
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegisterFreedomDataUseCaseTest {

    private val backend = BackendServer.startForApp()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Storage and profiles come from DatabaseModule. The same profiles instance backs
     * GetUserUseCase, ProfileThemeProvider and UpdateUserUseCase, so the tag written during
     * registration can be read back from it.
     */
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    /**
     * Analytics events are dropped. HoursSinceInstall is backed by a real InstallationServiceImpl
     * over the same storage.
     */
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }, HoursSinceInstall(InstallationServiceImpl(storage, app, 317)))

    @After
    fun stop() {
        backend.stop()
        // Clearing BASE_URL_PROPERTY keeps this test's server address out of later tests in the
        // same JVM.
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    // Stories and premium sync stand outside; a consent doesn't reach them.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("outside: ${m.name}") } as T

    @Test
    fun consentedContactDataGoesToTheFreedomPartnerAndIsKeptInTheProfile() {
        // The current profile gets a fresh id and birth year 1994 before registration reads it
        // through getUser.
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { birthYear = 1994 })
        val api = appApiService()
        val getUser = GetUserUseCase(profiles)
        val params = UpdateProfileParamUseCase(getUser, ParamsModule().provideParamsRepository(ParamsModule().provideParamsService(app, api)))
        // Built as the co-registration step's module builds it.
        val register = RegisterFreedomDataUseCase(
            params, PartnerShareRepository(app, api, "app-token", "1.0"),
            UpdateUserUseCase(ProfileThemeProvider(app, profiles), profiles, track, UpdateStoryUseCase(outside<StoryRepository>()),
                params, SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>())),
            getUser)

        // The back end takes the share (it refuses a partner it doesn't know).
        register.runSafe(RegisterFreedomDataUseCase.Param("Ann", "ann@example.com", "+15550100")).blockingAwait()
        // After the consent, the profile's tags hold exactly the partner name freedom.
        assertEquals(listOf("freedom"), profiles.current!!.tags)
        // Without a param nothing is sent: the result fails.
        val error = register.runSafe(null).blockingGet() as UseCaseException
        // runSafe doesn't throw on a null param. The Completable fails, and RxJava's blockingGet
        // returns that error: a UseCaseException wrapping the ValidationException.
        assertEquals("Invalid params", (error.wrappedThrowable as ValidationException).message)
    }
}
