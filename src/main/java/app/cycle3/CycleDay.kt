package app.cycle3

import java.io.Serializable
import org.threeten.bp.LocalDate

/**
 * With no ovulation day (-1), daysRemainingInCycle is negative from day 0 and isOvulationDay is
 * always false.
 */
class CycleDay(
    /** A CycleInfo object that the CycleDay belongs to */
    val cycleInfo: CycleInfo,
    /** The date of the CycleDay */
    val date: LocalDate,
    /** The dayOfCycle of the CycleDay (starting from 0) */
    val dayOfCycle: Int,
    /** The type of the CycleDay */
    val dayType: Int,
    /** The pregnancy chance of the CycleDay: 1 for a fertile day, 0 otherwise */
    val pregnancyChance: Int,

    ) : Serializable {

    /** The CyclePhase for the day */
    val phase: CyclePhase
        get() = cycleInfo.getPhaseInfo(dayOfCycle).second

    /** The number of days remaining in the current cycle until ovulation happens  */
    val daysRemainingInCycle: Int
        get() = cycleInfo.ovulationDay - dayOfCycle

    /** The number of days remaining in the current cycle until the end of the cycle happens  */
    val daysToCycleLength: Int
        get() = cycleInfo.cycleLength - dayOfCycle

    /** The information about the CyclePhase for the day  */
    val phaseInfo: Pair<Int, CyclePhase>
        get() = cycleInfo.getPhaseInfo(dayOfCycle)

    /** A boolean representing whether the CycleDay is located before the ovulation day */
    val isBeforeOvulation: Boolean
        get() = dayOfCycle < cycleInfo.ovulationDay

    /** A boolean representing whether the CycleDay is located during the fertile period */
    val isFertile: Boolean
        get() = pregnancyChance != 0

    /** A boolean representing whether the CycleDay is the ovulation day */
    val isOvulationDay: Boolean
        get() = dayOfCycle == cycleInfo.ovulationDay

    /**
     * The status depends on the cycle and the given date only, not on this day's own date.
     */
    fun getStatus(date: LocalDate): CycleDayStatus {
        return cycleInfo.getStatus(date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CycleDay)
            return false
        // All five constructor values must match, including the whole CycleInfo.
        return (other.cycleInfo == this.cycleInfo && other.date == this.date
                && other.dayOfCycle == this.dayOfCycle && other.dayType == this.dayType
                && other.pregnancyChance == this.pregnancyChance)
    }

    override fun hashCode(): Int {
        // Every CycleDay hashes alike, which stays consistent with equals whatever the field
        // values are.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "CycleDay(cycleInfo=$cycleInfo, date=$date, dayOfCycle=$dayOfCycle, dayType=$dayType, pregnancyChance=$pregnancyChance)"
    }

}
