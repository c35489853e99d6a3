package app.theme.clover

import x1.q1_2

/**
 * All six slots share the q1_2 type; defaultShape fills each one.
 */
data class CloverShape(
    val productCard: q1_2,
    val small: q1_2,
    val medium: q1_2,
    val large: q1_2,
    val extraLarge: q1_2,
    val bottomSheet: q1_2,
)
