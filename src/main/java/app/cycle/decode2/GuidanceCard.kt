package app.cycle.decode2

import chart.radar.Metric
import chart.radar.SuperPower
import chart.radar.SuperPowerKind
import cycle.decode.guidance.GuidanceItem

/**
 * One card of a day's guidance, as built by DecodeGuidanceProvider.
 */
sealed interface GuidanceCard {

    data class LessonCard(val guidanceItem: GuidanceItem) : GuidanceCard

    /**
     * Both pairs hold a kind and the string id that describes it for the phase.
     */
    data class PhaseProfileCard(
        val powers: List<SuperPower>,
        val mainPower: Pair<SuperPowerKind, Int>,
        val growthPoint: Pair<Metric, Int>
    ) : GuidanceCard

    /**
     * Carries no data: the late-period article is shown in its place.
     */
    data object LateReasonsCard : GuidanceCard
}
