/*
 * Builds ProfileSettingsViewModel over real profile storage, with proxies that throw on any call
 * for the back-end services it can reach. The tests check the year-of-birth picker bounds, the
 * saving of edited fields, and when saving is enabled. Each test stores a profile and waits until
 * the view model's state shows its year of birth. It joins each edit's job before reading state,
 * and reads navigation from the first side effect. The file-level suppression of INVISIBLE_MEMBER
 * and INVISIBLE_REFERENCE lets the test use members not otherwise visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import analytics.SetParamsTask
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.di2.AnalyticsModule
import app.di2.DatabaseModule
import app.dradario.SubscriptionStatusListener
import app.dradario.UserProfile
import app.dradario.AvatarType as StoredAvatarType
import app.content2.TrackEventUseCase as ProfileTracking
import app.installation.HoursSinceInstall
import app.onboarding4.GetProfileUseCase
import app.paramtree.ParamRepository
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.data.profile.ProfileRepositoryAdapter
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import onboarding7.AvatarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Year
import restriction.AddRestrictionActionUseCase

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    private val sdk = InstallationServiceImpl(storage, app, 317)
    private val events = mutableListOf<String>()
    private val analytics = AnalyticsModule().let { m ->
        m.provideTrackEventUseCase(AnalyticsService(listOf(object : AnalyticsTracker() {
            // Only event names are kept, and each append is synchronized on the list.
            override fun trackCustomEvent(event: AnalyticsEvent) { synchronized(events) { events += event.name } }
        })), m.provideEventSender(sdk))
    }
    /**
     * A second tracking use case, for UpdateUserUseCase, whose listener drops every event.
     */
    private val track = ProfileTracking(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }, HoursSinceInstall(sdk))

    // Back-end services (stories, product params, premium sync) stand outside; these edits don't reach them.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("outside: ${m.name}") } as T

    /**
     * A fresh view model per call, with outside() proxies for stories, params and premium sync, so
     * any edit that reaches them fails the test.
     */
    private fun viewModel() = ProfileSettingsViewModel(
        analytics, GetProfileUseCase(ProfileRepositoryAdapter(profiles, storage)),
        UpdateUserUseCase(
            ProfileThemeProvider(app, profiles), profiles, track, UpdateStoryUseCase(outside<StoryRepository>()),
            UpdateProfileParamUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
            SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>()),
        ),
        AddRestrictionActionUseCase(storage),
    )

    /**
     * Takes the first side effect; withTimeout fails the test after 20 s instead of letting it
     * hang.
     */
    private suspend fun ProfileSettingsViewModel.next(): Navigation = withTimeout(20_000) { container.sideEffectFlow.first() }

    // Intents run on their own coroutines: wait for the stored profile to show, then join each one.
    private suspend fun ProfileSettingsViewModel.loaded() = apply {
        // Waits until the stored profile has reached the state, which shows as a non-null year of
        // birth.
        withTimeout(20_000) { container.stateFlow.first { it.yearOfBirth != null } }
    }

    @Test
    fun yearOfBirthPickerBoundsAndSavingTheEdits() = runBlocking {
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { birthYear = 1990; cycleLength = 28; periodLength = 5 })
        val vm = viewModel().loaded()
        assertEquals(1990, vm.container.stateFlow.value.yearOfBirth)
        // Nothing differs from the stored profile yet, so saving starts disabled.
        assertFalse(vm.container.stateFlow.value.isSaveEnabled)

        // Earliest 70 years back, latest 13; the EU age warning from 16 years back on.
        vm.onYearOfBirthChangeRequested()
        val now = Year.now().value
        // The bounds follow Year.now(), so the expected values move with the clock; 1990 is passed
        // as the picker's current value.
        assertEquals(Navigation.LaunchYearOfBirthPicker(1990, minYear = now - 70, maxYear = now - 13, maxEuYear = now - 16), vm.next())

        vm.onYearOfBirthSaveRequested(1992).join()
        // The padded name is stored trimmed, as the nickname assertion below shows.
        vm.onNameChanged("  Ann ").join()
        vm.onAvatarTypeChanged(AvatarType.OVUM).join()
        assertTrue(vm.container.stateFlow.value.isSaveEnabled)
        vm.onSaveRequested()
        assertEquals(Navigation.Close, vm.next())
        val saved = profiles.get()!!
        assertEquals(1992, saved.birthYear)
        assertEquals("Ann", saved.nickname)
        assertEquals(StoredAvatarType.OVUM, saved.avatarType)
        // Fields that were not edited, such as cycle length, keep their stored values.
        assertEquals(28, saved.cycleLength)
    }

    @Test
    fun saveIsEnabledOnlyWhileSomethingDiffersFromTheStoredProfile() = runBlocking {
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { birthYear = 1990; nickname = "Ann" })
        val vm = viewModel().loaded()
        fun enabled() = vm.container.stateFlow.value.isSaveEnabled
        // A trimmed name equal to the stored one is no change; a blank name is.
        vm.onNameChanged(" Ann ").join()
        assertFalse(enabled())
        vm.onNameChanged("   ").join()
        assertTrue(enabled())
        // Restoring the name leaves the year as the only difference.
        vm.onNameChanged("Ann").join()
        vm.onYearOfBirthSaveRequested(1991).join()
        assertTrue(enabled())
        vm.onYearOfBirthSaveRequested(1990).join()
        // Returning the year to its stored value disables saving again: the state is compared with
        // the stored profile, not flagged once edited.
        assertFalse(enabled())
    }
}
