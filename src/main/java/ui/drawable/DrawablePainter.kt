package ui.drawable

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Paints an Android Drawable and redraws when the drawable invalidates itself. Alpha, color filter
 * and layout direction are forwarded to the drawable.
 */
internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    private var invalidateCount by mutableStateOf(0)
    private var size: Size by mutableStateOf(DrawableUtils.getIntrinsicSize(drawable))
    /**
     * The callback is held in a field because Drawable keeps its callback only through a weak
     * reference.
     */
    private val callback: Drawable.Callback by lazy { DrawableCallback(this) }

    init {
        // Update the Drawable's bounds to match the intrinsic size, if available.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Drawables without an intrinsic size report -1 and keep their current bounds.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    // Attaches the callback, shows the drawable and starts its animation
    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() = onForgotten()

    // Stops the animation, hides the drawable and detaches the callback
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    // Intrinsic size of the drawable
    override val intrinsicSize: Size get() = size

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading this state while drawing means each increment in invalidateDrawable triggers a
        // redraw.
        val invalidateCount = invalidateCount // Read to invalidate Canvas
        // canvas.restore() runs in finally, so it always follows canvas.save() even if drawing throws.
        try {
            canvas.save()
            // Below API 31 an AnimatedImageDrawable keeps its bounds, and the canvas gets the
            // ratios of size to the intrinsic size. Other drawables get bounds matching
            // size, rounded.
            if (Build.VERSION.SDK_INT < 31 && drawable is AnimatedImageDrawable) {
                canvas.scale(
                    this.size.width / this@DrawablePainter.intrinsicSize.width,
                    this.size.height / this@DrawablePainter.intrinsicSize.height
                )
            } else {
                drawable.setBounds(
                    0,
                    0,
                    this.size.width.roundToInt(),
                    this.size.height.roundToInt()
                )
            }

            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    // Applies the alpha to the drawable
    override fun applyAlpha(alpha: Float): Boolean {
        // This maps 0..1 to 0..255 and clamps out-of-range input, so 0.5 gives 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    // Applies the color filter to the drawable
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    // Applies the layout direction to the drawable
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val direction =
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        return drawable.setLayoutDirection(direction)
    }

    private class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
        /**
         * The size is re-read because an invalidation may come with a changed intrinsic size.
         */
        override fun invalidateDrawable(d: Drawable) {
            // Update Compose State
            painter.invalidateCount++
            painter.size = DrawableUtils.getIntrinsicSize(painter.drawable)
        }

        override fun scheduleDrawable(
            d: Drawable,
            what: Runnable,
            time: Long,
        ) {
            // Drawable schedule times use the uptime clock, which is also what postAtTime expects.
            DrawableUtils.mainHandler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(
            d: Drawable,
            what: Runnable,
        ) {
            // This removes every pending post of this runnable.
            DrawableUtils.mainHandler.removeCallbacks(what)
        }
    }
}
