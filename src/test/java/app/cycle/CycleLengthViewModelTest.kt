/*
 * Checks that the cycle length view model either leaves the stored profile alone or writes the
 * last cycle length as the new cycle length, depending on which request follows. The view model
 * uses a real profile repository on Robolectric storage and a tracking use case that appends every
 * event to a list. The story, param and premium-sync dependencies are proxies that throw on any
 * call, so a scenario passes only if saving never reaches them. Each scenario sets the lengths,
 * waits for them to appear in the state, sends one request and then reads the first side effect.
 */
package app.cycle

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.di2.DatabaseModule
import app.dradario.SubscriptionStatusListener
import app.dradario.UserProfile
import app.installation.HoursSinceInstall
import app.paramtree.ParamRepository
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import analytics.SetParamsTask
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CycleLengthViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    /**
     * Appended to only inside synchronized(events), so concurrent tracking calls can't interleave
     * on the list.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { synchronized(events) { events += event } }
    }, HoursSinceInstall(InstallationServiceImpl(storage, app, 317)))

    // Back-end services (stories, product params, premium sync) stand outside; these calls don't reach them.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("outside: ${m.name}") } as T

    /**
     * Builds a fresh view model on each call, but every one shares the same profiles store, so the
     * second scenario starts from whatever the first left saved.
     */
    private fun viewModel() = CycleLengthViewModel(track, UpdateUserUseCase(
        ProfileThemeProvider(app, profiles), profiles, track, UpdateStoryUseCase(outside<StoryRepository>()),
        UpdateProfileParamUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
        SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>()),
    ))

    // Intents run on their own coroutines: wait until the lengths are in the state.
    private suspend fun CycleLengthViewModel.withLengths(avg: Int, last: Int) = apply {
        setAvgAndLastCycleLength(avg, last)
        // Matches on lastCycleLength only; the 20-second timeout makes a state that never arrives
        // fail the test instead of hanging it.
        withTimeout(20_000) { container.stateFlow.first { it.lastCycleLength == last } }
    }

    @Test
    fun keepingTheAverageSavesNothingAndUpdatingSavesTheLastLength() = runBlocking {
        // The profile starts at 28/5, so keeping the average (28) and taking the last length (34)
        // end in different stored values.
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 })
        val keep = viewModel().withLengths(28, 34)
        keep.onKeepCurrentAvgLengthRequested()
        // Result(false) goes with nothing saved, and the stored cycle length stays 28.
        assertEquals(CycleLengthChange.Result(false), withTimeout(20_000) { keep.container.sideEffectFlow.first() })
        assertEquals(28, profiles.get()!!.cycleLength)

        val update = viewModel().withLengths(28, 34)
        update.onUpdateAvgLengthRequested()
        assertEquals(CycleLengthChange.Result(true), withTimeout(20_000) { update.container.sideEffectFlow.first() })
        // Right after the save, the state still reports isSaving as true.
        assertTrue(update.container.stateFlow.value.isSaving)
        assertEquals(34, profiles.get()!!.cycleLength)
        // Only the cycle length moves to 34; the period length keeps its 5.
        assertEquals(5, profiles.get()!!.periodLength)
    }
}
