/*
 * Describes the sizes, bounds, paints and widths used to draw a dot as inner, middle and outer
 * parts. Drawing code can change the dot's size by swapping one implementation for another.
 */
package app.dot.style

import android.graphics.Paint
import android.graphics.RectF

interface DotStyle {
    fun getOuterSize(): Int
    fun getInnerBounds(): RectF
    fun getMiddleBounds(): RectF
    fun getOuterBounds(): RectF
    fun getInnerPaint(): Paint
    fun getMiddleGlowPaint(): Paint
    fun getInnerGlowPaint(): Paint
    fun getAccentPaint(): Paint
    fun getChartBackgroundPaint(): Paint
    fun getHighlightPaint(): Paint
    fun getShadowPaint(): Paint
    fun getWhitePaint(): Paint
    fun getTranslucentPaint(): Paint
    fun getStrokeWidth(): Float
    fun getBorderWidth(): Float
    fun getCornerRadius(): Float
    fun hasShadow(): Boolean
}
