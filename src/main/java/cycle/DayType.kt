package cycle

/**
 * The day types that CycleInfo.getDayType returns for a day of the cycle.
 */
object DayType {
    const val OTHER = 0
    const val PERIOD = 1
    const val OVULATION = 2
    const val FERTILITY = 3
    const val DELAY = 4
}
