/*
 * Picks one day's decode cards. The day must have a topic, and each card must match the day's
 * phase and position. Only a full set, with one card for every topic, is returned; otherwise the
 * result is empty.
 */
package cycle.decode2

import app.cycle3.CyclePhase
import app.cycle3.CycleDay
import cycle.decode.CycleDecodeCard
import cycle.decode.Topic
import usecase.ParamUseCase
import javax.inject.Inject

class SelectCycleDecodeDayCardsUseCase @Inject constructor(
    private val getCycleDecodeTopicOfDayUseCase: GetCycleDecodeTopicOfDayUseCase,
) : ParamUseCase<SelectCycleDecodeDayCardsUseCase.Param, List<CycleDecodeCard>>() {
    override fun execute(param: Param): List<CycleDecodeCard> {
        // Days without a topic of the day get no cards. The topic itself is not used further.
        getCycleDecodeTopicOfDayUseCase.execute(param.cycleDay, null) ?: return emptyList()
        val (cycleDayNumber, phase) = param.cycleDay.phaseInfo
        val cards = param.cards.filter { it.phase == extractTopicKey(phase) }
        val cardsCount = cards.maxOfOrNull { it.day } ?: return emptyList()
        // The phase's cards are numbered from 1 up to the largest day and cycle around. With 5
        // days, day number 7 gives 7 mod 5 + 1 = 3, and mod keeps this at 1 or more.
        val cardDayIndex = cycleDayNumber.mod(cardsCount) + 1
        val actualCards = cards.filter { it.day == cardDayIndex }
        val resultCards = Topic.entries.mapNotNull { topic ->
            actualCards.find { entry -> entry.topic == topic }
        }
        // If any topic lacks a card for that day, the whole set is dropped.
        return if (resultCards.size == Topic.entries.size) {
            resultCards
        } else emptyList()
    }

    private fun extractTopicKey(phase: CyclePhase?): String? =
        when (phase) {
            is CyclePhase.FollicularPhase -> phase.subPhase.key
            is CyclePhase.LutealPhase -> phase.subPhase.key
            else -> phase?.key
        }

    data class Param(
        val cycleDay: CycleDay,
        val cards: List<CycleDecodeCard>,
    )
}
