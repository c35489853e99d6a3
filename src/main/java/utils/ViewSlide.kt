package utils

import android.view.View

/**
 * Moves the view vertically to the given translation over the duration.
 */
fun View.slideTo(translationY: Float, duration: Long) {
    animate()
        .translationY(translationY)
        .setDuration(duration)
        .start()
}
