package extensions

import android.view.View

/**
 * Follows a bottom sheet's slide offset at once: the view is scaled to 1 minus the offset, becomes
 * GONE at exactly 1 and VISIBLE again below 1. An offset of 0.4 gives a scale of 0.6.
 */
fun View.applySlideOffset(offset: Float) {
    animate()
        .scaleX(1 - offset)
        .scaleY(1 - offset)
        .setDuration(0L)
        .withEndAction { if (offset == 1f) visibility = View.GONE }
        .withStartAction { if (offset < 1f && visibility == View.GONE) visibility = View.VISIBLE }
        .start()
}
