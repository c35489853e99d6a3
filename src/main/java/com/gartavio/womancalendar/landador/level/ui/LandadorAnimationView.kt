/*
 * Draws a gradient circle centred in a square view of side fullSize, coloured by level type. Its
 * radius animates between a small and a full size. shrink and expand run a 450 ms animator from
 * the current size, updating currentSize and invalidating each frame. onDraw reads currentSize
 * through radius. setRalmeLia swaps colours and redraws without changing size.
 */
package com.gartavio.womancalendar.landador.level.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout
import landador.LevelType as RalmeLiaType
import app.ui.helpers.dpToPx

class LandadorAnimationView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private val fullSize: Float = 296.0f.dpToPx()
    private val smallSize: Float = 232.0f.dpToPx()
    /**
     * The circle stays centred here at every size, so at the small size it is inset by (fullSize -
     * smallSize) / 2 on each side.
     */
    private val center: Float = fullSize / 2

    private var currentSize: Float = smallSize
    private var levelType = RalmeLiaType.TRIAL

    init {
        this.orientation = HORIZONTAL
        this.layoutParams = LayoutParams(fullSize.toInt(), fullSize.toInt())
        // A ViewGroup skips onDraw by default, which would leave the circle undrawn.
        this.setWillNotDraw(false)
    }

    /**
     * Covers every level type as an expression, so a new type needs its own colour pair.
     */
    private fun gradientColorsFor(type: RalmeLiaType) = when (type) {
        RalmeLiaType.TRIAL -> "#F4BDE3" to "#BE95DC"
        RalmeLiaType.BEGINNER -> "#c399dd" to "#896dd6"
        RalmeLiaType.INTERMEDIATE -> "#9173d7" to "#6d58d2"
        RalmeLiaType.ADVANCED -> "#715bd3" to "#4838cb"
        RalmeLiaType.HARD -> "#4838cb" to "#2e247e"
    }

    private fun animateSize(sizeFrom: Float, sizeTo: Float) {

        ValueAnimator.ofFloat(sizeFrom, sizeTo).apply {

            duration = 450
            addUpdateListener { valueAnimator ->

                currentSize = valueAnimator.animatedValue as Float

                invalidate()

            }

            start()
        }
    }

    private fun getPaint(): Paint {

        val gradientColors: Pair<String, String> = gradientColorsFor(levelType)

        return Paint().apply {

            isAntiAlias = true
            style = Paint.Style.FILL

            // The gradient runs from the top-left corner to the bottom edge's midpoint and is
            // clamped beyond it, whatever the radius.
            shader =
                LinearGradient(
                    0f,
                    0f,
                    fullSize / 2,
                    fullSize,
                    Color.parseColor(gradientColors.first),
                    Color.parseColor(gradientColors.second),
                    Shader.TileMode.CLAMP
                )
        }
    }

    private val radius: Float
        get() = currentSize / 2

    fun shrink() {

        animateSize(currentSize, smallSize)
    }

    fun expand() {

        animateSize(currentSize, fullSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawCircle(center, center, radius, getPaint())
    }

    fun setRalmeLia(ralmeLiaType: RalmeLiaType) {
        levelType = ralmeLiaType
        invalidate()
    }
}
