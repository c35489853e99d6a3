/*
 * Turns a CycleDay into a pair of localized strings (title, subtitle) and maps a day type to a
 * background color resource. getDayInfo is the single entry point. Delay days are handled first;
 * otherwise the cycle's status relative to today decides the route. Predicted and completed cycles
 * go through formatByCycleDayType, and any other status branches on day type into period,
 * ovulation or countdown text. Day numbers shown to the user are one-based (dayOfCycle + 1), while
 * comparisons against periodLength, ovulationDay and cycleLength use the zero-based dayOfCycle.
 */
package app.story.cycle

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import app.cycle3.CycleDayStatus
import org.threeten.bp.LocalDate

object DayInfoFormatter {
    // Day types: 1 is a period day, 2 the ovulation day, 4 a delay day
    fun getDayInfo(context: Context, cycleDay: CycleDay): Pair<String, String> {
        // The delay check comes before any status lookup, so a delay day never gets status-based
        // text.
        if (cycleDay.dayType == 4) {
            return formatDelayDay(context, cycleDay)
        }

        val cycleInfo = cycleDay.cycleInfo
        // Status is computed against the device's current date, so the same CycleDay can yield
        // different text on different days.
        val now: LocalDate = LocalDate.now()
        val cycleStatus = cycleInfo.getStatus(now)
        // Predicted and completed cycles return here, so the when below only runs for any other
        // status.
        if (cycleStatus == CycleDayStatus.PREDICTED) {
            return formatByCycleDayType(context, cycleDay, CycleDayStatus.PREDICTED)
        } else if (cycleStatus == CycleDayStatus.COMPLETED) {
            return formatByCycleDayType(context, cycleDay, CycleDayStatus.COMPLETED)
        }

        when (cycleDay.dayType) {
            1 -> return formatCycleDayWithStatus(
                context,
                cycleDay,
                cycleStatus
            )

            // With isFuture false, the ovulation text lands in the subtitle and the title is
            // empty.
            2 -> return formatOvulationDay(context, false)
            else -> {
                // Only type 0 qualifies. With periodLength 5, dayOfCycle 0 to 4 count as in range,
                // so they get plain cycle-day text instead of a countdown.
                val isInPeriodRange =
                    cycleDay.dayType == 0 && cycleDay.dayOfCycle < cycleInfo.periodLength
                if (isInPeriodRange) {
                    return formatCurrentCycle(context, cycleStatus, cycleDay.dayOfCycle)
                }

                // Example: with ovulationDay 14 and dayOfCycle 10, the result is "4 days" before
                // ovulation. A day equal to ovulationDay falls to the period countdown.
                val isBeforeOvulation = cycleDay.dayOfCycle < cycleInfo.ovulationDay
                return if (isBeforeOvulation) {
                    val daysTillOvulation: Int = cycleInfo.ovulationDay - cycleDay.dayOfCycle
                    formatDaysTillEvent(context, true, daysTillOvulation)
                } else {
                    // Example: with cycleLength 28 and dayOfCycle 20, the count is 8 days until
                    // the period.
                    val daysTillPeriod: Int = cycleInfo.cycleLength - cycleDay.dayOfCycle
                    formatDaysTillEvent(context, false, daysTillPeriod)
                }
            }
        }
    }

    @JvmStatic
    @StringRes
    fun getPregnancyChanceLabel(pregnancyChance: Int): Int {
        // Only exactly 0 maps to the low label; every other value, negatives included, maps to
        // high.
        return if (pregnancyChance == 0) {
            R.string.day_info_pregnancy_chance_low
        } else {
            R.string.day_info_pregnancy_chance_high
        }
    }

    @ColorRes
    fun getColorForCycleDayType(cycleDayType: Int): Int {
        // Type 2 and any unlisted value share the else color.
        return when (cycleDayType) {
            0 -> R.color.biscay_bg_widget
            1 -> R.color.deep_bluch_story_cycle_bg
            4 -> R.color.hit_gray_story_cycle_bg
            else -> R.color.jelly_bean_story_cycle_bg
        }
    }

    private fun formatPeriodsDay(
        context: Context,
        isFuture: Boolean,
        dayOfCycle: Int
    ): Pair<String, String> {
        val title = context.getString(R.string.day_info_periods_day)
        // A predicted period day shows the prediction text instead of its one-based day number.
        val subtitle: String = if (isFuture) {
            context.getString(R.string.day_info_prediction)
        } else {
            context.getString(R.string.day_info_cycle_day, dayOfCycle + 1)
        }

        return Pair(title, subtitle)
    }

    private fun formatOvulationDay(context: Context, isFuture: Boolean): Pair<String, String> {
        val title = context.getString(R.string.day_info_ovulation_day)
        // For a past or current ovulation day, the title is empty and the ovulation text is the
        // subtitle. A predicted one gets the ovulation title plus the prediction subtitle.
        if (!isFuture) {
            return Pair("", title)
        }

        val subtitle = context.getString(R.string.day_info_prediction)
        return Pair(title, subtitle)
    }

    private fun formatDaysTillEvent(
        context: Context,
        isBeforeOvulation: Boolean, daysTillEvent: Int
    ): Pair<String, String> {
        val title: String = if (isBeforeOvulation) {
            context.getString(R.string.day_info_days_before_ovulation)
        } else {
            context.getString(R.string.day_info_days_before_periods)
        }

        // The count both selects the plural form and fills the format argument.
        val subtitle = context.resources
            .getQuantityString(R.plurals.in_days, daysTillEvent, daysTillEvent)

        return Pair(title, subtitle)
    }

    private fun formatCycleDayWithStatus(
        context: Context,
        cycleDay: CycleDay,
        cycleStatus: CycleDayStatus
    ): Pair<String, String> {
        // When a recorded period start lies before this day, the day is labelled as an ordinary
        // cycle day rather than a period day.
        if (isPeriodBeforeDay(cycleDay)) {
            return formatCurrentCycle(context, cycleStatus, cycleDay.dayOfCycle)
        }

        val isFuture = cycleStatus == CycleDayStatus.PREDICTED
        return formatPeriodsDay(context, isFuture, cycleDay.dayOfCycle)
    }

    private fun formatByCycleDayType(
        context: Context,
        cycleDay: CycleDay,
        cycleStatus: CycleDayStatus
    ): Pair<String, String> {
        // Type 0 and any type other than 1 or 2 get the generic cycle text, titled past or future
        // by the status.
        return when (cycleDay.dayType) {
            1 -> formatCycleDayWithStatus(
                context,
                cycleDay,
                cycleStatus
            )

            2 -> formatOvulationDay(
                context,
                cycleStatus == CycleDayStatus.PREDICTED
            )

            else -> formatCurrentCycle(context, cycleStatus, cycleDay.dayOfCycle)
        }
    }

    private fun formatDelayDay(context: Context, cycleDay: CycleDay): Pair<String, String> {
        val title = context.getString(R.string.day_info_delay_title)
        // The day number comes from daysFromNextPeriod rather than dayOfCycle, shifted to
        // one-based.
        val subtitle: String = context.getString(
            R.string.day_info_cycle_day,
            cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle) + 1
        )

        return Pair(title, subtitle)
    }

    private fun formatCurrentCycle(
        context: Context,
        cycleStatus: CycleDayStatus,
        dayOfCycle: Int
    ): Pair<String, String> {
        // The title defaults to current-cycle text and is replaced for completed or predicted
        // cycles. The subtitle maps dayOfCycle 0 to day 1.
        var title = context.getString(R.string.day_info_current_cycle)
        if (cycleStatus == CycleDayStatus.COMPLETED) {
            title = context.getString(R.string.day_info_past_cycle)
        } else if (cycleStatus == CycleDayStatus.PREDICTED) {
            title = context.getString(R.string.day_info_future_cycle)
        }

        val subtitle = context.getString(R.string.day_info_cycle_day, dayOfCycle + 1)
        return Pair(title, subtitle)
    }

    private fun isPeriodBeforeDay(cycleDay: CycleDay): Boolean {
        // A result of -1 from smallest() is treated as no recorded start. A start equal to
        // dayOfCycle also returns false.
        val first = cycleDay.cycleInfo.cycleEntity.periodIntensity.smallest()
        return first != -1 && first < cycleDay.dayOfCycle
    }
}
