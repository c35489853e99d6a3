/*
 * Supplies the paints, sizes and oval bounds for the small ring chart, with the same formulas as
 * the wide style but smaller dimensions and no highlight. Every property is a getter, so each read
 * creates a new Paint or RectF; a caller can change what it gets without affecting later reads.
 * Stroke paints take their width from strokeWidth, and the glow paints derive their gradients from
 * the ovals, which are centred on ringSize.
 */
package app.chart.style

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.utils.dpToPx
import app.ui.utils.dpToPxInt
import com.gartavio.womancalendar.R

class CompactChartStyle(private val context: Context) : ChartStyle {

    override val isHighlighted = false

    override val ringSize: Int
        get() = 97.dpToPxInt()

    /**
     * Not part of ChartStyle; only setOvalBounds uses these three sizes, and the oval it builds is
     * two thirds of each size, not the size itself.
     */
    val outerSize: Int
        get() = 113.dpToPxInt()

    val innerSize: Int
        get() = 87.dpToPxInt()

    val middleSize: Int
        get() = 63.dpToPxInt()

    override val strokeWidth: Float
        get() = 10f.dpToPx()
    override val smallStrokeWidth: Float
        get() = 1f.dpToPx()
    override val dotRadius: Float
        get() = 6f.dpToPx()

    override val backgroundPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.slate_gray_bg_delay_chart_stories))

    override val widgetPaint: Paint
        get() = createFillPaint(ContextCompat.getColor(context, R.color.onahau_bg_calendar_widget))
    override val accentPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.sunglo_bg_calendar_widget))

    override val whitePaint: Paint
        get() = createFillPaint(Color.WHITE)

    override val haloPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.white_30))

    override val sprayPaint: Paint
        get() = createStrokePaint(ContextCompat.getColor(context, R.color.spray_bg_calendar_widget))

    override val shadowPaint: Paint
        get() {
            val shadowColor = ContextCompat.getColor(context, R.color.both_black_20)
            return Paint().apply {
                isAntiAlias = true
                color = shadowColor
                style = Paint.Style.FILL
                // The blur radius 5f is in pixels and is not converted from dp like the sizes
                // above; SOLID keeps the shape opaque and adds the blur outside its edge.
                maskFilter = BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID)
            }
        }

    override val outerOval: RectF
        get() = RectF().apply { setOvalBounds(this, outerSize) }

    override val innerOval: RectF
        get() = RectF().apply { setOvalBounds(this, innerSize) }

    override val middleOval: RectF
        get() = RectF().apply { setOvalBounds(this, middleSize) }

    override val glowPaint: Paint
        get() {
            // innerOval is rebuilt on this read, so the gradient centre follows ringSize; at 1 px
            // per dp the inner oval is 58 px wide, giving a radius of about 32 px.
            val oval = innerOval
            return createGradientPaint(
                centerX = oval.centerX(),
                centerY = oval.centerY(),
                radius = oval.width() / 1.8f,
                color = Color.WHITE,
            )
        }

    override val centerGlowPaint: Paint
        get() {
            val oval = middleOval
            return createGradientPaint(
                centerX = oval.centerX(),
                centerY = oval.centerY(),
                radius = oval.width() / 1.8f,
                color = Color.WHITE,
            )
        }

    private fun createFillPaint(@ColorInt color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun createStrokePaint(@ColorInt color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            strokeWidth = this@CompactChartStyle.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
    }

    private fun createGradientPaint(
        centerX: Float,
        centerY: Float,
        radius: Float,
        @ColorInt color: Int
    ): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.strokeWidth = this@CompactChartStyle.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
            // The gradient runs from the paint colour at the centre to transparent at the radius,
            // and CLAMP keeps it transparent beyond that, so stroked pixels fade out with distance
            // from the centre.
            this.shader = RadialGradient(
                centerX,
                centerY,
                radius,
                color,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )

        }
    }

    /**
     * Centres a square on (ringSize / 2, ringSize / 2) with half-side ovalSize / 3, both in whole
     * pixels; at 1 px per dp, ringSize 97 gives centre 48 and outerSize 113 gives half-side 37, so
     * the outer bounds run from 11 to 85.
     */
    private fun setOvalBounds(oval: RectF, ovalSize: Int) {
        val padding = ovalSize / 3
        oval.set(
            (ringSize / 2).toFloat() - padding,
            (ringSize / 2).toFloat() - padding,
            (ringSize / 2).toFloat() + padding,
            (ringSize / 2).toFloat() + padding
        )
    }

}
