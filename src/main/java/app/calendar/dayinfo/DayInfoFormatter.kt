/*
 * Builds the title and subtitle pair shown for one calendar day. The strings are chosen from the
 * day's dayType, the cycle's status relative to today and the day's position in the cycle.
 * getDayInfo is the public entry for labels: it either routes through createLabelsForType or
 * handles current-cycle cases itself, and every helper returns a Pair of title first, subtitle
 * second. The other two public functions map an int to a string or color resource id.
 */
package app.calendar.dayinfo

import android.content.Context
import app.cycle3.CycleDay
import app.cycle3.CycleDayStatus
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate

object DayInfoFormatter {

    private fun createCycleLabels(
        context: Context,
        cycleStatus: CycleDayStatus,
        dayOfCycle: Int,
    ): Pair<String, String> {
        // The title defaults to the current-cycle string and is replaced only for COMPLETED or
        // PREDICTED status.
        var title = context.getString(R.string.day_info_current_cycle)
        if (cycleStatus == CycleDayStatus.COMPLETED) {
            title = context.getString(R.string.day_info_past_cycle)
        } else if (cycleStatus == CycleDayStatus.PREDICTED) {
            title = context.getString(R.string.day_info_future_cycle)
        }
        // dayOfCycle is zero-based, so day 0 is formatted as 1.
        val subTitle = context.getString(R.string.day_info_cycle_day, dayOfCycle + 1)
        return Pair(title, subTitle)
    }

    private fun createDelayLabels(
        context: Context,
        cycleDay: CycleDay,
    ): Pair<String, String> {
        val title = context.getString(R.string.day_info_delay_title)
        // The delay count is shown one-based through the same day string, so a result of 2 reads
        // as 3.
        val delayDays = cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle)
        val subTitle = context.getString(R.string.day_info_cycle_day, delayDays + 1)

        return Pair(title, subTitle)
    }

    private fun createDaysTillEventLabels(
        context: Context,
        isBeforeOvulation: Boolean,
        daysTillEvent: Int,
    ): Pair<String, String> {
        val title: String = if (isBeforeOvulation) {
            context.getString(R.string.day_info_days_before_ovulation)
        } else {
            context.getString(R.string.day_info_days_before_periods)
        }

        val subTitle = context.resources.getQuantityString(R.plurals.in_days, daysTillEvent, daysTillEvent)
        return Pair(title, subTitle)
    }

    private fun createOvulationLabels(
        context: Context,
        isFuture: Boolean,
    ): Pair<String, String> {
        val title = context.getString(R.string.day_info_ovulation_day)
        // For an ovulation that is not predicted, the title is empty and the ovulation text moves
        // to the subtitle.
        if (!isFuture) {
            return Pair("", title)
        }
        val subTitle = context.getString(R.string.day_info_prediction)
        return Pair(title, subTitle)
    }

    private fun createCycleDayLabels(
        context: Context,
        cycleDay: CycleDay,
        cycleStatus: CycleDayStatus,
    ): Pair<String, String> {
        // When hasKnownPeriodEnd is true the day gets plain cycle labels; otherwise it gets period
        // labels, with prediction text only for a PREDICTED cycle.
        return if (hasKnownPeriodEnd(cycleDay)) {
            createCycleLabels(context, cycleStatus, cycleDay.dayOfCycle)
        } else {
            createPeriodLabels(context, cycleStatus === CycleDayStatus.PREDICTED, cycleDay.dayOfCycle)
        }
    }

    private fun createPeriodLabels(
        context: Context,
        isFuture: Boolean,
        dayOfCycle: Int,
    ): Pair<String, String> {
        val title = context.getString(R.string.day_info_periods_day)
        val subTitle: String = if (isFuture) {
            context.getString(R.string.day_info_prediction)
        } else {
            context.getString(R.string.day_info_cycle_day, dayOfCycle + 1)
        }
        return Pair(title, subTitle)
    }

    @JvmStatic
    fun getPregnancyChanceTextRes(pregnancyChance: Int): Int {
        // Only exactly 0 maps to the low-chance text; every other value, negative included, maps
        // to high.
        return if (pregnancyChance == 0) {
            R.string.day_info_pregnancy_chance_low
        } else {
            R.string.day_info_pregnancy_chance_high
        }
    }

    private fun createLabelsForType(
        context: Context,
        cycleDay: CycleDay,
        cycleStatus: CycleDayStatus,
    ): Pair<String, String> {
        return when (cycleDay.dayType) {
            1 -> createCycleDayLabels(context, cycleDay, cycleStatus)
            2 -> createOvulationLabels(
                context,
                cycleStatus === CycleDayStatus.PREDICTED
            )
            else -> createCycleLabels(context, cycleStatus, cycleDay.dayOfCycle)
        }
    }

    /**
     * True only when smallest() is not -1 and is below dayOfCycle: with dayOfCycle 5, a value of 3
     * gives true, while 5 or -1 gives false.
     */
    private fun hasKnownPeriodEnd(cycleDay: CycleDay): Boolean {
        val cycleEntity = cycleDay.cycleInfo.cycleEntity
        val intensity = cycleEntity.periodIntensity
        val firstAntiPeriodDay = intensity.smallest()
        return firstAntiPeriodDay < cycleDay.dayOfCycle && firstAntiPeriodDay != -1
    }

    fun getCycleDayColor(cycleDayType: Int): Int {
        return when (cycleDayType) {
            0 -> R.color.biscay_bg_widget
            1 -> R.color.deep_bluch_story_cycle_bg
            4 -> R.color.hit_gray_story_cycle_bg
            else -> R.color.jelly_bean_story_cycle_bg
        }
    }

    fun getDayInfo(context: Context, cycleDay: CycleDay): Pair<String, String> {
        // dayType 4 is checked before the status is read, so it always gets delay labels whatever
        // the cycle status.
        if (cycleDay.dayType == 4) {
            return createDelayLabels(context, cycleDay)
        }

        val cycleInfo = cycleDay.cycleInfo
        val today = LocalDate.now()
        // The status depends on the device's current date, so the same day can get different
        // labels when viewed on different dates.
        val status = cycleInfo.getStatus(today)

        when (status) {
            CycleDayStatus.PREDICTED -> return createLabelsForType(context, cycleDay, status)
            CycleDayStatus.COMPLETED -> return createLabelsForType(
                context,
                cycleDay,
                CycleDayStatus.COMPLETED
            )
            else -> {
            }
        }

        // This point is reached only for statuses other than PREDICTED and COMPLETED, so ovulation
        // here always counts as not future.
        when (cycleDay.dayType) {
            1 -> return createCycleDayLabels(context, cycleDay, status)
            2 -> return createOvulationLabels(context, false)
        }

        // A dayType 0 day within the period length gets cycle labels; anything else falls through
        // to a countdown.
        val isPeriod =
            cycleDay.dayType == 0 && cycleDay.dayOfCycle < cycleInfo.periodLength
        if (isPeriod) {
            return createCycleLabels(context, status, cycleDay.dayOfCycle)
        }

        val isPast = cycleDay.dayOfCycle < cycleInfo.ovulationDay
        // Counts down to ovulation before it, else to the cycle end: with ovulationDay 14 and
        // cycleLength 28, day 10 gives 4 days before ovulation and day 20 gives 8 days before
        // periods.
        val days =
            if (isPast) cycleInfo.ovulationDay - cycleDay.dayOfCycle else cycleInfo.cycleLength - cycleDay.dayOfCycle
        return createDaysTillEventLabels(context, isPast, days)
    }
}
