/*
 * Pairs a radar chart metric with a float value.
 */
package cycle.decode.superpowers

import chart.radar.Metric as GrowthPoint

data class SuperPower(
    val value: Float,
    val metric: GrowthPoint,
)
