package cycle.decode.superpowers

/**
 * Equality and hashCode compare both value and metric, as for any data class.
 */
data class SuperPower(
    val value: Float,
    val metric: GrowthPoint,
)
