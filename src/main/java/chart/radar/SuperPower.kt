/*
 * Pairs a Float value with one Metric constant as an immutable data class.
 */
package chart.radar

data class SuperPower(val value: Float, val metric: Metric)
