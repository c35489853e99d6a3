/*
 * Maps a cycle day to the string resource of its insight reminder. The day count starts at zero,
 * so a dayOfCycle of 0 selects the day-1 string and each later value is shifted up by one.
 */
package app.injection.members

import app.cycle3.CycleDay
import com.gartavio.womancalendar.R

object CycleDayTitleMapper {
    fun getInsightTitleResId(cycleDay: CycleDay): Int? {
        // Only 0 to 27 map to a resource. Negatives and values of 28 or more return null, which
        // callers take to mean there is no insight for that day.
        return when (cycleDay.dayOfCycle) {
            // Example: a dayOfCycle of 13 selects insight_reminder_cycle_day_14, because the
            // reminder names count from 1.
            0 -> R.string.insight_reminder_cycle_day_1
            1 -> R.string.insight_reminder_cycle_day_2
            2 -> R.string.insight_reminder_cycle_day_3
            3 -> R.string.insight_reminder_cycle_day_4
            4 -> R.string.insight_reminder_cycle_day_5
            5 -> R.string.insight_reminder_cycle_day_6
            6 -> R.string.insight_reminder_cycle_day_7
            7 -> R.string.insight_reminder_cycle_day_8
            8 -> R.string.insight_reminder_cycle_day_9
            9 -> R.string.insight_reminder_cycle_day_10
            10 -> R.string.insight_reminder_cycle_day_11
            11 -> R.string.insight_reminder_cycle_day_12
            12 -> R.string.insight_reminder_cycle_day_13
            13 -> R.string.insight_reminder_cycle_day_14
            14 -> R.string.insight_reminder_cycle_day_15
            15 -> R.string.insight_reminder_cycle_day_16
            16 -> R.string.insight_reminder_cycle_day_17
            17 -> R.string.insight_reminder_cycle_day_18
            18 -> R.string.insight_reminder_cycle_day_19
            19 -> R.string.insight_reminder_cycle_day_20
            20 -> R.string.insight_reminder_cycle_day_21
            21 -> R.string.insight_reminder_cycle_day_22
            22 -> R.string.insight_reminder_cycle_day_23
            23 -> R.string.insight_reminder_cycle_day_24
            24 -> R.string.insight_reminder_cycle_day_25
            25 -> R.string.insight_reminder_cycle_day_26
            26 -> R.string.insight_reminder_cycle_day_27
            // 27 is the last mapped value. It matches the delegate's dayOfCycle <= 27 filter, so
            // every day that passes that filter has a string.
            27 -> R.string.insight_reminder_cycle_day_28

            else -> null
        }
    }
}
