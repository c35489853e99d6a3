/*
 * Sealed hierarchy, so a when over DecodeItem can be exhaustive: guidance, a solid/highlight
 * drawable pair, super-power data whose main power and growth point are each paired with an Int,
 * and a stateless Article.
 */
package app.ixnenex

import androidx.annotation.DrawableRes
import chart.radar.Metric as GrowthPoint
import chart.radar.SuperPower
import chart.radar.SuperPowerKind as SuperPowerType

sealed interface DecodeItem {
    data class Guidance(
        val guidanceItem: cycle.decode.guidance.GuidanceItem
    ) : DecodeItem

    data class Image(
        @param:DrawableRes val solidRes: Int,
        @param:DrawableRes val highlightRes: Int
    ) : DecodeItem

    data class SuperPowers(
        val powers: List<SuperPower>,
        val mainPower: Pair<SuperPowerType, Int>,
        val growthPoint: Pair<GrowthPoint, Int>
    ) : DecodeItem

    data object Article : DecodeItem
}
