/*
 * Animates between two ARGB colours, interpolating each channel, and hands every intermediate
 * colour to the caller's listener as the animated Int value.
 */
package app.ui.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

object ColorAnimator {

    fun animateColor(
        from: Int,
        to: Int,
        duration: Long = 150L,
        startDelay: Long = 0L,
        listener: ValueAnimator.AnimatorUpdateListener
    ) {
        ValueAnimator
            .ofObject(ArgbEvaluator(), from, to).apply {
                addUpdateListener(listener)
                setDuration(duration)
                setStartDelay(startDelay)
                start()
            }
    }
}
