/*
 * Pairs a weight entry with its gain, which may be null.
 */
package weight

data class WeightItem(
    val weight: WeightEntity,
    val gain: Float?
)
