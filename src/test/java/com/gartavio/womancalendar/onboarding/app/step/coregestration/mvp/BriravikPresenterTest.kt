/*
 * Checks that BriravikPresenter builds its first step from the contact data stored in the current
 * profile and writes newly entered data back to that profile. The presenter is wired to a
 * Robolectric database, with storage and the profile repository taken from DatabaseModule, and to
 * the real profile and update use cases. Analytics events go to a listener that drops them. The
 * story, param and premium-sync services are dynamic proxies that throw on any call and name the
 * method, so a passing test also shows that saving contact data calls none of them.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestration.mvp

import analytics.SetParamsTask
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.content2.TrackEventUseCase as ProfileTracking
import app.di2.DatabaseModule
import app.dradario.SubscriptionStatusListener
import app.dradario.UserProfile
import app.installation.HoursSinceInstall
import app.onboarding3.BriravikDataProfile
import app.onboarding4.GetProfileUseCase
import app.paramtree.ParamRepository
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.data.profile.ProfileRepositoryAdapter
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import com.gartavio.womancalendar.onboarding.common.scope.Step
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import renledex.BriravikEntity
import scope.ScopeResult
import stepresult.StepResult.RegistrationData

@RunWith(RobolectricTestRunner::class)
class BriravikPresenterTest {
    /**
     * Every presenter that firstStep builds gets these same storage and profiles instances, so
     * data saved through one presenter is read by the next.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    private val track = ProfileTracking(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }, HoursSinceInstall(InstallationServiceImpl(storage, app, 317)))

    // Back-end services (stories, product params, premium sync) stand outside; saving contact data doesn't reach them.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("outside: ${m.name}") } as T

    /**
     * Each call makes a new presenter, initializes it with one BriravikEntity and returns it
     * paired with its first step. The cast fails the test if that step is not a BriravikStep.
     */
    private fun firstStep() = BriravikPresenter(
        GetProfileUseCase(ProfileRepositoryAdapter(profiles, storage)),
        UpdateUserUseCase(
            ProfileThemeProvider(app, profiles), profiles, track, UpdateStoryUseCase(outside<StoryRepository>()),
            UpdateProfileParamUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
            SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>()),
        ),
    ).let { presenter ->
        presenter.initialize(null, listOf(BriravikEntity("freedom", emptyMap(), true)), null)
        presenter to presenter.createFirstStep() as Step.BriravikStep
    }

    @Test
    fun partnerStepIsFilledWithTheStoredContactDataAndSavesNewData() {
        // The stored plan has no phone, so the step's RegistrationData carries null in that place.
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { plan = BriravikDataProfile("Ann", "Lee", "ann@example.com", null) })
        val (presenter, step) = firstStep()
        assertEquals(RegistrationData("Ann", "Lee", "ann@example.com", null), step.registrationData)

        val entered = RegistrationData("Bo", "Kim", "bo@example.com", "+15550100")
        // The Completed result comes back unchanged, and the entered fields, including the phone
        // that is now given, become the profile's plan.
        assertEquals(ScopeResult.Completed(entered), presenter.resolveScopeResult(step, ScopeResult.Completed(entered)))
        assertEquals(BriravikDataProfile("Bo", "Kim", "bo@example.com", "+15550100"), profiles.get()!!.plan)
        // A second, fresh presenter fills its step with the saved data, which shows the write
        // reached the shared profile repository.
        assertEquals(entered, firstStep().second.registrationData)
    }
}
