package app.animation

import android.view.animation.Interpolator

/**
 * Starts fast and slows down towards the end, so a sliding view settles into place.
 */
class SlideInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float {
        val remaining = 1f - input
        return 1f - remaining * remaining
    }
}
