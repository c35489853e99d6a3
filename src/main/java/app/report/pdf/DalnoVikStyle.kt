/*
 * Supplies the PDF report's cycle chart with fixed sizes, paints and layout rectangles. The
 * constructor resolves colours into fill paints and two text paints whose alignment flips with the
 * reverse_layout flag. setDrawableRect splits a given area into a header strip and a 20-unit chart
 * strip, and derives the width per unit of cycle length from maxCycleLength. The phase getters
 * restyle and return the same Paint instances on every call, and every icon getter returns null.
 */
package app.report.pdf

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat as ColorResolver
import app.util.CellRect
import com.gartavio.womancalendar.R
import java.text.NumberFormat
import statistics.cycle.chart.DalnoVikSpec

/**
 * DalnoVikSpec for the PDF report. setDrawableRect must run before the bounds or cycle-width
 * getters are used; before that, both rects are EMPTY and the cycle width is 0.
 */
class DalnoVikStyle(context: Context, private val maxCycleLength: Int) : DalnoVikSpec {
    companion object {
        /**
         * Created once with the default locale when the companion initialises, and shared by every
         * instance.
         */
        private val numberFormat: NumberFormat = NumberFormat.getInstance()
    }

    private var drawableRectStats: CellRect = CellRect.EMPTY
    private var drawableRectCycle: CellRect = CellRect.EMPTY
    private var scaleFactor: Float = 0.0f
    private val isRtl = context.resources.getBoolean(R.bool.reverse_layout)

    private val cyclePaint: Paint =
        createFillPaint(
            getColor(
                context,
                R.color.general_grey_1_c_10_light
            )
        )
    private val menstruationPaint: Paint =
        createFillPaint(
            getColor(
                context,
                R.color.statistic_menstruation_light
            )
        )
    private val ovulationPaint: Paint =
        createFillPaint(
            getColor(
                context,
                R.color.statistic_ovulation_light
            )
        )
    private val bothPhasesPaint: Paint =
        createFillPaint(
            getColor(
                context,
                R.color.both_blue
            )
        )
    private val crossPhasesPaint: Paint =
        createFillPaint(
            getColor(
                context,
                R.color.statistic_cross_phases_light
            )
        )
    private val cycleLengthPaint: Paint =
        createFillPaint(
            getColor(
                context,
                R.color.statistic_cycle_length_light
            )
        )

    private val labelPaint = createTextPaint(
        getColor(
            context,
            R.color.general_text_opacity_40_c_4_light
        )
    ).apply {
        // Labels and values align to opposite sides, and both sides swap when reverse_layout is
        // set.
        textAlign = if (isRtl) Paint.Align.LEFT else Paint.Align.RIGHT
    }
    private val valuePaint = createTextPaint(Color.BLACK).apply {
        textAlign = if (isRtl) Paint.Align.RIGHT else Paint.Align.LEFT
    }

    /**
     * Ascent is negative and descent positive, so this is usually negative; e.g. ascent -11 and
     * descent 3 give -4, which puts getBarsBottom 4 units below the chart's vertical centre.
     */
    private val textHeightOffset = (labelPaint.descent() + labelPaint.ascent()) / 2f

    private fun getColor(context: Context, colorRes: Int): Int {
        return ColorResolver.getColor(context, colorRes)
    }

    private fun createFillPaint(color: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        // A stroke width of 0 draws a hairline, so filled shapes also get a one-pixel outline.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.0f
        return paint
    }

    private fun createTextPaint(textColor: Int): Paint {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = textColor
        textPaint.textSize = 12.0f
        textPaint.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        return textPaint
    }

    /**
     * Mutates and returns the shared paint, so a caller that keeps a Paint from one call sees its
     * style change on the next call with the other isFilled value.
     */
    private fun applyStyle(paint: Paint, isFilled: Boolean): Paint {
        paint.style = if (isFilled) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint.strokeWidth = if (isFilled) 0.0f else 1.0f
        return paint
    }

    override fun getBarsBottom(): Float {
        return drawableRectCycle.centerY() - textHeightOffset
    }

    override fun getBarRadius(): Float {
        return 6.0f
    }

    override fun getChartBounds(): CellRect {
        return drawableRectCycle
    }

    override fun getNormalPaint(isFilled: Boolean): Paint {
        return applyStyle(cyclePaint, isFilled)
    }

    override fun getSpacing(): Int {
        return 0
    }

    override fun getNumberFormat(): NumberFormat {
        return numberFormat
    }

    override fun isRtl(): Boolean {
        return isRtl
    }

    override fun getLegendPaint(): Paint {
        return valuePaint
    }

    override fun getTitlePaint(): Paint {
        return labelPaint
    }

    override fun getLabelBottom(): Float {
        // Sits 10 units above the header strip's bottom, e.g. at 112 when that strip ends at 122.
        return drawableRectStats.bottom - 10f
    }

    override fun getLabelOffset(): Float {
        return getBarRadius()
    }

    override fun getNotePaint(): Paint? {
        return null
    }

    override fun getDelayPaint(): Paint {
        return cycleLengthPaint
    }

    override fun getPeriodPaint(isFilled: Boolean): Paint {
        return applyStyle(menstruationPaint, isFilled)
    }

    /**
     * These getters map fertility days to the ovulation colour and ovulation to the both_blue
     * paint.
     */
    override fun getFertilityPaint(isFilled: Boolean): Paint {
        return applyStyle(ovulationPaint, isFilled)
    }

    override fun getOvulationPaint(isFilled: Boolean): Paint {
        return applyStyle(bothPhasesPaint, isFilled)
    }

    override fun getSmashedPaint(isFilled: Boolean): Paint {
        return applyStyle(crossPhasesPaint, isFilled)
    }

    /**
     * Example with left 0, top 100, right 500 and no reverse layout: the chart rect becomes
     * 0,122,472,142 and the header rect 0,100,500,122. With maxCycleLength 35 the cycle width is
     * 472/35 ≈ 13.5; with maxCycleLength 20 it would be 23.6 and is capped at 16.
     */
    fun setDrawableRect(drawableRect: CellRect) {
        // Chart area sits below the header and leaves 28 px for labels on the text side
        drawableRectCycle = CellRect(
            if (isRtl) drawableRect.left + 28 else drawableRect.left,
            drawableRect.top + getHeaderHeight(),
            if (isRtl) drawableRect.right else drawableRect.right - 28,
            drawableRect.top + getHeaderHeight() + 20
        )
        drawableRectStats = CellRect(
            drawableRect.left,
            drawableRect.top,
            drawableRect.right,
            drawableRect.top + getHeaderHeight()
        )
        // This is Float division, so a maxCycleLength of 0 with a positive width gives infinity,
        // which the cap turns into 16.
        scaleFactor = (drawableRectCycle.width() / maxCycleLength).coerceAtMost(16.0f)
    }

    override fun getCycleWidth(): Float {
        return scaleFactor
    }

    override fun getViewportBounds(): CellRect {
        return drawableRectStats
    }

    override fun getHeaderHeight(): Int {
        return 22
    }

    override fun getArrowIcon(): Drawable? {
        return null
    }

    override fun getSexIcon(): Drawable? {
        return null
    }

    override fun getFlowIcon(): Drawable? {
        return null
    }

    override fun getOvulationTestIcon(): Drawable? {
        return null
    }

    override fun getPregnancyTestIcon(): Drawable? {
        return null
    }

    override fun getSymptomIcon(): Drawable? {
        return null
    }

    override fun getMoodIcon(): Drawable? {
        return null
    }

    override fun getDradarioIcon(): Drawable? {
        return null
    }
}
