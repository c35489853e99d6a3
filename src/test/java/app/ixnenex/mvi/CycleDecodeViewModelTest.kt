/*
 * Exercises CycleDecodeViewModel under Robolectric with the app's own storage, profile repository
 * and analytics wiring. Only the day-card repository is replaced, by a proxy that throws on any
 * call. Each test sets the current profile in the shared repository before calling viewModel(),
 * since the view model reads the user through a GetProfileUseCase over that repository. Side
 * effects are read one at a time from the container's sideEffectFlow, and state from its
 * stateFlow. Analytics events pass through a custom tracker that appends each event name to a
 * list, so assertions can count them.
 */
package app.ixnenex.mvi

import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsEvent
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle3.IntegerList
import app.di2.AnalyticsModule
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import storage.Storage
import app.di2.DatabaseModule
import app.dradario.Benefit
import app.dradario.UserProfile
import app.experiments.GetValidationSplitTestGroupUseCase
import app.experiments.CycleDecodeSixPagesAvailableUseCase
import app.milestone.MilestoneEventBus
import app.milestone.MilestoneStorage
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.data.profile.ProfileRepositoryAdapter
import cycle.decode.CycleDecodeRepository
import cycle.decode.Topic
import cycle.decode2.GetCycleDecodeDayCardsUseCase
import cycle.decode2.GetCycleDecodeTopicOfDayUseCase
import cycle.decode2.SelectCycleDecodeDayCardsUseCase
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import milestone.CycleMilestoneHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class CycleDecodeViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    /**
     * Guarded by its own monitor both when appended by the tracker and when read by the
     * assertions, so a count taken by the test sees every name added before it.
     */
    private val events = mutableListOf<String>()
    /**
     * Built through AnalyticsModule as the app builds it, with one tracker whose only override
     * records the event name.
     */
    private val track = AnalyticsModule().let { m ->
        m.provideTrackEventUseCase(AnalyticsService(listOf(object : AnalyticsTracker() {
            override fun trackCustomEvent(event: AnalyticsEvent) { synchronized(events) { events += event.name } }
        })), m.provideEventSender(InstallationServiceImpl(storage, app, 317)))
    }

    // The day cards come from the back end's journey content: outside, and not asked while six pages are off.
    private val cards = Proxy.newProxyInstance(CycleDecodeRepository::class.java.classLoader, arrayOf(CycleDecodeRepository::class.java)) { _, m, _ ->
        error("outside: ${m.name}")
    } as CycleDecodeRepository

    // The settings storage, as the app module provides it.
    private val settings: Storage = SharedPreferencesStorage(app)

    /**
     * Builds a fresh view model over the shared fixtures. Call it only after the profile is set.
     * GetCycleDecodeTopicOfDayUseCase is passed twice: once inside the card selection and once
     * directly.
     */
    private fun viewModel() = CycleDecodeViewModel(
        track, GetProfileUseCase(ProfileRepositoryAdapter(profiles, storage)),
        CycleMilestoneHandler(MilestoneStorage(settings), MilestoneEventBus()),
        CycleDecodeSixPagesAvailableUseCase(settings, track, GetValidationSplitTestGroupUseCase(settings)),
        GetCycleDecodeDayCardsUseCase(cards, SelectCycleDecodeDayCardsUseCase(GetCycleDecodeTopicOfDayUseCase())), GetCycleDecodeTopicOfDayUseCase())

    /**
     * Waits up to 20 s for the next side effect and fails with a timeout instead of hanging if
     * none comes. first() takes exactly one effect per call.
     */
    private fun CycleDecodeViewModel.nextEffect() = runBlocking { withTimeout(20_000) { container.sideEffectFlow.first() } }

    @Test
    fun aFreeUserGetsThePayWallAndAPremiumOneDoesNot() {
        // With a profile that has no subscriptions set, ShowPayWall is expected as the first
        // effect, without any call on the view model.
        profiles.setCurrent(UserProfile(StoryId.newId()))
        assertEquals(CycleDecodeEffect.ShowPayWall, viewModel().nextEffect())

        // Only test code sets paid.
        profiles.setCurrent(profiles.current!!.apply { subscriptions = listOf(Benefit.app) })
        // A subscribed user gets no paywall, so the first effect seen is the one the close request
        // produces.
        val premium = viewModel()
        premium.onCloseRequested()
        assertEquals(CycleDecodeEffect.Result, premium.nextEffect())
    }

    @Test
    fun onlyTheFirstParsedDayAppliesAndReselectingATopicTracksNothing() = runBlocking {
        // Subscribed from the start, so no paywall effect is involved in this test.
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { subscriptions = listOf(Benefit.app) })
        val vm = viewModel()
        // The cycle starts nine days before today. Today is parsed as day 9, and tomorrow as day
        // 10 just below.
        val info = CycleInfo(Cycle(1, LocalDate.now().minusDays(9), LocalDate.now().minusDays(5), IntegerList(emptyList())), 28, 5, 0)
        // join() waits for each intent's job, so the second parse runs only after the first has
        // been applied.
        vm.onCycleDayParsed(info.getCycleDay(LocalDate.now(), 9)).join()
        vm.onCycleDayParsed(info.getCycleDay(LocalDate.now().plusDays(1), 10)).join()
        // Day 9 remains: the later parse, for day 10, leaves the state as it was.
        assertEquals(9, vm.container.stateFlow.value.cycleDay!!.dayOfCycle)

        // Any topic other than the current one, so the first selection is a real change.
        val other = Topic.entries.first { it != vm.container.stateFlow.value.selectedTopic }
        vm.onTopicSelected(other).join()
        // Selecting the same topic again leaves the state as it is and, per the count below,
        // tracks no second event.
        vm.onTopicSelected(other).join()
        assertEquals(other, vm.container.stateFlow.value.selectedTopic)
        // Counts only this event name, so other events tracked while the view model starts do not
        // affect the result.
        assertEquals(1, synchronized(events) { events.count { it == "cycle_decode_topic_selected" } })
    }
}
