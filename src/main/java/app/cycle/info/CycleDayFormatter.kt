/*
 * Chooses the theme colours, title string resources, day-number text and description text shown
 * for a single CycleDay. Each method works out the date of today again through getToday rather
 * than keeping it between calls. The colour methods pick a theme attribute from the day type and
 * resolve it through ThemeAttributes. The text methods branch on the day type, on the day's status
 * relative to today, and on the isFertile and isOvulationDay flags. getCycleDayInfoText sends
 * today's day to getCycleDayDescription and every other day to buildStatusText. A null day falls
 * back to a log-first-day title, no number text, or a share-more message.
 */
package app.cycle.info

import android.content.Context
import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import app.cycle3.CycleDayStatus
import app.cycle3.CycleDayStatus.COMPLETED
import app.cycle3.CycleDayStatus.CURRENT
import app.cycle3.CycleDayStatus.PREDICTED
import app.cycle3.CycleInfo
import cycle.DayType
import app.date.DateFormatter
import app.cycle.decode2.DecodeGuidanceProvider
import app.cycle.decode2.GuidanceCard
import app.ui.helpers.SpannableBuilder
import app.ui.helpers.ThemeAttributes
import org.threeten.bp.LocalDate
import java.util.Locale

object CycleDayFormatter {

    /**
     * A period day that is also fertile and not predicted gets the smashed colour. A null day, or
     * any day type not listed, gets the ordinary colour.
     */
    fun getCycleDayExpColor(context: Context, cycleDay: CycleDay?): Int {
        val attrColor = when (cycleDay?.dayType) {
            DayType.OVULATION , DayType.FERTILITY -> R.attr.cycleDayExpFertilityColor
            DayType.DELAY -> R.attr.cycleDayExpDelayColor
            DayType.PERIOD -> {
                // A predicted period that overlaps the fertile window keeps the plain period
                // colour; only completed or current overlaps are shown as smashed.
                if (cycleDay?.getStatus(getToday()) != PREDICTED && cycleDay?.isFertile == true) {
                    R.attr.cycleDayExpSmashedColor
                } else {
                    R.attr.cycleDayExpPeriodColor
                }
            }
            else -> R.attr.cycleDayExpOrdinaryColor

        }
        return ThemeAttributes.getColorAttr(context, attrColor)
    }

    fun getCalendarColor(context: Context, cycleDay: CycleDay?): Int {
        // A null day skips the mapping and resolves colorAccent at the end.
        var attrColor = ru.evtatia.sdk.auth.R.attr.colorAccent
        if (cycleDay != null) {
            attrColor = when (cycleDay.dayType) {
                DayType.DELAY -> android.R.attr.textColorSecondary
                DayType.PERIOD -> if (cycleDay.isFertile && cycleDay.getStatus(getToday()) != PREDICTED) {
                    R.attr.calendarSmashedColor
                } else {
                    R.attr.calendarPeriodExpColor
                }
                DayType.OVULATION , DayType.FERTILITY -> R.attr.calendarOvulationDay
                else -> ru.evtatia.sdk.auth.R.attr.colorAccent
            }
            return ThemeAttributes.getColorAttr(context, attrColor)
        }
        return ThemeAttributes.getColorAttr(context, ru.evtatia.sdk.auth.R.attr.colorAccent)
    }

    /**
     * Only a day whose date equals today is coloured by its type, using the same mapping as
     * getCalendarColor. Null days and other dates get textColorSecondary.
     */
    fun getTodayTextColor(context: Context, cycleDay: CycleDay?): Int {
        var attrColor = android.R.attr.textColorSecondary
        if (cycleDay != null && cycleDay.date.isEqual(getToday())) {
            attrColor = when (cycleDay.dayType) {
                DayType.DELAY -> android.R.attr.textColorSecondary
                DayType.PERIOD -> if (cycleDay.isFertile && cycleDay.getStatus(getToday()) != PREDICTED) {
                    R.attr.calendarSmashedColor
                } else {
                    R.attr.calendarPeriodExpColor
                }
                DayType.OVULATION , DayType.FERTILITY -> R.attr.calendarOvulationDay
                else -> ru.evtatia.sdk.auth.R.attr.colorAccent
            }
            return ThemeAttributes.getColorAttr(context, attrColor)
        }
        return ThemeAttributes.getColorAttr(context, android.R.attr.textColorSecondary)
    }

    /**
     * OTHER and FERTILITY titles depend on the status, and PERIOD titles go through
     * getPredictionTitleRes. OVULATION and DELAY map straight to fixed strings.
     */
    @StringRes
    fun getCycleDayTitleRes(cycleDay: CycleDay?): Int {
        if (cycleDay == null) {
            return R.string.my_cycle_log_first_day
        }

        val status = cycleDay.getStatus(getToday())
        return when (cycleDay.dayType) {
            DayType.OTHER , DayType.FERTILITY -> getStatusTitleRes(cycleDay, status)
            DayType.PERIOD -> getPredictionTitleRes(cycleDay, status)
            DayType.OVULATION -> R.string.my_cycle_prediction_day
            DayType.DELAY -> R.string.my_cycle_late
            else -> R.string.my_cycle_log_first_day
        }
    }

    /**
     * A null day gives null text rather than an empty string.
     */
    fun getCycleDayNumberText(context: Context, cycleDay: CycleDay?): String? {
        if (cycleDay == null) {
            return null
        }
        // Outside the current cycle only ovulation days get more than the plain day number
        if (cycleDay.getStatus(getToday()) == CURRENT || cycleDay.dayType == DayType.OVULATION) {
            // For OTHER and FERTILITY days, the countdown before ovulation uses
            // daysRemainingInCycle and the one after uses daysToCycleLength. Day types not listed
            // here return null, even in the current cycle.
            return when (cycleDay.dayType) {
                DayType.OTHER , DayType.FERTILITY -> {
                    if (cycleDay.isBeforeOvulation) {
                        formatDays(context, cycleDay.daysRemainingInCycle)
                    } else {
                        formatDays(context, cycleDay.daysToCycleLength)
                    }
                }

                DayType.PERIOD -> if (cycleDay.isOvulationDay) {
                    context.getString(R.string.my_cycle_day_of_ovulation)
                } else if (cycleDay.isFertile) {
                    formatDays(context, cycleDay.daysRemainingInCycle)
                } else {
                    // dayOfCycle is zero-based, so dayOfCycle 4 is shown as day 5, with the digits
                    // formatted in the default locale.
                    context.getString(R.string.my_cycle_day_number, java.lang.String.format(Locale.getDefault(),"%d",cycleDay.dayOfCycle+1))
                }

                DayType.OVULATION -> context.getString(R.string.my_cycle_day_of_ovulation)
                // Adds one to daysFromNextPeriod for this dayOfCycle, so a result of 2 is shown as
                // "3 days".
                DayType.DELAY -> formatDays(context, cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle) + 1)
                else -> null
            }
        }
        // Reached for days outside the current cycle that are not ovulation days.
        return context.getString(R.string.my_cycle_day_number, java.lang.String.format(Locale.getDefault(),"%d",cycleDay.dayOfCycle+1))
    }

    /**
     * The status is computed up front but only the non-today branch uses it.
     */
    fun getCycleDayInfoText(context: Context, cycleDay: CycleDay?, lastCycle: CycleInfo?): Spannable {
        if (cycleDay == null) {
            return SpannableString(context.getString(R.string.my_cycle_the_more_you_share))
        }
        val status = cycleDay.getStatus(getToday())
        return if (cycleDay.date == getToday()) {
            SpannableString(getCycleDayDescription(context, cycleDay))
        } else {
            SpannableString(buildStatusText(context, cycleDay, lastCycle, status))
        }
    }

    /**
     * Days that are not delays show the title of the first lesson card from
     * DecodeGuidanceProvider. When there is no lesson card, or its item or title is null, the text
     * falls back to getLearnMoreText.
     */
    fun getCycleDayDescription(context: Context, cycleDay: CycleDay): String {
        return if (cycleDay.dayType == DayType.DELAY) {
            context.getString(R.string.my_cycle_learn_more_late)
        } else {
            DecodeGuidanceProvider.getCards(cycleDay)
                .filterIsInstance<GuidanceCard.LessonCard>()
                .firstOrNull()
                ?.guidanceItem?.titleRes?.let { context.getString(it) }
                ?: getLearnMoreText(context, cycleDay)
        }
    }

    private fun formatDays(context: Context, days: Int): String {
        // days is passed both as the plural quantity and as the format argument, so 1 picks the
        // singular form and fills in "1".
        return context.resources.getQuantityString(ru.evtatia.sdk.auth.R.plurals.days, days, days)
    }

    private fun getLearnMoreText(context: Context, cycleDay: CycleDay): String {
        return when (cycleDay.dayType) {
            DayType.OTHER -> context.getString(R.string.my_cycle_low_chances)

            DayType.PERIOD -> {
            when {
                // The ovulation check comes before the fertile check, because an ovulation period
                // day may also be fertile.
                cycleDay.isOvulationDay -> context.getString(R.string.my_cycle_learn_more_ovulation)
                cycleDay.isFertile -> context.getString(R.string.my_cycle_learn_more_fertile)
                else -> context.getString(R.string.my_cycle_learn_more_period)
            }
            }

            DayType.OVULATION -> context.getString(R.string.my_cycle_learn_more_ovulation)
            DayType.FERTILITY -> context.getString(R.string.my_cycle_learn_more_fertile)
            DayType.DELAY -> context.getString(R.string.my_cycle_learn_more_late)
            else -> context.getString(R.string.my_cycle_the_more_you_share)
        }
    }

    private fun buildStatusText(context: Context, cycleDay: CycleDay, lastCycle: CycleInfo?, status: CycleDayStatus?): Spannable {
        val today = getToday()
        // Tomorrow's date wins over every day type and always gives the stay-tuned text.
        if (cycleDay.date == today.plusDays(1)) {
            return SpannableString(context.getString(R.string.my_cycle_tomorrow_stay_tuned))
        }
        return when (cycleDay.dayType) {
            DayType.OTHER -> {
            SpannableString(context.getString(R.string.my_cycle_low_chances))
            }

            DayType.PERIOD -> {
                // Only the first day of the current cycle, with a known previous cycle, reports
                // how long that previous cycle lasted.
                val str = if (cycleDay.dayOfCycle == 0 && lastCycle != null && status == CURRENT) {
                    context.getString(R.string.my_cycle_cycle_lasted, formatDays(context, lastCycle.cycleLength))
                } else if (cycleDay.isOvulationDay) {
                    // A future ovulation is announced as upcoming, and today's or a past one as a
                    // high chance.
                    if (cycleDay.date.isAfter(today)) {
                        context.getString(R.string.my_cycle_future_ovulation)
                    } else {
                        context.getString(R.string.my_cycle_high_chances)
                    }
                } else if (cycleDay.isFertile) {
                    // Fertile days in a completed cycle use past-tense wording.
                    if (status == COMPLETED) {
                        context.getString(R.string.my_cycle_was_chance)
                    } else {
                        context.getString(R.string.my_cycle_high_chances)
                    }
                } else {
                    context.getString(R.string.my_cycle_low_chances)
                }
                SpannableString(str)
            }

            DayType.FERTILITY -> {
                val str = if (status == COMPLETED) {
                    context.getString(R.string.my_cycle_was_chance)
                } else {
                    context.getString(R.string.my_cycle_high_chances)
                }
                SpannableString(str)
            }

            DayType.OVULATION -> {
                val ovulationStr = if (cycleDay.date.isAfter(today)) {
                    context.getString(R.string.my_cycle_future_ovulation)
                } else {
                    context.getString(R.string.my_cycle_high_chances)
                }
                SpannableString(ovulationStr)
            }

            // Builds text from the start date of this day's cycle, written with the full month
            // name. The primary-text-colour span and the bold span are handed to SpannableBuilder
            // to style that parameter.
            DayType.DELAY -> {
                val spannableBuilder = SpannableBuilder
                val resources = context.resources
                val formatDateFullMonth = DateFormatter.formatDateFullMonth(context, cycleDay.cycleInfo.cycleEntity.startDate)
                val spannableArr = mutableListOf<ParcelableSpan>()
                spannableArr.add(
                    ForegroundColorSpan(ThemeAttributes.getColorAttr(context, android.R.attr.textColorPrimary))
                )
                spannableArr.add(StyleSpan(Typeface.BOLD))
                spannableBuilder.buildParameterSpannable(
                    resources,
                    R.string.cycle_details_have_period,
                    formatDateFullMonth,
                    spannableArr
                )
            }

            else -> SpannableString(context.getString(R.string.my_cycle_the_more_you_share))
        }
    }

    @StringRes
    private fun getStatusTitleRes(cycleDay: CycleDay, status: CycleDayStatus?): Int {
        // A completed or predicted status takes priority over the position relative to ovulation.
        // Only current days choose between the ovulation and period countdown titles.
        return when {
            status == COMPLETED -> R.string.my_cycle_past_cycle
            status == PREDICTED -> R.string.my_cycle_future_cycle
            cycleDay.isBeforeOvulation -> R.string.my_cycle_ovulation_in
            else -> R.string.my_cycle_period_in
        }
    }

    @StringRes
    private fun getPredictionTitleRes(cycleDay: CycleDay, cycleDayStatus: CycleDayStatus?): Int {
        // Order matters here. A fertile period day in a predicted cycle skips the second branch
        // and gets prediction_period, and the same day in a completed cycle falls through to
        // periods_day.
        return when {
            cycleDay.isOvulationDay -> R.string.my_cycle_prediction_day
            cycleDay.isFertile && cycleDayStatus == CURRENT -> R.string.my_cycle_ovulation_in
            cycleDayStatus == PREDICTED -> R.string.my_cycle_prediction_period
            else -> R.string.day_info_periods_day
        }
    }

    /**
     * Reads the system clock in the default time zone on every call.
     */
    private fun getToday(): LocalDate {
        return LocalDate.now()
    }

    /**
     * False for null days.
     */
    fun isToday(cycleDay: CycleDay?): Boolean {
        return cycleDay != null && cycleDay.date == getToday()
    }

    /**
     * True only when the day is today and the experiment flag passed in is set.
     */
    fun isTodayWithNewMainScreen(cycleDay: CycleDay?, isButtonNewMainScreenExp: Boolean): Boolean {
        return cycleDay != null && cycleDay.date == getToday() && isButtonNewMainScreenExp
    }
}
