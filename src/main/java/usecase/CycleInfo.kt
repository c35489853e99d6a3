package usecase

import app.cycle3.CycleDay

/**
 * One day's place in its cycle, as FindDayOfCycleUseCase gives it: the zero-based day of the cycle, the cycle's
 * lengths and the statistics of the recorded cycles.
 */
class CycleInfo(private val day: CycleDay, private val cycleStat: CycleStat) {

    fun cycleDay(): Int = day.dayOfCycle

    fun cycleLength(): Int = day.cycleInfo.cycleLength

    fun periodLength(): Int = day.cycleInfo.periodLength

    fun cycleStat(): CycleStat = cycleStat

    /**
     * cyclesCount is the number of recorded cycles; the expected period start is read from the day's cycle.
     */
    class CycleStat(private val cyclesCount: Int, private val cycleInfo: app.cycle3.CycleInfo) {

        fun cyclesCount(): Int = cyclesCount

        /**
         * The zero-based day of the cycle on which the next period is expected: the cycle's end less its delay
         * (app.cycle3.CycleInfo.nextPeriodDay when delayed, else the cycle length). Null for a day outside the cycle.
         */
        fun cycleDayWhenPeriodExpected(cycleDay: Int): Int? {
            if (cycleDay < 0 || cycleDay >= cycleInfo.cycleLength) return null
            return cycleInfo.cycleLength - cycleInfo.delayLength
        }
    }
}
