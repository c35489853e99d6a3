package app.cycle3

import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * An object that stores the data about a specific cycle and uses it to perform computation on different number of a day in a cycle,
 * such as whether the day is fertile or all days remaining in the cycle until the cycle ends
 *
 * @param cycleEntity the Cycle object from which the information is extracted
 * @param cycleLength length of the cycle, starting from the specified day of cycle and ending in the next expected cycle start
 * @param periodLength length of the period, starting from the specified day of cycle
 * @param delayLength length of delay of the period
 */
class CycleInfo(
    /** The Cycle object from which the information is extracted */
    val cycleEntity: Cycle,
    /** The length of the cycle (in days) */
    val cycleLength: Int,
    /** The length of the period (in days) */
    val periodLength: Int,
    /** The delay length of the period of the current cycle */
    val delayLength: Int
) : Serializable {

    /** The index of the ovulation day, or -1 if the cycle is too short for one */
    var ovulationDay: Int = -1
        private set
    /** The index of the day in the fertile window that starts the window */
    var fertileStart: Int = -1
        private set
    /** The index of the last day of the fertile window */
    private var fertileEnd: Int = -1
    /** The index of next cycle period's start day index */
    var nextPeriodDay: Int = -1
        private set

    /**
     * Order matters: the fertile window reads ovulationDay, so ovulation must be computed first.
     */
    init {
        computeOvulationDay()
        computeFertileWindow()
        computeNextPeriodDay()
    }

    /**
     * With ovulation 14 the window is 10 through 16 and this gives 6. With no ovulation both ends
     * are -1 and it gives 0.
     */
    val fertileWindowLength get() = fertileEnd - fertileStart


    /** Figures out when the next period is expected to start */
    private fun computeNextPeriodDay() {
        // Without a delay nextPeriodDay stays -1, which the day-type and phase checks treat as no
        // delayed days. Example: cycleLength 35 and delayLength 5 give 30.
        if (delayLength > 0)
            nextPeriodDay = cycleLength - delayLength
    }


    /** Finds days in fertile window and assigns it to fertileStart and fertileEnd */
    private fun computeFertileWindow() {
        if (ovulationDay != -1) {
            // Example: ovulation 14 gives a start of 10 and an end of 16.
            fertileStart = ovulationDay - 4
            fertileEnd = ovulationDay + 2
        }
    }

    /** Figures out which day of the cycle is the ovulation day */
    private fun computeOvulationDay() {
        // Ovulation is 14 days before the cycle end, set only when that is at or after
        // periodLength. Example: 28 and 5 give 14; 18 and 5 leave -1.
        if (cycleLength > periodLength + 13)
            ovulationDay = cycleLength - 14
    }

    /**
     * Used to make a new CycleDay object for the responding day of cycle.
     *
     * @param date is the date of the CycleDay
     * @param dayOfCycle is the dayOfCycle of the CycleDay
     *
     * @return the CycleDay object corresponding to this calendar day
     */
    fun getCycleDay(date: LocalDate, dayOfCycle: Int): CycleDay {
        // Type and pregnancy chance are fixed when the CycleDay is made; its phase is recomputed
        // on each access.
        val type = this.getDayType(dayOfCycle)
        val isFertile = this.isFertile(dayOfCycle)
        return CycleDay(this, date, dayOfCycle, type, isFertile)
    }

    /** @param today the date of the responding day
     * @return the status of the the date
     */
    fun getStatus(today: LocalDate): CycleDayStatus {
        val cycleFirstDay = cycleEntity.periodStart
        // Example: a start on the 1st with cycleLength 28 ends on the 28th.
        val cycleLastDay = cycleFirstDay
            .plusDays(cycleLength.toLong().minus(1))

        return when {
            cycleFirstDay.isAfter(today) -> CycleDayStatus.PREDICTED
            // By this branch isAfter is already false, so only the last-day test decides.
            cycleFirstDay
                .isAfter(today)
                .or(cycleLastDay.isBefore(today)) -> CycleDayStatus.COMPLETED
            else -> CycleDayStatus.CURRENT
        }
    }

    /**
     * Used to find the day in the phase that the responding day is in and the type of the phase it is in
     *
     * @param dayOfCycle is the index for a day of cycle, from 0 to a certain number smaller than the end of the cycle.
     * The index is used to find the day in the phase that the responding day is in, as well as the type of the phase it is in.
     *
     * @return a Pair object with first as the number of day of the phase that the responding day is in and the second value
     * as the type of the phase it is in, which may be menstrual, follicular, ovulation or luteal
     */
    fun getPhaseInfo(dayOfCycle: Int): Pair<Int, CyclePhase> {
        // Throws IllegalArgumentException outside 0 until cycleLength.
        require(dayOfCycle >= 0 && dayOfCycle < this.cycleLength) {
            "dayOfCycle must be in 0 until ${this.cycleLength}, actual = $dayOfCycle"
        }

        val unmodifiablePeriodIntensity = cycleEntity.periodIntensity

        if (dayOfCycle < this.periodLength) {
            // Days listed in periodIntensity are skipped, and the -1 makes the first counted day
            // 0. Example: day 3 with day 1 listed counts 0, 2, 3 and gives 2.
            val dayOfPhase = (0..dayOfCycle).count { it !in unmodifiablePeriodIntensity } - 1
            return Pair(dayOfPhase, CyclePhase.MenstruationPhase)
        } else if (dayOfCycle < this.ovulationDay) {
            return if (dayOfCycle < this.fertileStart) {
                // Low follicular days count from the period end; from fertileStart up to ovulation
                // they count from fertileStart.
                Pair(dayOfCycle - this.periodLength, CyclePhase.FollicularPhase(FollicularSubPhase.LowFollicularSubPhase))
            } else {
                Pair(dayOfCycle - this.fertileStart, CyclePhase.FollicularPhase(FollicularSubPhase.HighFollicularSubPhase))
            }
        } else if (dayOfCycle == this.ovulationDay) {
            return Pair(0, CyclePhase.OvulationPhase)
        } else if (dayOfCycle <= fertileEnd) {
            // Example with ovulation 14: days 15 and 16 give 2 and 3.
            return Pair(
                dayOfCycle - ovulationDay + 1,
                CyclePhase.LutealPhase(LutealPhase.HighLuteal)
            )
        } else if (dayOfCycle > fertileEnd && dayOfCycle < cycleLength - 5) {
            // Example: cycleLength 28, ovulation 14, day 20 gives 9. With no ovulation, every
            // post-period day before cycleLength - 5 lands here.
            return Pair(dayOfCycle - ovulationDay + 3, CyclePhase.LutealPhase(LutealPhase.LowLuteal))
        } else if (nextPeriodDay != -1 && dayOfCycle >= nextPeriodDay) {
            // The first delayed day gives 0.
            return Pair(dayOfCycle - nextPeriodDay, CyclePhase.LutealPhase(LutealPhase.LateLuteal))
        }
        // Example: day 25 of a 28-day cycle gives 2.
        return Pair(dayOfCycle - (cycleLength - 5), CyclePhase.LutealPhase(LutealPhase.PmsLuteal))
    }

    /** @property dayOfCycle the index of the day,
     * starting from the first day of the period
     * @return 0 - none, 1 - period, 2 - ovulation, 3 - fertile, 4 - period delayed */
    fun getDayType(dayOfCycle: Int): Int {
        val unmodifiablePeriodIntensity = cycleEntity.periodIntensity

        return when {
            dayOfCycle < this.periodLength -> {
                // Period days listed in periodIntensity are type 0, not 1.
                if (dayOfCycle !in unmodifiablePeriodIntensity) {
                    1
                } else {
                    0
                }
            }
            // Delay is checked before ovulation and fertility, so a delayed day is type 4 even
            // inside the window.
            this.nextPeriodDay != -1 && dayOfCycle >= this.nextPeriodDay ->
                4
            dayOfCycle == this.ovulationDay -> 2
            // With no ovulation both bounds are -1, so no day from 0 up is type 3.
            dayOfCycle >= this.fertileStart && dayOfCycle <= this.fertileEnd -> 3
            else -> 0
        }
    }

    /** This function takes in the index for a day of cycle, starting from 0, to determine its pregnancy chance.
     * @return 1 for the ovulation day, the day before it and the days of the fertile window, 0 otherwise
     */
    fun isFertile(dayOfCycle: Int): Int {

        // The day before ovulation gives 1 even when it lies outside the window.
        if (dayOfCycle == this.ovulationDay || dayOfCycle == this.ovulationDay-1) return 1
        return if (dayOfCycle<this.fertileStart || dayOfCycle > this.fertileEnd) 0
        else 1
    }

    /** @return the number of days stands between the day of cycle and the beginning of the next cycle */
    fun daysFromNextPeriod(dayOfCycle: Int) = dayOfCycle - nextPeriodDay

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CycleInfo) return false
        // fertileWindowLength follows from fertileStart and fertileEnd, so leaving it out here
        // changes nothing.
        return other.cycleEntity == cycleEntity && other.cycleLength == cycleLength &&
                other.delayLength == delayLength && other.nextPeriodDay == nextPeriodDay
                && other.fertileEnd == fertileEnd && other.fertileStart == fertileStart
                && other.ovulationDay == ovulationDay && other.periodLength == periodLength
    }

    /**
     * Every value hashed is compared in equals or derived from compared values, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = cycleLength
        result = 31 * result + periodLength
        result = 31 * result + delayLength
        result = 31 * result + ovulationDay
        result = 31 * result + fertileStart
        result = 31 * result + fertileEnd
        result = 31 * result + nextPeriodDay
        result = 31 * result + cycleEntity.hashCode()
        result = 31 * result + fertileWindowLength
        return result
    }

}
