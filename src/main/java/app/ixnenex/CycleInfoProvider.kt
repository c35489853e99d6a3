package app.ixnenex

import app.cycle.decode2.DecodeGuidanceProvider
import app.cycle.decode2.GuidanceCard
import app.cycle3.CycleDay

/**
 * The decode items of a cycle day, in the order of the day's guidance cards.
 */
object CycleInfoProvider {

    fun items(cycleDay: CycleDay): List<DecodeItem> =
        DecodeGuidanceProvider.getCards(cycleDay).map { card ->
            when (card) {
                is GuidanceCard.LessonCard -> DecodeItem.Guidance(card.guidanceItem)
                is GuidanceCard.PhaseProfileCard ->
                    DecodeItem.SuperPowers(card.powers, card.mainPower, card.growthPoint)
                GuidanceCard.LateReasonsCard -> DecodeItem.Article
            }
        }

    fun getDecodeItems(cycleDay: CycleDay): List<DecodeItem> = items(cycleDay)
}
