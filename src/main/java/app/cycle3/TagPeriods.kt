package app.cycle3

import app.analytics2.PillType
import app.analytics2.Tag
import java.io.Serializable

/**
 * The days of each tag in a cycle together with the periods found in that cycle
 *
 * @param cycleInfo the information about all relevant days
 * @param allTagsDays the indices of all days that each tag ever occurred
 */
class TagPeriods(val cycleInfo: CycleInfo, val allTagsDays: LinkedHashMap<Tag, List<Int>>) : Serializable {

    /**
     * PillType tags are left out here, but allTagsDays and getDaysForTag still hold them.
     */
    val filteredTagDays = allTagsDays.filterKeys { it !in PillType.entries }

    val periods: List<Period> = computePeriods(cycleInfo)

    /**
     * @param cycleInfo the information about all relevant days
     *
     * @return the list of runs of period days found in the first days of the cycle
     */
    private fun computePeriods(cycleInfo: CycleInfo): List<Period> {
        // The scan runs from 0 through periodLength inclusive, so the day just after the period
        // can close a run.
        val lastRelevantDayIndex: Int = cycleInfo.periodLength
        val periods: MutableList<Period> = mutableListOf()
        var start = 0
        var length = 0
        if (lastRelevantDayIndex >= 0) {
            for (index in 0..lastRelevantDayIndex) {
                // Day type 1 is a period day
                if (cycleInfo.getDayType(index) == 1) {
                    length++
                } else {
                    // The value of start is the first "defined" day of a period
                    if (start == 0 || cycleInfo.getDayType(index - 1) == 1) {
                        periods.add(Period(start, length))
                    }
                    length = 0
                    start = index + 1
                }
            }
        }
        return periods
    }

    fun getDaysForTag(tag: Tag): List<Int> {
        // An unknown tag gives an empty list, never null.
        return allTagsDays.getOrDefault(tag, mutableListOf())
    }

    class Period(val startDay: Int, val length: Int) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Period) return false

            if (startDay != other.startDay) return false
            if (length != other.length) return false

            return true
        }

        override fun hashCode(): Int {
            var result = startDay
            result = 31 * result + length
            return result
        }

        override fun toString(): String {
            return "Period(startDay=$startDay, length=$length)"
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagPeriods) return false

        if (cycleInfo != other.cycleInfo) return false
        if (allTagsDays != other.allTagsDays) return false
        if (periods != other.periods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cycleInfo.hashCode()
        result = 31 * result + allTagsDays.hashCode()
        result = 31 * result + periods.hashCode()
        return result
    }
}
