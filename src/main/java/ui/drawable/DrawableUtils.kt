package ui.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal object DrawableUtils {
    /**
     * The handler is created on first use, with no locking.
     */
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * A negative intrinsic width or height means none is defined, and then the result is Size.Unspecified
     * instead of a measured size.
     */
    fun getIntrinsicSize(intrinsicSize: Drawable): Size {
        return if (intrinsicSize.intrinsicWidth >= 0 && intrinsicSize.intrinsicHeight >= 0) {
            Size(intrinsicSize.intrinsicWidth.toFloat(), intrinsicSize.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    }
}
