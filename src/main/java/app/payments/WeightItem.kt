/*
 * Pairs a weight reading with an optional gain value, which is null when no gain is given.
 */
package app.payments

data class WeightItem(val weight: WeightEntity, val gain: Float?)
