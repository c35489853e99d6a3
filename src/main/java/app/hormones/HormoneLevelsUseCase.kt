/*
 * Estimates relative estrogen, progesterone and LH levels for a date by chaining three lookups:
 * the cycle that holds the date, that cycle's info, and the date's day of cycle. Each level comes
 * from piecewise rules on the day's position relative to the ovulation day and the cycle length.
 * Straight ramps between fixed anchor values come from interpolate. A null from any lookup, or a
 * negative ovulation day, gives null instead of levels.
 */
package app.hormones

import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.symptoms.hormones.HormoneLevels
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class HormoneLevelsUseCase(
    private val findCycleUseCase: FindCycleUseCase,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase
) : CoroutineUseCase<LocalDate, HormoneLevels?>() {

    override suspend fun execute(params: LocalDate): HormoneLevels? {
        val existingCycle =
            findCycleUseCase.executeOrDefault(FindCycleUseCase.FindCycleParams(params, false), null)
        if (existingCycle != null) {

            val cycleInfo = getCycleInfoUseCase.executeOrDefault(existingCycle, null)
            if (cycleInfo != null) {

                val dayOfCycle = findDayOfCycleUseCase.executeOrDefault(
                    FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(params),
                    null
                )
                // A negative ovulation day returns null because the estrogen and progesterone
                // ranges are measured from it.
                if (dayOfCycle != null && cycleInfo.ovulationDay >= 0) {

                    return HormoneLevels(
                        estrogenLevel(cycleInfo, dayOfCycle),
                        progesteroneLevel(cycleInfo, dayOfCycle),
                        lhLevel(cycleInfo, dayOfCycle)
                    )
                }
            }
        }
        return null
    }

    private fun estrogenLevel(cycleInfo: CycleInfo, currentDay: CycleDay): Int {
        val dayOfCycle = currentDay.dayOfCycle
        val ovulationDay = cycleInfo.ovulationDay
        val cycleLength = cycleInfo.cycleLength

        // When dayType is 1 and pregnancyChance is nonzero, all three levels are a flat 20 and no
        // later branch is checked.
        return if (currentDay.dayType == 1 && currentDay.pregnancyChance != 0) {
            20
        } else if (dayOfCycle in 0..6) {
            interpolate(0, 6, 15, 19, dayOfCycle)
        } else if (dayOfCycle >= 7 && dayOfCycle <= ovulationDay - 4) {
            interpolate(7, ovulationDay - 4, 20, 60, dayOfCycle)
        } else if (dayOfCycle >= ovulationDay - 3 && dayOfCycle < ovulationDay) {
            interpolate(ovulationDay - 3, ovulationDay - 1, 70, 100, dayOfCycle)
        } else if (currentDay.dayType == 2) {
            20
        } else if (dayOfCycle > ovulationDay && dayOfCycle <= ovulationDay + 4) {
            interpolate(ovulationDay + 1, ovulationDay + 4, 21, 60, dayOfCycle)
        } else if (dayOfCycle >= ovulationDay + 5 && dayOfCycle <= cycleLength - 5) {
            61
        } else if (dayOfCycle >= cycleLength - 4 && dayOfCycle <= cycleLength - 1 && currentDay.dayType != 4) {
            interpolate(cycleLength - 4, cycleLength - 1, 60, 16, dayOfCycle)
        } else {
            15
        }
    }

    private fun progesteroneLevel(cycleInfo: CycleInfo, currentDay: CycleDay): Int {
        val dayOfCycle = currentDay.dayOfCycle
        val ovulationDay = cycleInfo.ovulationDay
        val cycleLength = cycleInfo.cycleLength

        return if (currentDay.dayType == 1 && currentDay.pregnancyChance != 0) {
            20
        } else if (dayOfCycle in 0 until ovulationDay) {
            interpolate(0, ovulationDay - 1, 10, 19, dayOfCycle)
        } else if (currentDay.dayType == 2) {
            20
        } else if (dayOfCycle > ovulationDay && dayOfCycle <= cycleLength - 9) {
            interpolate(ovulationDay + 1, cycleLength - 9, 21, 99, dayOfCycle)
        } else if (dayOfCycle >= cycleLength - 8 && dayOfCycle <= cycleLength - 1 && currentDay.dayType != 4) {
            interpolate(cycleLength - 8, cycleLength - 1, 100, 11, dayOfCycle)
        } else {
            10
        }
    }

    private fun lhLevel(cycleInfo: CycleInfo, currentDay: CycleDay): Int {
        val dayOfCycle = currentDay.dayOfCycle
        val cycleLength = cycleInfo.cycleLength
        return if (currentDay.dayType == 1 && currentDay.pregnancyChance != 0) {
            20
        } else if (dayOfCycle in 0..2) {
            70
        } else if (dayOfCycle == 3) {
            50
        } else if (dayOfCycle == 4) {
            30
        } else if (dayOfCycle >= 5 && dayOfCycle <= cycleLength - 9) {
            20
        } else if (dayOfCycle >= cycleLength - 8 && dayOfCycle <= cycleLength - 5) {
            interpolate(cycleLength - 8, cycleLength - 5, 40, 90, dayOfCycle)
        } else if (dayOfCycle >= cycleLength - 4 && dayOfCycle <= cycleLength && currentDay.dayType != 4) {
            100
        } else {
            30
        }
    }

    // Linear interpolation of the level between (x1, y1) and (x2, y2) at x
    private fun interpolate(x1: Int, x2: Int, y1: Int, y2: Int, x: Int): Int {
        val diffY = abs(y2.toDouble() - y1)
        val diffX = (x2 - x1).toDouble()
        // When x1 equals x2, the slope is 0, so the result is y1 in both branches.
        val itemOneHeight = if (diffX == 0.0) 0.0 else diffY / diffX
        // The distance is absolute, so an x before x1 still moves the value toward y2. Results are
        // not clamped to the range between y1 and y2.
        val itemXDiff = abs(x - x1)
        val itemYDiff = itemOneHeight * itemXDiff
        // Both branches move from y1 toward y2. When y1 is greater than y2, max(y1, y2) is y1 and
        // the value decreases.
        return if (y1 < y2) {
            (y1 + itemYDiff).roundToInt()
        } else {
            (max(y1, y2) - itemYDiff).roundToInt()
        }
    }
}
