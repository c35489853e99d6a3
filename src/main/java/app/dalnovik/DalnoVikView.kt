/*
 * Draws one menstrual cycle onto a Canvas as a row of day circles, with coloured overlays, two
 * text labels, a corner icon and markers for tagged days. The DalnoVikSpec given to setSource
 * supplies every bound, size, paint and icon. setSource must run before drawChart, because source
 * is lateinit. setData stores the cycle, its periods and eight lists of day positions, and
 * drawChart reads all of them. Positions are 0-based day offsets from the cycle start. getColumnX
 * turns them into x coordinates that run right-to-left when the spec is RTL.
 */
package app.dalnovik

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.cycle3.CycleInfo
import app.cycle3.TagPeriods
import app.cycle3.TagPeriods.Period
import app.date.DateFormatter
import app.report.pdf.DalnoVikStyle
import app.report.pdf.TemplateBase
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import statistics.cycle.chart.DalnoVikSpec
import app.util.CellRect
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import ru.evtatia.sdk.auth.R

/**
 * Renders onto a caller's Canvas rather than drawing itself. When isDarkTheme is true, every tag
 * icon is tinted white, not only those on period days.
 */
class DalnoVikView @JvmOverloads constructor(
    context: Context,
    private val isDarkTheme: Boolean = false
) : TemplateBase(context) {

    private lateinit var source: DalnoVikSpec
    private var cycleInfo: CycleInfo? = null
    /**
     * Each Period covers days startDay through startDay + length - 1. drawChart uses these for the
     * period overlay and drawDayIcon uses them for the white tint.
     */
    private var periods: List<Period> = ArrayList()
    /**
     * Days holding a compare-with tag of category SEX. Each list below like this one is cleared
     * and refilled by updateDayLists. Duplicates are kept, so a day shared by two tags is drawn
     * twice at the same spot.
     */
    private val sexPositions =
        ArrayList<Int>()
    private val otherPositions =
        ArrayList<Int>()
    private val moodPositions =
        ArrayList<Int>()
    private val symptomPositions =
        ArrayList<Int>()
    private val contraceptivePositions =
        ArrayList<Int>()
    private val pregnancyTestPositions =
        ArrayList<Int>()
    private val ovulationTestPositions =
        ArrayList<Int>()
    /**
     * Days holding any compare-what tag, whatever its category; drawChart marks them with a note
     * dot instead of an icon.
     */
    private val comparePositions =
        ArrayList<Int>()

    /**
     * Draws a 24dp square icon at the top corner of the viewport on the reading-end side: the
     * right edge for LTR and the left edge for RTL.
     */
    private fun drawIcon(canvas: Canvas, icon: Drawable?) {
        if (icon == null) {
            return
        }
        val dotRadius = 24.dpToPxInt().toFloat()
        val drawableRect = source.getViewportBounds()
        val dotLeft =
            if (source.isRtl()) drawableRect.left.toInt() else (drawableRect.right - dotRadius).toInt()
        val dotTop = drawableRect.top.toInt()
        icon.setBounds(dotLeft, dotTop, (dotLeft + dotRadius).toInt(), (dotTop + dotRadius).toInt())
        icon.draw(canvas)
    }

    /**
     * Draws a tag icon centred above the day's column. The icon is a square of side 2 × spacing
     * whose top sits spacing below the header.
     */
    private fun drawDayIcon(canvas: Canvas, index: Int, icon: Drawable?) {
        if (icon == null) {
            return
        }
        val white = -1
        // A day inside any period gets a white tint. Dark theme starts with the tint already on.
        var useWhiteTint = isDarkTheme
        for (period in periods) {
            // Uses the same half-open range as drawChart's period test: startDay 3, length 5
            // covers days 3 through 7.
            if (index >= period.startDay && index < period.startDay + period.length) {
                useWhiteTint = true
                break
            }
        }
        if (useWhiteTint) {
            // -1 is opaque white as an ARGB int. SRC_ATOP recolours only the icon's drawn pixels.
            val colorFilter = PorterDuffColorFilter(white, PorterDuff.Mode.SRC_ATOP)
            icon.colorFilter = colorFilter
        } else {
            // A filter set on a Drawable stays on it for later draws, so it has to be cleared
            // explicitly on untinted days.
            icon.clearColorFilter()
        }
        val dotLeft = getColumnX(index).toInt()
        val top = source.getChartBounds().top
        val right = getColumnX(index + 1).toInt()
        val bottom = source.getChartBounds().bottom
        // The midpoint of the column's two edges. It stays correct in RTL, where the left value is
        // the larger one.
        val centerX = RectF(
            dotLeft.toFloat(),
            top,
            right.toFloat(),
            bottom
        ).centerX().toInt()
        val offset = source.getSpacing()
        val iconTop = source.getHeaderHeight() + offset
        val iconBottom = iconTop + offset * 2
        icon.setBounds(centerX - offset, iconTop, centerX + offset, iconBottom)
        icon.draw(canvas)
    }

    /**
     * The dot is 2dp smaller than the bar radius, so the day circle shows around it. Nothing is
     * drawn when the spec has no note paint.
     */
    private fun drawDot(canvas: Canvas, index: Int) {
        val notePaint = source.getNotePaint() ?: return
        canvas.drawCircle(
            getCenterX(index),
            source.getChartBounds().centerY(),
            source.getBarRadius() - 2f.dpToPx(),
            notePaint
        )
    }

    /**
     * The centre is half a column from the edge, toward the reading direction. With width 10 and
     * LTR left 0, day 3 gives 35. With RTL right 300 it gives 265.
     */
    private fun getCenterX(index: Int): Float {
        var spacing = getColumnX(index)
        spacing =
            if (source.isRtl()) spacing - source.getCycleWidth() / 2f else spacing + source.getCycleWidth() / 2f
        return spacing
    }

    private fun getColumnX(index: Int): Float {
        return if (source.isRtl()) {
            // In RTL, day 0 starts at the chart's right edge, truncated to whole pixels, and later
            // days step leftward.
            source.getChartBounds().right.toInt() - index * source.getCycleWidth()
        } else {
            source.getChartBounds().left + index * source.getCycleWidth()
        }
    }

    private fun formatDaysText(days: Int): String {
        return resources.getQuantityString(R.plurals.days, days, days)
    }

    /**
     * Returns the title, then the date line. A cycle counts as complete only once today is after
     * its last day, start + cycleLength - 1.
     */
    private fun buildCycleLabels(cycleInfo: CycleInfo): Pair<String, String> {
        val cycleTitleText: String
        val dateRangeText: String
        val cycleLength = cycleInfo.cycleLength
        val cycleStartDate = cycleInfo.cycleEntity.periodStart
        val endDate = cycleStartDate.plusDays(cycleLength - 1L)
        val isCompleteCycle = LocalDate.now().isAfter(endDate)
        // The day number, counting the start day as 1: a cycle that started 10 days ago gives 11.
        val dayCount = (ChronoUnit.DAYS.between(cycleStartDate, LocalDate.now()) + 1).toInt()
        // DalnoVikStyle shows only the bare length number. Other styles show a pluralised day
        // count, and an in-progress cycle gets the current-cycle note.
        val labelTitle: String = if (source is DalnoVikStyle) {
            source.getNumberFormat().format(cycleLength.toLong())
        } else {
            // A finished cycle shows its full length. A running one shows the days elapsed so far.
            val daysCount: Int = if (isCompleteCycle) cycleLength else dayCount
            val daysText = formatDaysText(daysCount)
            val forCurrentCycle = String.format(
                "(%s)",
                context.getString(com.gartavio.womancalendar.R.string.cycle_history_current_cycle)
            )
            val currentCycleText = if (isCompleteCycle) "" else forCurrentCycle
            String.format("%s %s", daysText, currentCycleText)
        }
        if (isCompleteCycle) {
            cycleTitleText = labelTitle
            // Complete cycles show the full start–end range. Running cycles show a started-on
            // message with the start date only.
            dateRangeText = DateFormatter.formatDateRangeFull(context, cycleStartDate, endDate)
        } else {
            cycleTitleText = labelTitle
            dateRangeText = context.getString(
                com.gartavio.womancalendar.R.string.cycle_history_started,
                DateFormatter.formatDateYearOptional(context, cycleStartDate, true)
            )
        }
        return Pair(cycleTitleText, dateRangeText)
    }

    /**
     * All eight lists are cleared first, so a call with both filters empty leaves every day plain.
     */
    private fun updateDayLists(
        dalnoVikInfo: TagPeriods,
        compareWhat: List<Tag>,
        compareWith: List<Tag>
    ) {
        ovulationTestPositions.clear()
        pregnancyTestPositions.clear()
        contraceptivePositions.clear()
        symptomPositions.clear()
        otherPositions.clear()
        moodPositions.clear()
        sexPositions.clear()
        comparePositions.clear()

        // Rebuild day lists when any filter is active.
        if (compareWhat.isNotEmpty() || compareWith.isNotEmpty()) {
            // Compare-what tags all go into one list regardless of category, so they are drawn the
            // same way.
            for (tag in compareWhat) {
                val days = dalnoVikInfo.getDaysForTag(tag)
                comparePositions.addAll(days)
            }
            for (tag in compareWith) {
                val days = dalnoVikInfo.getDaysForTag(tag)
                when (tag.category) {
                    TagCategory.SEX -> sexPositions.addAll(days)
                    TagCategory.ORAL_CONTRACEPTIVE -> contraceptivePositions.addAll(
                        days
                    )
                    TagCategory.MOOD -> moodPositions.addAll(days)
                    TagCategory.SYMPTOM -> symptomPositions.addAll(days)
                    TagCategory.PREGNANCY_TEST -> pregnancyTestPositions.addAll(days)
                    TagCategory.OVULATION_TEST -> ovulationTestPositions.addAll(days)
                    else -> otherPositions.addAll(days)
                }
            }
        }
    }

    /**
     * Draws nothing when setData has not supplied a cycle. Each day gets a base circle, then
     * overlays drawn in a fixed order, so a later overlay covers an earlier one on the same day:
     * period, delay, fertility, smashed, then ovulation on top.
     */
    fun drawChart(canvas: Canvas, drawableRect: CellRect) {
        val augmentedRect = source.getChartBounds()
        val cycle: CycleInfo? = cycleInfo
        if (cycle != null) {
            val cycleLength = cycle.cycleLength
            val currentDate = LocalDate.now()
            val nextPeriodDay = cycle.nextPeriodDay
            // Days from the predicted next period to the cycle end. Length 30 with nextPeriodDay
            // 28 gives 2, covering days 28–29. A non-positive nextPeriodDay gives 0, which leaves
            // the delay range empty.
            val safeDays: Int =
                if (nextPeriodDay > 0) cycleLength - nextPeriodDay else 0
            val fertileStart = cycle.fertileStart
            // With delay days, the fertile overlay runs up to the day before nextPeriodDay.
            // Without them, it spans the fertile window: start 10, length 6 ends on 15.
            val fertileEnd =
                if (safeDays > 0) nextPeriodDay - 1 else fertileStart + cycle.fertileWindowLength - 1
            val periodLength = cycle.periodLength

            // Marks the overlap of the period (days 0 to periodLength - 1) with the fertile
            // window's start. periodLength 5 and fertileStart 3 give days 3–4. fertileStart 10
            // gives -1 and an end of -7, an empty range.
            val dayForSmash = if (fertileStart < periodLength) fertileStart else -1
            val daysForSmashLength = dayForSmash + (periodLength - fertileStart) - 1
            val ovulationDay = cycle.ovulationDay
            for (i in 0 until cycleLength) {
                // isFuture flips the paints to their not-yet-happened form for days after today.
                // The delay paint takes no such flag.
                val isFuture = cycle.cycleEntity.periodStart.plusDays(i.toLong()).isAfter(currentDate)
                val isPlain = !comparePositions.contains(i) && !sexPositions.contains(
                    i
                ) && !symptomPositions.contains(i) && !otherPositions.contains(i) && !moodPositions.contains(i) && !contraceptivePositions.contains(
                    i
                ) && !pregnancyTestPositions.contains(i) && !ovulationTestPositions.contains(i)
                // Days with any tag get the smaller label-offset radius, which leaves room for the
                // tag marker.
                val radius = if (isPlain) source.getBarRadius() else source.getLabelOffset()
                canvas.drawCircle(
                    getCenterX(i),
                    augmentedRect.centerY(),
                    radius,
                    source.getNormalPaint(!isFuture)
                )

                val period = periods.firstOrNull { i >= it.startDay && i <= it.startDay + it.length - 1 }
                if (period != null) {
                    canvas.drawCircle(
                        getCenterX(i),
                        augmentedRect.centerY(),
                        radius,
                        source.getPeriodPaint(!isFuture)
                    )
                }
                if (i >= nextPeriodDay && i <= nextPeriodDay + safeDays - 1) {
                    canvas.drawCircle(getCenterX(i), augmentedRect.centerY(), radius, source.getDelayPaint())
                }
                if (i >= fertileStart && i <= fertileEnd) {
                    canvas.drawCircle(
                        getCenterX(i),
                        augmentedRect.centerY(),
                        radius,
                        source.getFertilityPaint(!isFuture)
                    )
                }
                if (i >= dayForSmash && i <= daysForSmashLength) {
                    canvas.drawCircle(
                        getCenterX(i),
                        augmentedRect.centerY(),
                        radius,
                        source.getSmashedPaint(!isFuture)
                    )
                }
                if (i == ovulationDay) {
                    canvas.drawCircle(
                        getCenterX(ovulationDay),
                        augmentedRect.centerY(),
                        radius,
                        source.getOvulationPaint(!isFuture)
                    )
                }
            }
            val sb = source.getViewportBounds()
            val labels = buildCycleLabels(cycle)
            val cycleLengthText = labels.first
            // For DalnoVikStyle the length label sits on the side opposite the date label.
            val labelX: Float = if (source is DalnoVikStyle) {
                if (source.isRtl()) sb.left else sb.right
            } else {
                if (source.isRtl()) sb.right else sb.left
            }
            // The title baseline is getBarsBottom and the date line uses getLabelBottom, so both
            // stay on separate lines even when they share a side.
            canvas.drawText(
                cycleLengthText,
                labelX,
                source.getBarsBottom(),
                source.getTitlePaint()
            )
            val cycleStartText = labels.second
            val dateLabelX: Float = if (source.isRtl()) sb.right else sb.left
            canvas.drawText(
                cycleStartText,
                dateLabelX,
                source.getLabelBottom(),
                source.getLegendPaint()
            )
            val arrowIcon = source.getArrowIcon()
            if (arrowIcon != null) {
                drawIcon(canvas, arrowIcon)
            }

            // Dots for the tags being compared
            val comparePositions =
                comparePositions
            // Markers are drawn after every circle so they stay on top of the overlays.
            for (position in comparePositions) {
                drawDot(canvas, position)
            }

            // Icons for the tags compared with
            val sexPositions =
                sexPositions
            for (position in sexPositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getSexIcon()
                )
            }
            val contraceptivePositions =
                contraceptivePositions
            for (position in contraceptivePositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getDradarioIcon()
                )
            }
            val moodPositions =
                moodPositions
            for (position in moodPositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getMoodIcon()
                )
            }
            val symptomPositions =
                symptomPositions
            for (position in symptomPositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getSymptomIcon()
                )
            }
            val otherPositions =
                otherPositions
            for (position in otherPositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getFlowIcon()
                )
            }
            val pregnancyPositions =
                pregnancyTestPositions
            for (position in pregnancyPositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getPregnancyTestIcon()
                )
            }
            val ovulationPositions =
                ovulationTestPositions
            for (position in ovulationPositions) {
                drawDayIcon(
                    canvas,
                    position,
                    source.getOvulationTestIcon()
                )
            }
        }
    }

    /**
     * Call this before drawChart. Lists built from earlier tags are replaced, not merged.
     */
    fun setData(
        dalnoVikInfo: TagPeriods,
        compareWhat: List<Tag>,
        compareWith: List<Tag>
    ) {
        cycleInfo = dalnoVikInfo.cycleInfo
        periods = dalnoVikInfo.periods
        updateDayLists(dalnoVikInfo, compareWhat, compareWith)
    }

    fun setSource(source: DalnoVikSpec) {
        this.source = source
    }

    companion object {
        /**
         * The class's simple name, for use as a log tag.
         */
        val TAG: String = DalnoVikView::class.java.simpleName
    }
}
