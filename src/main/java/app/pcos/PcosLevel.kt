package app.pcos

/**
 * The PCOS result levels. A score reaches a level when it is at least that level's minimum; the
 * highest level reached wins. Every "yes" answer of the assessment adds one point.
 */
enum class PcosLevel(val minPoints: Int, val analyticsName: String) {

    LOW(minPoints = 0, analyticsName = "Low"),
    HIGH(minPoints = 3, analyticsName = "High")
}
