/*
 * Draws a ring-shaped cycle chart inside a LinearLayout. The constructor reads a mode attribute,
 * picks a wide or compact ChartStyle that supplies the ovals, paints and sizes, and fixes the view
 * to a square of the ring size. setCycleInfo stores the cycle data and the current day, then
 * invalidates. onDraw always paints three background arcs. Once data is set, it adds the phase
 * arcs, the ovulation dot and, when the style is highlighted, the current-day marker with its
 * labels.
 */
package com.gartavio.womancalendar.story.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.attrs.AttrIds
import app.chart.style.ChartStyle
import app.chart.style.CompactChartStyle
import app.chart.style.WideChartStyle
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPx
import com.gartavio.womancalendar.R
import app.cycle3.CycleInfo
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

class CycleDayChart @JvmOverloads constructor(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * Fixed at construction from the mode; every oval, paint and size the draw methods use comes
     * from it.
     */
    private val chart: ChartStyle
    /**
     * Null until setCycleInfo runs; the draw methods dereference it with !! and are called only
     * from onDraw after a null check.
     */
    private var cycleInfo: CycleInfo? = null
    private var dayOfCycle = 1
    private var mode = ChartMode.FULL

    init {
        // Must run before createChart, because the chosen style depends on the mode this reads.
        attr?.let { applyAttributes(it) }
        chart = createChart(mode, context)
        layoutParams = LayoutParams(chart.ringSize, chart.ringSize)
        orientation = HORIZONTAL
        // LinearLayout, as a ViewGroup, skips onDraw by default; clearing this flag lets the chart
        // paint itself.
        setWillNotDraw(false)
    }

    private fun applyAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, AttrIds.cycleDayChart, 0, 0)
        try {
            val modeIndex = typedArray.getInteger(0, ChartMode.FULL.ordinal)
            // The attribute value is used as the enum ordinal, so 0 means PREVIEW and 1 means
            // FULL; any other number throws, and reordering ChartMode changes what existing
            // layouts get.
            this.mode = ChartMode.entries[modeIndex]
        } finally {
            typedArray.recycle()
        }
    }

    private fun drawDayMarker(canvas: Canvas) {
        // Day 1 is pinned to 0%, and other days use day*100/length, so day 14 of 28 gives 50%.
        // Because this is float division, a zero cycle length yields infinity or NaN rather than
        // throwing.
        val percentage = if (dayOfCycle == 1) 0F else dayOfCycle * 100f / cycleInfo!!.cycleLength
        // Percentage of the cycle is mapped onto the ring starting at START_ANGLE
        val angle = START_ANGLE + percentage * SWEEP_ANGLE / 100f
        var finalAngle = angle

        // Example: 50% gives 283 + 167.5 = 450.5, reduced to 90.5, the bottom of the ring, since
        // canvas angles run clockwise from the positive x-axis; cos and sin give the same point
        // either way.
        if (finalAngle > 360f)
            finalAngle -= 360f

        val finalAngleRad = Math.toRadians(finalAngle.toDouble())

        val x = chart.outerOval.centerX().toDouble() + chart.outerOval.width() / 2.0 * cos(finalAngleRad)
        val y = chart.outerOval.centerY().toDouble() + chart.outerOval.width() / 2.0 * sin(finalAngleRad)
        // The shadow circle is shifted down and enlarged by half the small stroke width, so it
        // shows below the white dot drawn over it.
        val shadowOffset = chart.smallStrokeWidth / 2f

        canvas.drawCircle(x.toFloat(), y.toFloat() + shadowOffset, chart.dotRadius + shadowOffset, chart.shadowPaint)
        canvas.drawCircle(x.toFloat(), y.toFloat(), chart.dotRadius, chart.whitePaint)

        drawDayLabels(canvas, x.toFloat(), y.toFloat())
    }

    private fun drawOvulationArc(canvas: Canvas) {
        if (cycleInfo!!.ovulationDay < 0) return

        // The arc runs from the ovulation day to the end of the cycle; with ovulation on day 14 of
        // 28 it starts at 450.5 degrees and sweeps 167.5 degrees on the middle oval.
        val progress = cycleInfo!!.cycleLength - cycleInfo!!.ovulationDay
        val startFromPercentage = cycleInfo!!.ovulationDay * 100f / cycleInfo!!.cycleLength
        val startFromAngle = START_ANGLE + startFromPercentage * SWEEP_ANGLE / 100f
        val arcProgressPercentage = progress * 100f / cycleInfo!!.cycleLength
        val arcAngle = arcProgressPercentage * SWEEP_ANGLE / 100f

        canvas.drawArc(chart.middleOval, startFromAngle, arcAngle, false, chart.backgroundPaint)
    }

    private fun drawMenstrualArc(canvas: Canvas) {
        // Spans fertileWindowLength days starting at fertileStart on the inner oval, using the
        // same percentage-to-angle mapping as the other arcs.
        val startFromPercentage = cycleInfo!!.fertileStart * 100f / cycleInfo!!.cycleLength
        val startFromAngle = START_ANGLE + startFromPercentage * SWEEP_ANGLE / 100f
        val arcProgressPercentage = cycleInfo!!.fertileWindowLength * 100f / cycleInfo!!.cycleLength
        val arcAngle = arcProgressPercentage * SWEEP_ANGLE / 100f

        canvas.drawArc(chart.innerOval, startFromAngle, arcAngle, false, chart.sprayPaint)
    }

    private fun drawDotMarkers(canvas: Canvas) {
        // A negative ovulation day skips the dot, matching the early return in drawOvulationArc.
        if (cycleInfo!!.ovulationDay < 0) return

        val startFromPercentage = cycleInfo!!.ovulationDay * 100f / cycleInfo!!.cycleLength
        val angle = START_ANGLE + startFromPercentage * SWEEP_ANGLE / 100f
        var finalAngle = angle
        if (finalAngle > 360f) finalAngle -= 360f

        val finalAngleRad = Math.toRadians(finalAngle.toDouble())

        val x = chart.innerOval.centerX().toDouble() + chart.innerOval.width() / 2.0 * cos(finalAngleRad)
        val y = chart.innerOval.centerY().toDouble() + chart.innerOval.width() / 2.0 * sin(finalAngleRad)
        val shadowOffset = chart.strokeWidth / 2f

        // Uses the same angle as the start of the ovulation arc but sits on the inner oval; the
        // shadow ring is wider than the dot by half the small stroke width.
        canvas.drawCircle(x.toFloat(), y.toFloat(), chart.smallStrokeWidth / 2f + shadowOffset, chart.shadowPaint)
        canvas.drawCircle(x.toFloat(), y.toFloat(), shadowOffset, chart.widgetPaint)
    }

    private fun drawFollicularArc(canvas: Canvas) {
        val startFromPercentage = 0f
        val startFromAngle = START_ANGLE + startFromPercentage * SWEEP_ANGLE / 100f
        // Starts exactly at START_ANGLE and covers the period length as a share of the cycle, on
        // the outer oval.
        val progress = cycleInfo!!.periodLength * 100f / cycleInfo!!.cycleLength
        val arcAngle = progress * SWEEP_ANGLE / 100f

        canvas.drawArc(chart.outerOval, startFromAngle, arcAngle, false, chart.accentPaint)
    }

    private fun drawDayLabels(canvas: Canvas, x: Float, y: Float) {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val dayOfCycleString = String.format(Locale.getDefault(), "%d", dayOfCycle)

        textPaint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textPaint.textSize = 20f.spToPx()
        textPaint.color = Color.BLACK

        // Both strings are centered horizontally on the marker by subtracting half their measured
        // width; the number's baseline sits at the marker center and the caption 12dp below.
        canvas.drawText(
            dayOfCycleString,
            x - textPaint.measureText(dayOfCycleString) / 2,
            y,
            textPaint
        )

        textPaint.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        textPaint.textSize = 14f.spToPx()
        textPaint.color = ContextCompat.getColor(context, R.color.black_60)
        val cycleDayString = context.resources.getString(R.string.day_info_chart_cycle_day)
        canvas.drawText(
            cycleDayString,
            x - textPaint.measureText(cycleDayString) / 2,
            y + 12.dpToPxInt(),
            textPaint
        )
    }

    fun setCycleInfo(cycleInfo: CycleInfo, dayOfCycle: Int) {
        this.cycleInfo = cycleInfo
        this.dayOfCycle = dayOfCycle
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These background arcs are drawn whether or not data is set, with END_ANGLE passed as the
        // sweep; drawing them first keeps the data arcs on top.
        canvas.drawArc(chart.middleOval, START_ANGLE, END_ANGLE, false, chart.centerGlowPaint)
        canvas.drawArc(chart.innerOval, START_ANGLE, END_ANGLE, false, chart.glowPaint)

        canvas.drawArc(chart.outerOval, START_ANGLE, END_ANGLE, false, chart.haloPaint)

        // Order matters: arcs, then the ovulation dot, then the day marker, so each later item
        // paints over the earlier ones.
        if (cycleInfo != null) {
            drawFollicularArc(canvas)
            drawMenstrualArc(canvas)
            drawOvulationArc(canvas)
            drawDotMarkers(canvas)
            if (chart.isHighlighted) {
                drawDayMarker(canvas)
            }
        }
    }

    private fun createChart(mode: ChartMode, context: Context): ChartStyle {
        return when (mode) {
            ChartMode.FULL -> WideChartStyle(context)
            ChartMode.PREVIEW -> CompactChartStyle(context)
        }
    }

    private enum class ChartMode {
        PREVIEW,
        FULL
    }

    companion object {
        private const val START_ANGLE = 283f
        private const val END_ANGLE = 333f
        private const val SWEEP_ANGLE = 335f
    }
}
