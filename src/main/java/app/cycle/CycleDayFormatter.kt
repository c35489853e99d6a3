/*
 * Turns a nullable CycleDay into what the cycle screen shows: a Spannable message, a label string
 * resource, a day-count string and theme colors resolved through ThemeAttrs.getColorAttr. Each
 * public method handles null first with a fixed fallback, then branches on the integer dayType (0
 * to 4, with any other value falling to a default) and often on the CycleDayStatus that getStatus
 * returns for the current date. The date comes from today(), which rereads LocalDate.now() on
 * every call, so the same day formats differently as the device date moves. Private helpers pick
 * sub-labels, status texts and plural day counts, and the object keeps no state.
 */
package app.cycle

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.ixnenex.CycleInfoProvider
import app.ixnenex.DecodeItem
import app.ui.utils.StringSpanFormatter
import app.ui.utils.ThemeAttrs
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import app.cycle3.CycleInfo
import app.cycle3.CycleDayStatus
import cycle.decode.CycleDecodeCard
import app.date.DateFormatter
import org.threeten.bp.LocalDate
import java.util.Locale

/**
 * Formatting of texts and colors for cycle days.
 */
object CycleDayFormatter {

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Builds the text for a day: the description for today, otherwise the status text.
     */
    fun createDayText(
        context: Context,
        cycleDay: CycleDay?,
        lastCycle: CycleInfo?,
        cycleDecodeCard: CycleDecodeCard?
    ): Spannable {
        // With no day at all, the share-more prompt is returned before any date or status lookup.
        if (cycleDay == null) {
            return SpannableString(context.getString(R.string.my_cycle_the_more_you_share))
        }

        // The status is only passed on to buildStatusText; the today branch does not use it.
        val status = cycleDay.getStatus(today())

        return SpannableString(
            when {
                // A day equal to today always gets the description, so buildStatusText only sees
                // past or future days.
                cycleDay.date == today() -> getCycleDayDescription(context, cycleDay, cycleDecodeCard)
                else -> buildStatusText(context, cycleDay, lastCycle, status)
            }
        )
    }

    /**
     * Returns the string resource of the day label.
     */
    fun getDayLabelRes(cycleDay: CycleDay?): Int {
        // A null day gets the log-first-day label.
        if (cycleDay == null) return R.string.my_cycle_log_first_day
        val status = cycleDay.getStatus(today())
        // Types 0 and 3 share the status-prefix logic, type 1 uses the prediction rules, and any
        // unknown type falls back to the log-first-day label.
        return when (cycleDay.dayType) {
            0    -> getStatusPrefixRes(cycleDay, status)
            1    -> getPredictionLabelRes(cycleDay, status)
            2    -> R.string.my_cycle_prediction_day
            3    -> getStatusPrefixRes(cycleDay, status)
            4    -> R.string.my_cycle_late
            else -> R.string.my_cycle_log_first_day
        }
    }

    /**
     * Returns the day number or days count text for the day.
     */
    fun getDayNumberText(context: Context, cycleDay: CycleDay?): String? {
        if (cycleDay == null) return null
        val today = today()
        val status = cycleDay.getStatus(today)
        // Type 2 counts as current whatever its status, so it always reaches the ovulation text
        // below.
        val isCurrent = status == CycleDayStatus.CURRENT || cycleDay.dayType == 2

        if (!isCurrent) {
            // Non-current days show a 1-based position, so dayOfCycle 0 is shown as day 1.
            return context.getString(
                R.string.my_cycle_day_number,
                String.format(Locale.getDefault(), "%d", cycleDay.dayOfCycle + 1)
            )
        }
        // Current days show a countdown or the ovulation text instead of the day position.
        return when (cycleDay.dayType) {
            1    -> when {
                cycleDay.isOvulationDay -> context.getString(R.string.my_cycle_day_of_ovulation)
                // A fertile but non-ovulation day counts down daysRemainingInCycle as a plural
                // string.
                cycleDay.isFertile   -> formatDays(context, cycleDay.daysRemainingInCycle)
                else -> context.getString(
                    R.string.my_cycle_day_number,
                    String.format(Locale.getDefault(), "%d", cycleDay.dayOfCycle + 1)
                )
            }
            2    -> context.getString(R.string.my_cycle_day_of_ovulation)
            // Before ovulation the countdown uses daysRemainingInCycle; after it,
            // daysToCycleLength.
            0, 3 -> if (cycleDay.isBeforeOvulation)
                formatDays(context, cycleDay.daysRemainingInCycle)
            else
                formatDays(context, cycleDay.daysToCycleLength)
            // One is added to the result of daysFromNextPeriod, so a result of 2 is shown as 3
            // days.
            4    -> formatDays(context, cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle) + 1)
            else -> null
        }
    }

    /**
     * Returns the resolved expected-day color for the day.
     */
    fun getExpColor(context: Context, cycleDay: CycleDay?): Int {
        // The theme attribute is chosen first and then resolved to a color int in a single call at
        // the end.
        val colorRes = if (cycleDay == null) {
            R.attr.cycleDayExpOrdinaryColor
        } else when (cycleDay.dayType) {
            1    -> {
                // A null status also counts as not predicted here.
                val isNotPredicted = cycleDay.getStatus(today()) != CycleDayStatus.PREDICTED
                // A fertile type-1 day that is not predicted gets the smashed color; every other
                // type-1 day gets the period color.
                if (cycleDay.isFertile && isNotPredicted)
                    R.attr.cycleDayExpSmashedColor
                else
                    R.attr.cycleDayExpPeriodColor
            }
            2, 3 -> R.attr.cycleDayExpFertilityColor
            4    -> R.attr.cycleDayExpDelayColor
            else -> R.attr.cycleDayExpOrdinaryColor
        }
        return ThemeAttrs.getColorAttr(context, colorRes)
    }

    /**
     * Returns the resolved calendar color for the day.
     */
    fun getCalendarColor(context: Context, cycleDay: CycleDay?): Int {
        // Same branching as getExpColor, but it picks calendar attributes, and type 4 uses the
        // platform secondary text color.
        val colorRes = if (cycleDay == null) {
            R.attr.colorAccent
        } else when (cycleDay.dayType) {
            1    -> if (cycleDay.isFertile && cycleDay.getStatus(today()) != CycleDayStatus.PREDICTED)
                R.attr.calendarOvulationCross
            else
                R.attr.calendarPeriodExpColor
            2, 3 -> R.attr.calendarOvulationDay
            4    -> android.R.attr.textColorSecondary
            else -> R.attr.colorAccent
        }
        return ThemeAttrs.getColorAttr(context, colorRes)
    }

    /**
     * Returns the resolved text color for today's day; textColorSecondary for other days.
     */
    fun getTodayTextColor(context: Context, cycleDay: CycleDay?): Int {
        val colorRes = when {
            // Any day other than today, or a null day, gets the secondary text color; isEqual
            // compares only the calendar date.
            cycleDay == null || !cycleDay.date.isEqual(today()) ->
                android.R.attr.textColorSecondary
            else -> when (cycleDay.dayType) {
                // For today the choice mirrors getCalendarColor case by case.
                1    -> if (cycleDay.isFertile && cycleDay.getStatus(today()) != CycleDayStatus.PREDICTED)
                    R.attr.calendarOvulationCross
                else
                    R.attr.calendarPeriodExpColor
                2, 3 -> R.attr.calendarOvulationDay
                4    -> android.R.attr.textColorSecondary
                else -> R.attr.colorAccent
            }
        }
        return ThemeAttrs.getColorAttr(context, colorRes)
    }

    /**
     * Precedence is the decode card title, then the first Guidance decode item's title, then the
     * learn-more text; type 4 skips the decode items and goes straight to the late text.
     */
    fun getCycleDayDescription(context: Context, cycleDay: CycleDay, cycleDecodeCard: CycleDecodeCard?): String =
        when {
            cycleDecodeCard != null -> cycleDecodeCard.title
            cycleDay.dayType != 4 -> {
                val guidance = CycleInfoProvider.getDecodeItems(cycleDay)
                    .filterIsInstance<DecodeItem.Guidance>()
                    .firstOrNull()
                // Either a missing Guidance item or a null guidanceItem falls through to
                // getLearnMoreText.
                guidance?.guidanceItem?.let { context.getString(it.titleRes) }
                    ?: getLearnMoreText(context, cycleDay)
            }
            else -> context.getString(R.string.my_cycle_learn_more_late)
        }

    // ── Private helpers ──────────────────────────────────────────────────────

    private fun buildStatusText(
        context: Context, cycleDay: CycleDay,
        lastCycle: CycleInfo?, status: CycleDayStatus?
    ): Spannable = when {
        // ── Tomorrow lookahead ─────────────────────────────────────────────
        cycleDay.date == today().plusDays(1) ->
            SpannableString(context.getString(R.string.my_cycle_tomorrow_stay_tuned))

        else -> when (cycleDay.dayType) {
            // The tomorrow check above runs first, so any dayType dated tomorrow gets the
            // stay-tuned text.
            0    -> SpannableString(context.getString(R.string.my_cycle_low_chances))
            1    -> SpannableString(when {
                // On the first day of a current cycle with a known previous cycle, its length is
                // shown, so cycleLength 28 becomes the plural text for 28 days.
                cycleDay.dayOfCycle == 0 && lastCycle != null && status == CycleDayStatus.CURRENT ->
                    context.getString(R.string.my_cycle_cycle_lasted, formatDays(context, lastCycle.cycleLength))
                // An ovulation day after today is shown as a future ovulation; today or earlier
                // reads as high chances.
                cycleDay.isOvulationDay ->
                    if (cycleDay.date.isAfter(today()))
                        context.getString(R.string.my_cycle_future_ovulation)
                    else context.getString(R.string.my_cycle_high_chances)
                // Fertile days report a past chance only when their status is COMPLETED.
                cycleDay.isFertile ->
                    if (status == CycleDayStatus.COMPLETED)
                        context.getString(R.string.my_cycle_was_chance)
                    else context.getString(R.string.my_cycle_high_chances)
                else -> context.getString(R.string.my_cycle_low_chances)
            })
            2    -> SpannableString(
                if (cycleDay.date.isAfter(today()))
                    context.getString(R.string.my_cycle_future_ovulation)
                else context.getString(R.string.my_cycle_high_chances)
            )
            // Type 3 uses the same COMPLETED rule as fertile type-1 days.
            3    -> SpannableString(
                if (status == CycleDayStatus.COMPLETED)
                    context.getString(R.string.my_cycle_was_chance)
                else context.getString(R.string.my_cycle_high_chances)
            )
            // The formatted start date of the day's cycle is passed with a primary-color span and
            // a bold span to StringSpanFormatter.
            4    -> StringSpanFormatter.getSpannable(
                context.resources, R.string.cycle_details_have_period,
                DateFormatter.formatDateFullMonth(context, cycleDay.cycleInfo.cycleEntity.startDate),
                listOf(
                    ForegroundColorSpan(
                        ThemeAttrs.getColorAttr(context, android.R.attr.textColorPrimary)
                    ),
                    StyleSpan(Typeface.BOLD)
                )
            )
            else -> SpannableString(context.getString(R.string.my_cycle_the_more_you_share))
        }
    }

    /**
     * The count is both the plural quantity and the format argument, so 1 selects the singular
     * form and 5 a plural form showing 5.
     */
    private fun formatDays(context: Context, day: Int): String =
        context.resources.getQuantityString(R.plurals.days, day, day)

    /**
     * COMPLETED and PREDICTED override the countdown labels; any other status, null included,
     * picks ovulation-in or period-in from isBeforeOvulation.
     */
    private fun getStatusPrefixRes(cycleDay: CycleDay, status: CycleDayStatus?): Int =
        when (status) {
            CycleDayStatus.COMPLETED -> R.string.my_cycle_past_cycle
            CycleDayStatus.PREDICTED -> R.string.my_cycle_future_cycle
            else -> if (cycleDay.isBeforeOvulation) R.string.my_cycle_ovulation_in
            else R.string.my_cycle_period_in
        }

    /**
     * Order matters: ovulation wins, a fertile day gets ovulation-in only while CURRENT, and then
     * PREDICTED gives the period-prediction label.
     */
    private fun getPredictionLabelRes(cycleDay: CycleDay, status: CycleDayStatus?): Int =
        when {
            cycleDay.isOvulationDay -> R.string.my_cycle_prediction_day
            cycleDay.isFertile && status == CycleDayStatus.CURRENT -> R.string.my_cycle_ovulation_in
            status == CycleDayStatus.PREDICTED -> R.string.my_cycle_prediction_period
            else -> R.string.day_info_periods_day
        }

    /**
     * Fallback text when no decode card or Guidance title is available, keyed by dayType and, for
     * type 1, by the ovulation and fertile flags.
     */
    private fun getLearnMoreText(context: Context, cycleDay: CycleDay): String =
        when (cycleDay.dayType) {
            0    -> context.getString(R.string.my_cycle_low_chances)
            1    -> when {
                cycleDay.isOvulationDay -> context.getString(R.string.my_cycle_learn_more_ovulation)
                cycleDay.isFertile   -> context.getString(R.string.my_cycle_learn_more_fertile)
                else                    -> context.getString(R.string.my_cycle_learn_more_period)
            }
            2    -> context.getString(R.string.my_cycle_learn_more_ovulation)
            3    -> context.getString(R.string.my_cycle_learn_more_fertile)
            4    -> context.getString(R.string.my_cycle_learn_more_late)
            else -> context.getString(R.string.my_cycle_the_more_you_share)
        }

    /**
     * Reads the system clock in the default time zone each time, so results never stay fixed to
     * the date of an earlier call.
     */
    private fun today(): LocalDate = LocalDate.now()
    /**
     * A null day is never today.
     */
    fun isToday(cycleDay: CycleDay?): Boolean = cycleDay != null && cycleDay.date == today()
}
