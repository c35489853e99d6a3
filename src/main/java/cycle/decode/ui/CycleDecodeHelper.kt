/*
 * Turns a CycleDay into what the decode screen shows: the title and subtitle strings, the colors
 * for the cell, its tint and the guidance card, and the pair of drawable ids for the day's image.
 * Every choice branches on dayType first, then on the ovulation and fertility flags. The color
 * functions read the Clover theme, and today comes from overrideDate when it is set, otherwise
 * from the system clock.
 */
package cycle.decode.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.ixnenex.CycleDecodeTopic
import app.ixnenex.CycleInfoProvider
import app.ixnenex.DecodeItem
import app.ixnenex.GuidanceTopic
import app.ixnenex.toTopic
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import app.cycle3.CycleDay
import app.cycle3.CycleDayStatus
import cycle.decode.CycleDecodeCard
import cycle.decode.Topic
import org.threeten.bp.LocalDate
import java.util.Locale

object CycleDecodeHelper {

    /**
     * When non-null, it replaces the current date in every today comparison in this object.
     */
    private var overrideDate: LocalDate? = null

    private val today: LocalDate
        get() = overrideDate ?: LocalDate.now()

    /**
     * The day count is both the plural quantity and the format argument, so 3 selects the plural
     * form and prints 3.
     */
    @Composable
    private fun getDays(days: Int): String = pluralStringResource(id = R.plurals.days, days, days)

    /**
     * Branch order matters: types 4 and 2 are checked before the type 1 cases, and on type 1 the
     * ovulation day wins over fertility. Other types fall to the isBeforeOvulation check, so a
     * type 3 day before ovulation picks the ovulation-in string.
     */
    @Composable
    private fun getTitleFirstPart(cycleDay: CycleDay): String = when {
        cycleDay.dayType == 4 -> R.string.my_cycle_late
        cycleDay.dayType == 2 -> R.string.my_cycle_prediction_day
        cycleDay.dayType == 1 && cycleDay.isOvulationDay -> R.string.my_cycle_prediction_day
        cycleDay.dayType == 1 && cycleDay.isFertile -> R.string.my_cycle_ovulation_in
        cycleDay.dayType == 1 -> R.string.day_info_periods_day
        cycleDay.isBeforeOvulation -> R.string.my_cycle_ovulation_in
        else -> R.string.my_cycle_period_in
    }.let { stringResource(id = it) }

    /**
     * Builds the counting half to match the first half: on type 1, a fertile day counts
     * daysRemainingInCycle and a plain day shows its day number.
     */
    @Composable
    private fun getTitleSecondPart(cycleDay: CycleDay): String = when (cycleDay.dayType) {
        1 -> {
            // dayOfCycle gets 1 added before formatting, so dayOfCycle 4 shows as day 5.
            when {
                cycleDay.isOvulationDay -> stringResource(id = R.string.my_cycle_day_of_ovulation)
                cycleDay.isFertile -> getDays(cycleDay.daysRemainingInCycle)
                else -> stringResource(id = R.string.my_cycle_day_number, String.format(Locale.getDefault(), "%d", cycleDay.dayOfCycle + 1))
            }
        }
        2 -> stringResource(id = R.string.my_cycle_day_of_ovulation)
        // The late count adds one to daysFromNextPeriod for the current dayOfCycle, so a result of
        // 2 reads as 3 days.
        4 -> getDays(cycleDay.cycleInfo.daysFromNextPeriod(cycleDay.dayOfCycle) + 1)
        else -> if (cycleDay.isBeforeOvulation)
            getDays(cycleDay.daysRemainingInCycle)
        else
            getDays(cycleDay.daysToCycleLength)
    }

    /**
     * Joins the two parts with one space in the default locale.
     */
    @Composable
    fun getTitle(cycleDay: CycleDay): String = String.format(
        Locale.getDefault(),
        "%s %s",
        getTitleFirstPart(cycleDay),
        getTitleSecondPart(cycleDay)
    )

    @Composable
    fun getSubtitle(cycleDay: CycleDay): String = when (cycleDay.dayType) {
        2 -> stringResource(R.string.my_cycle_future_ovulation)
        1 -> {
            when {
                // A type 1 ovulation day dated after today reads as a future ovulation; one dated
                // today or earlier reads as high chances.
                cycleDay.isOvulationDay -> if (cycleDay.date.isAfter(today)) {
                    stringResource(R.string.my_cycle_future_ovulation)
                } else {
                    stringResource(R.string.my_cycle_high_chances)
                }
                cycleDay.isFertile -> stringResource(R.string.my_cycle_fertility_is_high_today)
                else -> stringResource(R.string.my_cycle_low_chances)
            }
        }
        4 -> stringResource(R.string.my_cycle_learn_more_late)
        3 -> stringResource(R.string.my_cycle_high_chances)
        else -> stringResource(R.string.my_cycle_low_chances)
    }

    // ---------------------------------------------------------------------------
    // Category / icon
    // ---------------------------------------------------------------------------

    /**
     * Returns the [Topic] for the category icon, or `null` when no icon should be shown.
     *
     * Rules:
     * - day type 4 → no icon ([null])
     * - [DecodeItem.Article] present → no icon
     * - [DecodeItem.Guidance] present → map the topic of the first guidance item to the matching [Topic]
     * - Nothing present → no icon
     */
    fun getCategoryIcon(cycleDay: CycleDay): Topic? {
        if (cycleDay.dayType == 4) return null
        val items = CycleInfoProvider.items(cycleDay)
        if (items.any { it is DecodeItem.Article }) return null
        val guidance = items.filterIsInstance<DecodeItem.Guidance>().firstOrNull() ?: return null
        // The first guidance entry's topic is converted with toTopic; a null anywhere along the
        // safe-call chain gives null.
        return guidance.guidanceItem?.topic?.toTopic()
    }

    // ---------------------------------------------------------------------------
    // Cell background
    // ---------------------------------------------------------------------------

    @Composable
    fun getCycleDayBgColor(cycleDay: CycleDay): Color = when (cycleDay.dayType) {
        1 -> {
            // A fertile type 1 day takes the smashed color only when getStatus(today) is not
            // PREDICTED; predicted or non-fertile days keep the period color. The tint and
            // guidance functions below repeat this test.
            if (cycleDay.isFertile && cycleDay.getStatus(today) != CycleDayStatus.PREDICTED) {
                CloverThemeAccessor.colors.sphereCycleDay.smashed
            } else {
                CloverThemeAccessor.colors.sphereCycleDay.period
            }
        }
        2, 3 -> {
            CloverThemeAccessor.colors.sphereCycleDay.ovulation
        }
        4 -> CloverThemeAccessor.colors.sphereCycleDay.delay
        else -> CloverThemeAccessor.colors.sphereCycleDay.default
    }

    /**
     * Checks in order: a card for today uses its topic's pair, today without a card needs a
     * guidance item, any other day gets the default pair, and a null day gives null.
     */
    fun getCycleDayDrawables(cycleDay: CycleDay?, card: CycleDecodeCard?): Pair<Int, Int>? {
        if (card != null && cycleDay != null && cycleDay.date.isEqual(today)) {
            val topic = CycleDecodeTopic.findByTopic(card.topic)
            return topic.solidRes to topic.highlightRes
        }

        if (cycleDay != null && cycleDay.date.isEqual(today)) {
            val guidance = CycleInfoProvider.items(cycleDay).filterIsInstance<DecodeItem.Guidance>().firstOrNull()
                ?: return null

            // This late check comes after the guidance lookup, so a type 4 day that is today but
            // has no guidance item still returns null.
            if (cycleDay.dayType == 4) {
                return R.drawable.ic_cycle_decode_solid_period_late to R.drawable.ic_cycle_decode_highlight_period_late
            }

            val topic = guidance.guidanceItem.topic

            // The when is exhaustive over GuidanceTopic, and each topic maps to its own solid and
            // highlight pair.
            return when (topic) {
                GuidanceTopic.BODY -> R.drawable.ic_cycle_decode_solid_body to R.drawable.ic_cycle_decode_highlight_body
                GuidanceTopic.MIND -> R.drawable.ic_cycle_decode_solid_mind to R.drawable.ic_cycle_decode_highlight_mind
                GuidanceTopic.NUTRITION -> R.drawable.ic_cycle_decode_solid_nutrition to R.drawable.ic_cycle_decode_highlight_nutrition
            }
        }

        // For example, yesterday's cycle day falls through to the default pair whether or not a
        // card is given.
        return if (cycleDay != null) {
            R.drawable.ic_cycle_decode_solid_default to R.drawable.ic_cycle_decode_highlight_default
        } else {
            null
        }

    }

    // ---------------------------------------------------------------------------
    // Cell tint
    // ---------------------------------------------------------------------------

    @Composable
    fun getCycleDayTint(cycleDay: CycleDay): Color = when (cycleDay.dayType) {
        1 -> {
            // Same fertility-and-status test as the background color, but the fertile tint comes
            // from calendarCross instead of cyclePhase.
            if (cycleDay.isFertile && cycleDay.getStatus(today) != CycleDayStatus.PREDICTED) {
                CloverThemeAccessor.colors.calendarCross.ovulation
            } else {
                CloverThemeAccessor.colors.cyclePhase.period
            }
        }
        2, 3 -> {
            CloverThemeAccessor.colors.cyclePhase.ovulation
        }
        4 -> CloverThemeAccessor.colors.c3
        else -> CloverThemeAccessor.colors.cyclePhase.default
    }

    // ---------------------------------------------------------------------------
    // GuidanceCard background
    // ---------------------------------------------------------------------------

    @Composable
    fun getGuidanceBgColor(cycleDay: CycleDay): Color = when (cycleDay.dayType) {
        1 -> {
            // Same branching again, using the low cyclePhase colors for the guidance card surface.
            if (cycleDay.isFertile && cycleDay.getStatus(today) != CycleDayStatus.PREDICTED) {
                CloverThemeAccessor.colors.cyclePhase.smashedLow
            } else {
                CloverThemeAccessor.colors.cyclePhase.periodLow
            }
        }
        2, 3 -> {
            CloverThemeAccessor.colors.cyclePhase.ovulationLow
        }
        4 -> CloverThemeAccessor.colors.cyclePhase.delayLow
        else -> CloverThemeAccessor.colors.cyclePhase.defaultLow
    }
}
