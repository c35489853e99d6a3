/*
 * Draws one cycle as a horizontal row of day circles on a Canvas, then adds text labels, a corner
 * icon and per-day tag markers. setStyle must supply the theme before drawChart runs, and setData
 * stores the cycle info and period segments and sorts tag days into lists by category. drawChart
 * reads that shared state: it paints layered circles for each day, then the two labels from
 * buildCycleLabels, then dots and icons for tagged days. All x positions come from computeX, which
 * mirrors the layout when the theme is reversed.
 */
package app.report.table

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.report.pdf.TemplateBase as BaseChartView
import app.report.base.MirroredChartView
import app.date.DateFormatter
import app.analytics2.Tag
import app.analytics2.TagCategory
import app.util.CellRect as DrawableRect
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R
import app.cycle3.TagPeriods
import app.cycle3.CycleInfo
import cycle.chart.DalnoVikTheme
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class DalnoVikView @JvmOverloads constructor(
    context: Context,
    private val darkTheme: Boolean = false
) : BaseChartView(context) {

    /**
     * Lateinit, so calling drawChart before setStyle throws UninitializedPropertyAccessException.
     */
    private lateinit var style: DalnoVikTheme
    private var cycleInfo: CycleInfo? = null
    /**
     * Day ranges, as startDay plus length, that count as period days for both circle colouring and
     * icon tinting.
     */
    private var segments: List<TagPeriods.Period> = ArrayList()
    /**
     * Each list holds zero-based day indexes within the cycle, rebuilt on every setData; an index
     * may repeat if several tags share a day.
     */
    private val sexDays = ArrayList<Int>()
    private val otherDays = ArrayList<Int>()
    private val moodDays = ArrayList<Int>()
    private val symptomDays = ArrayList<Int>()
    private val contraceptiveDays = ArrayList<Int>()
    private val pregnancyTestDays = ArrayList<Int>()
    private val ovulationTestDays = ArrayList<Int>()
    private val compareWhatDays = ArrayList<Int>()

    /**
     * Marks a compared day with a filled circle 2dp smaller than the normal bar radius; nothing is
     * drawn if the theme has no note paint.
     */
    private fun drawDot(canvas: Canvas, position: Int) {
        val color = style.notePaint
        val cx = computeCenterX(position)
        val cy = style.chartRect.centerY()
        color?.let { canvas.drawCircle(cx, cy, style.barRadius - 2f.dpToPx(), it) }
    }

    /**
     * Moves half a cell from the cell edge toward the cell interior, leftward when reversed.
     */
    private fun computeCenterX(position: Int): Float {
        val x = computeX(position)
        return if (style.isReversed) x - (style.cellWidth / 2f) else x + (style.cellWidth / 2f)
    }

    /**
     * Example: left 10, cellWidth 20, position 3 gives 70 (centre 80); reversed with right 300.7
     * gives 300 - 60 = 240 (centre 230), because right is truncated to a whole pixel first.
     */
    private fun computeX(position: Int): Float {
        return if (style.isReversed) {
            style.chartRect.right.toInt().toFloat() - position * style.cellWidth
        } else {
            style.chartRect.left + position * style.cellWidth
        }
    }

    /**
     * The drawable's colour filter is set or cleared on every call, so a filter left by an earlier
     * period day does not carry over to a non-period day.
     */
    private fun drawDayIcon(canvas: Canvas, index: Int, drawable: Drawable?) {
        if (drawable == null) return
        // Icons on period days (or in the dark theme) are tinted white
        val selected = darkTheme || segments.any { it.startDay <= index && it.startDay + it.length > index }
        val selectedFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        if (selected) {
            drawable.colorFilter = selectedFilter
        } else {
            drawable.clearColorFilter()
        }

        // Only the cell's horizontal centre is used; the icon is a square of 2 * barGap around it,
        // placed between chartTop + barGap and chartTop + 3 * barGap.
        val left = computeX(index).toInt().toFloat()
        val top = style.chartRect.top
        val right = computeX(index + 1).toInt().toFloat()
        val bottom = style.chartRect.bottom
        val rect = RectF(left, top, right, bottom)
        val cx = rect.centerX().toInt()
        val bottomBound = style.chartTop + style.barGap * 3
        val topBound = style.chartTop + style.barGap
        val leftBound = cx - style.barGap
        val rightBound = cx + style.barGap
        drawable.setBounds(leftBound, topBound, rightBound, bottomBound)
        drawable.draw(canvas)
    }

    /**
     * Places a 24dp square at the legend's top, on its left edge when reversed and its right edge
     * otherwise.
     */
    private fun drawTopIcon(canvas: Canvas, icon: Drawable?) {
        if (icon == null) return
        val size = 24.dpToPxInt()
        style.legendRect.apply {
            val left =
                if (style.isReversed) (this.left).toInt() else (this.right - size).toInt()
            val top = this.top.toInt()
            val right = left + size
            val bottom = top + size
            icon.setBounds(left, top, right, bottom)
        }
        icon.draw(canvas)
    }

    /**
     * Picks the plural form of the day count from resources, such as one day versus several days.
     */
    private fun formatDaysLabel(pregnant: Int): String {
        return resources.getQuantityString(R.plurals.days, pregnant, pregnant)
    }

    /**
     * Returns the main label (a day count) and the top label (a start date or a date range).
     */
    private fun buildCycleLabels(info: CycleInfo): Pair<String, String> {
        val mainLabel: String
        val topLabel: String

        val periodLength = info.cycleLength
        val periodStart = info.cycleEntity.periodStart
        // Example: 28 days from the start makes the end 27 days after the start, since the start
        // itself counts as day one.
        val periodEnd = periodStart.plusDays(periodLength.toLong() - 1L)

        val isHistory = LocalDate.now().isAfter(periodEnd)
        // Counts today inclusively: if today is the start date this gives 1.
        val currentPregnantDays =
            (ChronoUnit.DAYS.between(periodStart, LocalDate.now()) + 1L).toInt()
        // For mirrored styles the label is just the formatted number; otherwise it is the plural
        // text, with a current-cycle marker in parentheses unless the cycle has ended.
        if (style is MirroredChartView) {
            mainLabel = style.numberFormat.format(periodLength.toLong())
        } else {
            var pregnancy = formatDaysLabel(if (isHistory) periodLength else currentPregnantDays)
            val currentCycle =
                if (isHistory) "" else String.format(
                    "(%s)",
                    context.getString(R.string.cycle_history_current_cycle)
                )
            pregnancy = String.format("%s %s", pregnancy, currentCycle)
            mainLabel = pregnancy
        }
        // An ongoing cycle shows only its start date; a finished one shows the full start-to-end
        // range.
        topLabel = if (!isHistory) {
            context.getString(R.string.cycle_history_started, DateFormatter.formatDateYearOptional(context, periodStart, true))
        } else {
            DateFormatter.formatDateRangeFull(
                context,
                periodStart,
                periodEnd
            )
        }
        return Pair(mainLabel, topLabel)
    }

    /**
     * Returns without drawing if setData has not supplied cycle info.
     */
    fun drawChart(canvas: Canvas, drawableRect: DrawableRect) {
        val chartRect = style.chartRect
        val info = cycleInfo ?: return

        val periodLength = info.cycleLength

        val today = LocalDate.now()
        val delayStart = info.nextPeriodDay
        // Example: nextPeriodDay 25 with a 30-day length gives delayLen 5, covering days 25 to 29;
        // a value of 0 or below means no delay.
        val delayLen = if (delayStart <= 0) 0 else periodLength - delayStart
        val fertileStart = info.fertileStart
        // With a delay, the fertile run is cut to end just before the delay starts; otherwise the
        // stored window length is used.
        val fertileLen = if (delayLen > 0) {
            delayStart - fertileStart
        } else {
            info.fertileWindowLength
        }
        val cycleLength = info.periodLength
        // Start is -1 when the fertile day is not before the limit, which with a non-positive
        // length leaves the range empty.
        val smashedStart = if (fertileStart < cycleLength) fertileStart else -1
        val smashedLength = cycleLength - fertileStart

        val ovulationDay = info.ovulationDay
        val periodColumnIndex: Int = ovulationDay

        // Each day gets a base circle, then overlays in order: period, delay, fertility, the next
        // range, ovulation. A later paint covers an earlier one on the same day.
        for (i in 0..periodLength - 1) {
            // True for today and earlier days, which selects the past variant of each paint.
            val dayIsPast = !info.cycleEntity.periodStart.plusDays(i.toLong()).isAfter(today)

            // Any tagged day uses labelY as its radius instead of barRadius, so tagged days stand
            // out in size.
            val radius =
                if (compareWhatDays.contains(i) || sexDays.contains(i) || symptomDays.contains(i) || otherDays.contains(
                        i
                    ) || moodDays.contains(
                        i
                    ) || contraceptiveDays.contains(i) || pregnancyTestDays.contains(i) || ovulationTestDays.contains(
                        i
                    )
                ) {
                    style.labelY
                } else {
                    style.barRadius
                }

            val cx = computeCenterX(i)
            val cy = chartRect.centerY()
            canvas.drawCircle(cx, cy, radius, style.getStatisticPaint(dayIsPast))

            // Example: a segment with startDay 5 and length 4 covers days 5 to 8.
            if (segments.any { i <= it.length - 1 + it.startDay && it.startDay <= i }) {
                canvas.drawCircle(computeCenterX(i), cy, radius, style.getPeriodPaint(dayIsPast))
            }
            if (delayStart <= i && i <= delayLen - 1 + delayStart) {
                canvas.drawCircle(computeCenterX(i), cy, radius, style.delayPaint)
            }
            if (fertileStart <= i && i <= fertileLen - 1 + fertileStart) {
                canvas.drawCircle(computeCenterX(i), cy, radius, style.getFertilityPaint(dayIsPast))
            }
            if (smashedStart <= i && i <= smashedLength - 1 + smashedStart) {
                canvas.drawCircle(computeCenterX(i), cy, radius, style.getSmashedPaint(dayIsPast))
            }
            if (i == periodColumnIndex) {
                canvas.drawCircle(
                    computeCenterX(periodColumnIndex),
                    cy,
                    radius,
                    style.getOvulationPaint(dayIsPast)
                )
            }
        }

        val legendRect = style.legendRect
        val labels = buildCycleLabels(info)
        val label = labels.first
        // Mirrored styles anchor the main label on the edge opposite to the one the other styles
        // use.
        val labelX = if (style is MirroredChartView) {
            if (style.isReversed) legendRect.left else legendRect.right
        } else {
            if (style.isReversed) legendRect.right else legendRect.left
        }
        canvas.drawText(label, labelX, style.legendTop, style.labelPaint)
        val secondLabel = labels.second
        // The second label always uses the same edge as the non-mirrored main label.
        val twoX = if (style.isReversed) legendRect.right else legendRect.left
        canvas.drawText(secondLabel, twoX, style.legendInnerBottom, style.labelThirdPaint)
        val arrowIcon = style.arrowIcon
        if (arrowIcon != null) drawTopIcon(canvas, arrowIcon)
        // Markers are drawn after all circles so they stay on top.
        for (index in compareWhatDays) {
            drawDot(canvas, index)
        }
        for (index in sexDays) {
            drawDayIcon(canvas, index, style.sexIcon)
        }

        for (index in contraceptiveDays) {
            drawDayIcon(canvas, index, style.dradarioIcon)
        }

        for (index in moodDays) {
            drawDayIcon(canvas, index, style.moodIcon)
        }

        for (index in symptomDays) {
            drawDayIcon(canvas, index, style.symptomIcon)
        }

        for (index in otherDays) {
            drawDayIcon(canvas, index, style.flowIcon)
        }

        for (index in pregnancyTestDays) {
            drawDayIcon(canvas, index, style.pregnancyTestIcon)
        }

        for (index in ovulationTestDays) {
            drawDayIcon(canvas, index, style.ovulationTestIcon)
        }
    }

    /**
     * Replaces all shown data; the canvas is not invalidated here, so the caller decides when to
     * redraw.
     */
    fun setData(
        dalnoVikInfo: TagPeriods,
        compareWhat: List<Tag>,
        compareWith: List<Tag>
    ) {
        cycleInfo = dalnoVikInfo.cycleInfo
        segments = dalnoVikInfo.periods
        fillDayLists(dalnoVikInfo, compareWhat, compareWith)
    }

    /**
     * Compared tags all go to one list; other tags are split by category, and any category not
     * listed goes to otherDays.
     */
    private fun fillDayLists(
        dalnoVikInfo: TagPeriods,
        compareWhat: List<Tag>,
        compareWith: List<Tag>
    ) {
        // Lists are cleared first so repeated setData calls do not pile up old days.
        ovulationTestDays.clear()
        pregnancyTestDays.clear()
        contraceptiveDays.clear()
        symptomDays.clear()
        otherDays.clear()
        moodDays.clear()
        sexDays.clear()
        compareWhatDays.clear()

        // With no tags at all every list stays empty, and only circles and labels are drawn.
        if (compareWhat.isEmpty() && compareWith.isEmpty()) return

        for (tag in compareWhat) {
            compareWhatDays.addAll(dalnoVikInfo.getDaysForTag(tag))
        }

        for (tag in compareWith) {
            when (tag.category) {
                TagCategory.SEX -> sexDays.addAll(dalnoVikInfo.getDaysForTag(tag))
                TagCategory.OVULATION_TEST -> ovulationTestDays.addAll(dalnoVikInfo.getDaysForTag(tag))
                TagCategory.PREGNANCY_TEST -> pregnancyTestDays.addAll(dalnoVikInfo.getDaysForTag(tag))
                TagCategory.SYMPTOM -> symptomDays.addAll(dalnoVikInfo.getDaysForTag(tag))
                TagCategory.MOOD -> moodDays.addAll(dalnoVikInfo.getDaysForTag(tag))
                TagCategory.ORAL_CONTRACEPTIVE -> contraceptiveDays.addAll(dalnoVikInfo.getDaysForTag(tag))
                else -> otherDays.addAll(dalnoVikInfo.getDaysForTag(tag))
            }
        }
    }

    /**
     * Must be called before the first drawChart, because style has no default value.
     */
    fun setStyle(source: DalnoVikTheme) {
        style = source
    }

    companion object {
        val TAG: String = DalnoVikView::class.java.simpleName
    }
}
