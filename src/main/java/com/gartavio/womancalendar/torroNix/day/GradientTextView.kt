/*
 * A text view that, while animated, draws its text through a moving horizontal gradient: the text
 * color fades to transparent in the middle and back again, across a band twice the view width. A
 * repeating ValueAnimator slides this band across the view. updateGradient rebuilds the shader
 * from the current text color and width whenever the size, text or color changes. onDraw applies
 * the shader with the animator's offset only while the animator runs, and removes it after
 * drawing. Detaching from the window stops the animation.
 */
package com.gartavio.womancalendar.torroNix.day

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradient: LinearGradient? = null
    private val gradientMatrix = Matrix()
    private var gradientOffset = 0f
    private var animator: ValueAnimator? = null
    private var viewWidth = 0f
    private var gradientWidth = 0f

    private fun updateGradient() {
        // Before layout the width is zero, so no shader is built. onDraw retries once a width is
        // known.
        if (viewWidth <= 0f) return

        val baseColor = textColors.getColorForState(drawableState, textColors.defaultColor)
        val transparent = ColorUtils.setAlphaComponent(baseColor, 0)

        // For example, a 300 px view gives a 600 px band with its transparent middle 300 px from
        // the shader origin. CLAMP extends the solid color beyond both ends.
        gradientWidth = viewWidth * 2f

        gradient = LinearGradient(
            0f,
            0f,
            gradientWidth,
            0f,
            intArrayOf(baseColor, transparent, baseColor),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    fun setAnimated(animated: Boolean) {
        if (animated) {
            // Calling this again while it runs keeps the current phase instead of restarting.
            if (animator?.isRunning == true) return
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            // In LTR with width 300 the offset runs from -600 to 900, so the band enters fully
            // from the left and leaves fully past the right edge. RTL reverses the direction.
            // Before layout both widths are 0, and onSizeChanged restarts the animator with real
            // values.
            val fromOffset = if (rtl) viewWidth + gradientWidth else -gradientWidth
            val toOffset = if (rtl) -gradientWidth else viewWidth + gradientWidth
            animator = ValueAnimator.ofFloat(fromOffset, toOffset).apply {
                // Each sweep takes 2200 ms at constant speed and repeats forever.
                duration = 2200
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    gradientOffset = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            // The cancelled animator stays in the field, but isRunning is false, so onDraw goes
            // back to plain drawing.
            animator?.cancel()
            gradientOffset = 0f
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view.
        setAnimated(false)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (animator?.isRunning == true) {
            // If gradient is not initialized
            if (gradient == null && viewWidth > 0f) updateGradient()
            gradient?.let { g ->
                gradientMatrix.setTranslate(gradientOffset, 0f)
                g.setLocalMatrix(gradientMatrix)
                paint.shader = g
            }
            super.onDraw(canvas)
            // Clears the shader so draws made while the view is not animating use the plain text
            // color.
            paint.shader = null
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        updateGradient()
        if (animator?.isRunning == true) {
            // Restarts the animator so its offset range uses the new width.
            setAnimated(false)
            setAnimated(true)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Rebuilt here and in setTextColor so the gradient follows the current color for the
        // current drawable state.
        updateGradient()
    }

    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
        updateGradient()
    }
}
