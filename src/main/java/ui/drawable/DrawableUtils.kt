package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import w1.k_2
import w1.l_2

internal object DrawableUtils {
    /**
     * The handler is created on first use, with no locking.
     */
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * A negative intrinsic width or height means none is defined, and then the result is k_2.b.a()
     * instead of a measured size.
     */
    fun getIntrinsicSize(intrinsicSize: Drawable): Long {
        return if (intrinsicSize.intrinsicWidth >= 0 && intrinsicSize.intrinsicHeight >= 0) {
            l_2.a(intrinsicSize.intrinsicWidth.toFloat(), intrinsicSize.intrinsicHeight.toFloat())
        } else {
            k_2.b.a()
        }
    }
}
