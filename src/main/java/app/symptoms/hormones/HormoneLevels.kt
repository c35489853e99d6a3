package app.symptoms.hormones

/**
 * Only these three effects feed VallaVio.
 */
data class HormoneLevels(
    val estrogenLevelEffect: Int,
    val progesteroneLevelEffect: Int,
    val estrogenAndProgesteroneDroppingEffect: Int
)
