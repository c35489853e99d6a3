/*
 * Draws one small tinted icon per day of a cycle in a single horizontal row, up to today or the
 * whole cycle length once the cycle has ended. setCycle stores the cycle, computes how many days
 * to show and asks for a new layout and redraw. onMeasure sizes the view to exactly that row, and
 * onDraw reuses one drawable for every day, tinting it through getColorForDay. Until setCycle
 * runs, dayCount stays zero, so neither drawing nor measuring reads the uninitialized cycleInfo.
 */
package com.gartavio.womancalendar.cycle.history.ui.adapter.holder

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.utils.dpToPx
import app.ui.utils.ThemeAttrs.getColorAttr
import app.cycle3.CycleInfo
import com.gartavio.womancalendar.R
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class LansaNexChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_day_cycle_history)

    private val periodColor = getColorAttr(context, R.attr.calendarPeriodExpColor)
    private val smashedColor = getColorAttr(context, R.attr.statisticChartSmashedColor)
    private val fertilityColor = getColorAttr(context, R.attr.calendarFertilityColor)
    private val bothBlueColor = ContextCompat.getColor(context, R.color.both_blue)
    private val cycleLengthColor = getColorAttr(context, R.attr.cycleLengthMainColor)
    private val defaultColor = getColorAttr(context, R.attr.generalGrey2BackgroundColor)

    private val iconSize = 8f.dpToPx()
    private val iconSpacing = 2f.dpToPx()
    private val sidePadding = 16f.dpToPx()

    private lateinit var cycleInfo: CycleInfo
    private var dayCount = 0

    fun setCycle(cycleInfo: CycleInfo) {
        this.cycleInfo = cycleInfo
        // The cycle counts as completed only once today is past its last day, start plus
        // cycleLength minus one; with length 28, that last day is start+27, so the cycle is
        // completed from start+28 on.
        val completed = LocalDate.now().isAfter(cycleInfo.cycleEntity.periodStart.plusDays((cycleInfo.cycleLength - 1).toLong()))
        // An unfinished cycle counts days from the start through today inclusive, so today at
        // start+4 gives 5.
        dayCount =
            if (completed) cycleInfo.cycleLength
            else (ChronoUnit.DAYS.between(cycleInfo.cycleEntity.periodStart, LocalDate.now()) + 1).toInt()

        // A layout pass is needed as well as a redraw, because the measured width depends on
        // dayCount.
        requestLayout()
        invalidate()
    }

    /**
     * day is a zero-based offset from the period start, and it is passed to getCycleDay both as a
     * date and as the raw index.
     */
    private fun getColorForDay(day: Int): Int {
        val date = cycleInfo.cycleEntity.periodStart.plusDays(day.toLong())
        val cycleDay = cycleInfo.getCycleDay(date, day)

        return when {
            // Order matters here: a fertile type-1 day must be checked before the plain type-1
            // case, or it would never get smashedColor.
            cycleDay.dayType == 1 && cycleDay.isFertile -> smashedColor
            cycleDay.dayType == 1 -> periodColor
            cycleDay.dayType == 3 -> fertilityColor
            cycleDay.dayType == 2 -> bothBlueColor
            cycleDay.dayType == 4 -> cycleLengthColor
            else -> defaultColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When the drawable cannot be loaded, nothing is drawn, but the measured size stays the
        // same.
        icon?.apply {
            var x = sidePadding
            val y = 0F
            for (i in 0 until dayCount) {
                // One drawable serves every day, so its bounds are reset on each pass before it is
                // drawn one step further right.
                setBounds(x.toInt(), y.toInt(), (x + iconSize).toInt(), (y + iconSize).toInt())
                val tintColor = getColorForDay(i)
                // The tint is set again for every day, because the shared drawable keeps the
                // previous day's tint otherwise.
                DrawableCompat.setTint(this, tintColor)
                draw(canvas)
                x += iconSize + iconSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is dayCount icons plus one less spacing plus padding on both sides: 3 days give
        // 3×(8+2)−2+32 = 60 dp in pixels; the incoming measure specs are not consulted.
        setMeasuredDimension(((iconSize + iconSpacing) * dayCount - iconSpacing + sidePadding * 2).toInt(), iconSize.toInt())
    }
}
