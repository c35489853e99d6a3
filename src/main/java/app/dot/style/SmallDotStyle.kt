/*
 * Supplies pixel sizes, bounds and paints for the small dot. It has the same structure as
 * LargeDotStyle but uses smaller sizes, thinner strokes and reports no shadow. Bounds come from
 * setCenteredBounds around half of getOuterSize, and the glow paints take their center and radius
 * from those bounds. Each getter builds a new RectF or Paint on every call, so callers can modify
 * what they get without affecting one another.
 */
package app.dot.style

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.content.ContextCompat
import app.ui.helpers.dpToPx
import app.ui.helpers.dpToPxInt
import com.gartavio.womancalendar.R

class SmallDotStyle(private val context: Context) : DotStyle {

    override fun getOuterSize(): Int = 97.dpToPxInt()

    /**
     * Not part of DotStyle. Two thirds of 113 is about 75, which fits inside the 97 outer size.
     */
    fun getOuterDiameter(): Int = 113.dpToPxInt()

    fun getInnerDiameter(): Int = 87.dpToPxInt()

    fun getMiddleDiameter(): Int = 63.dpToPxInt()

    override fun getInnerBounds(): RectF {
        return RectF().apply {
            setCenteredBounds(this, getInnerDiameter())
        }
    }

    override fun getMiddleBounds(): RectF {
        return RectF().apply {
            setCenteredBounds(this, getMiddleDiameter())
        }
    }

    override fun getOuterBounds(): RectF {
        return RectF().apply {
            setCenteredBounds(this, getOuterDiameter())
        }
    }

    override fun getInnerPaint(): Paint = createFilledPaint(
        ContextCompat.getColor(context, R.color.onahau_bg_calendar_widget)
    )

    /**
     * The radius is width / 1.8: a 42-wide middle bound gives about 23.3 against a half-width of
     * 21, so the white fades out just past the bound's edge.
     */
    override fun getMiddleGlowPaint(): Paint = getMiddleBounds().run {
        createGradientPaint(
            centerX(),
            centerY(),
            width() / 1.8f,
            Color.WHITE
        )
    }

    override fun getInnerGlowPaint(): Paint = getInnerBounds().run {
        createGradientPaint(
            centerX(),
            centerY(),
            width() / 1.8f,
            Color.WHITE
        )
    }

    override fun getAccentPaint(): Paint = createStrokePaint(
        ContextCompat.getColor(context, R.color.sunglo_bg_calendar_widget)
    )

    override fun getChartBackgroundPaint(): Paint = createStrokePaint(
        ContextCompat.getColor(context, R.color.slate_gray_bg_delay_chart_stories)
    )

    override fun getHighlightPaint(): Paint = createStrokePaint(
        ContextCompat.getColor(context, R.color.spray_bg_calendar_widget)
    )

    override fun getShadowPaint(): Paint {
        val paint = Paint()
        val shadowSize = 5f

        paint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.both_black_20)
            style = Paint.Style.FILL

            // Uses the same raw 5-pixel blur radius as LargeDotStyle, even though hasShadow here
            // returns false.
            maskFilter = BlurMaskFilter(shadowSize, BlurMaskFilter.Blur.SOLID)
        }
        return paint
    }

    override fun getWhitePaint(): Paint = createFilledPaint(Color.WHITE)

    override fun getTranslucentPaint(): Paint = createStrokePaint(
        ContextCompat.getColor(context, R.color.white_30)
    )

    override fun getStrokeWidth(): Float = 10F.dpToPx()

    override fun getBorderWidth(): Float = 1F.dpToPx()

    override fun getCornerRadius(): Float = 6F.dpToPx()

    override fun hasShadow(): Boolean = false

    private fun createGradientPaint(
        centerX: Float,
        centerY: Float,
        width: Float,
        color: Int,
    ) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        // Qualified because inside apply an unqualified getStrokeWidth would call the Paint's own
        // getter rather than this style's 10 dp width.
        strokeWidth = this@SmallDotStyle.getStrokeWidth()
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        // The shader overrides the flat color and runs from color at the center to transparent at
        // the radius. CLAMP keeps it transparent past the radius.
        setShader(
            RadialGradient(
                centerX,
                centerY,
                width,
                color,
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        )
    }

    // Square bounds of two thirds of the diameter, centered in the outer size
    private fun setCenteredBounds(rect: RectF, diameter: Int) {
        val offset = (diameter / 3).toFloat()
        // Integer division truncates: an outer size of 97 gives center 48, not 48.5. A 63 diameter
        // gives offset 21, so the middle bounds run from 27 to 69.
        val center = (getOuterSize() / 2).toFloat()
        rect.set(center - offset, center - offset, center + offset, center + offset)
    }

    private fun createFilledPaint(fillColor: Int) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }

    private fun createStrokePaint(fillColor: Int) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = fillColor
            strokeWidth = this@SmallDotStyle.getStrokeWidth()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
}
