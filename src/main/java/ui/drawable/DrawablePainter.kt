package ui.drawable

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import b2.c_2
import c1.b3_2
import kotlin.math.roundToInt
import n3.t_2
import w1.k_2
import z1.f_2

/**
 * Paints an Android Drawable and redraws when the drawable invalidates itself. Alpha, color filter
 * and layout direction are forwarded to the drawable.
 */
internal class DrawablePainter(
    val drawable: Drawable,
) : c_2(), b3_2 {
    private var invalidateCount by mutableStateOf(0)
    private var size: k_2 by mutableStateOf(k_2.c(DrawableUtils.getIntrinsicSize(drawable)))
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
    override fun b() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun d() = g()

    // Stops the animation, hides the drawable and detaches the callback
    override fun g() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    // Intrinsic size of the drawable
    override fun k(): Long = size.m()

    override fun f_2.m() {
        val canvas = S1().f()
        // Reading this state while drawing means each increment in invalidateDrawable triggers a
        // redraw.
        val invalidateCount = invalidateCount // Read to invalidate Canvas
        // canvas.m() runs in finally, so it always follows canvas.q() even if drawing throws.
        try {
            canvas.q()
            // Below API 31 an AnimatedImageDrawable keeps its bounds, and the canvas gets the
            // ratios of this.d() to the intrinsic size. Other drawables get bounds matching
            // this.d(), rounded.
            if (Build.VERSION.SDK_INT < 31 && drawable is AnimatedImageDrawable) {
                canvas.g(
                    k_2.i(this.d()) / k_2.i(this@DrawablePainter.k()),
                    k_2.g(this.d()) / k_2.g(this@DrawablePainter.k())
                )
            } else {
                drawable.setBounds(
                    0,
                    0,
                    k_2.i(this.d()).roundToInt(),
                    k_2.g(this.d()).roundToInt()
                )
            }

            drawable.draw(x1.b_2.d(canvas))
        } finally {
            canvas.m()
        }
    }

    // Applies the alpha to the drawable
    override fun a(alpha: Float): Boolean {
        // This maps 0..1 to 0..255 and clamps out-of-range input, so 0.5 gives 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    // Applies the color filter to the drawable
    override fun c(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.let { x1.c_2.b(it) }
        return true
    }

    // Applies the layout direction to the drawable
    override fun e(layoutDirection: t_2): Boolean {
        val direction =
            when (layoutDirection) {
                t_2.Ltr -> android.util.LayoutDirection.LTR
                t_2.Rtl -> android.util.LayoutDirection.RTL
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
            painter.size = k_2.c(DrawableUtils.getIntrinsicSize(painter.drawable))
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
