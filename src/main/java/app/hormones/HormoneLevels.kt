/*
 * Three integer hormone effect values, which toVallaVio spreads over four fields.
 */
package app.hormones

data class HormoneLevels(
    val estrogenLevelEffect: Int,
    val progesteroneLevelEffect: Int,
    val estrogenAndProgesteroneDroppingEffect: Int,
)
