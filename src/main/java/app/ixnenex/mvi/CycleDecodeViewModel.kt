/*
 * Orbit view model behind the cycle decode screen. On creation it runs the milestone handler, then
 * posts ShowPayWall when the profile is not premium. Only the first parsed cycle day fills the
 * state. Day cards are fetched only when the six-page split test use case returns true. The topic
 * comes from the topic-of-day use case, or from CycleDecodeHelper when there are no cards.
 * Parsing, topic changes and closing each log an event carrying the topic.
 */
package app.ixnenex.mvi

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import app.onboarding4.GetProfileUseCase
import app.experiments.CycleDecodeSixPagesAvailableUseCase
import app.cycle3.CycleDay
import cycle.decode.CycleDecodeCard
import cycle.decode.Topic
import cycle.decode.ui.CycleDecodeHelper
import cycle.decode2.GetCycleDecodeDayCardsUseCase
import cycle.decode2.GetCycleDecodeTopicOfDayUseCase
import events.CloseRequestedEvent
import events.CycleDayParsedEvent
import events.TopicSelectedEvent
import milestone.CycleMilestoneHandler
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class CycleDecodeViewModel(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val updateMilestoneCycleDecodeUseCase: CycleMilestoneHandler,
    private val isCycleDecodeSixPagesAvailableUseCase: CycleDecodeSixPagesAvailableUseCase,
    private val getCycleDecodeDayCardsUseCase: GetCycleDecodeDayCardsUseCase,
    private val getCycleDecodeTopicOfDayUseCase: GetCycleDecodeTopicOfDayUseCase
) : ViewModel(), ContainerHost<CycleDecodeState, CycleDecodeEffect> {

    override val container: Container<CycleDecodeState, CycleDecodeEffect> =
        container(CycleDecodeState(), onCreate = {
            updateMilestoneCycleDecodeUseCase.execute(Unit, null)
            showPayWallIfNeeded()
        })

    /**
     * run yields isPremium; a null profile skips run and reaches the throw.
     */
    private fun isProfileFlagSet() = getProfileUseCase.execute(null, null)?.run {
        return@run isPremium
    } ?: throw RuntimeException("Cannot find profile")

    private fun showPayWallIfNeeded() = intent {
        if (!isProfileFlagSet()) {
            postSideEffect(CycleDecodeEffect.ShowPayWall)
        }
    }

    fun onCloseRequested() {
        intent {
            // The close event records whatever topic is selected at that moment, which may still
            // be null.
            trackEventUseCase.trackWithDefault(CloseRequestedEvent(selectedTopic = state.selectedTopic), null)
            postSideEffect(CycleDecodeEffect.Result)
        }
    }

    fun onCycleDayParsed(cycleDay: CycleDay) = intent {
        // Only the first parsed day is kept; later calls return before reading cards, changing
        // state or logging.
        if (state.cycleDay != null) return@intent

        val availabilityResult = isCycleDecodeSixPagesAvailableUseCase.execute(Unit, false)
        // When the split test use case returns false, the card list stays empty, which in turn
        // sends topic selection to the helper.
        val cards: List<CycleDecodeCard> = if (availabilityResult) {
            getCycleDecodeDayCardsUseCase.execute(cycleDay, emptyList())
        } else {
            emptyList()
        }

        // Without day cards the topic comes from the helper instead of the topic-of-day use case
        val topic = if (cards.isNotEmpty()) {
            getCycleDecodeTopicOfDayUseCase.execute(cycleDay, null)
        } else {
            CycleDecodeHelper.getCategoryIcon(cycleDay)
        }

        // A single reduce sets the day, cards and topic together, so the state never holds a day
        // without its cards and topic.
        reduce { state.copy(cycleDay = cycleDay, cards = cards, selectedTopic = topic) }
        trackEventUseCase.trackWithDefault(CycleDayParsedEvent(topic = topic), null)
    }

    fun onTopicSelected(topic: Topic) = intent {
        // Reselecting the current topic returns early, so no state update or duplicate event
        // follows.
        if (state.selectedTopic == topic) return@intent
        reduce { state.copy(selectedTopic = topic) }
        trackEventUseCase.trackWithDefault(TopicSelectedEvent(topic = topic), null)
    }
}
