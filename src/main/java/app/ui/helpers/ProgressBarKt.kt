/*
 * Animates a ProgressBar from its current value to a target with a decelerating curve.
 */
package app.ui.helpers

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.animateProgress(to: Int, duration: Long = 250L) {
    // The start value is the progress at call time. ObjectAnimator drives the bar through its
    // "progress" property setter.
    val animation = ObjectAnimator.ofInt(this, "progress", progress, to)
    animation.duration = duration
    animation.interpolator = DecelerateInterpolator()
    animation.start()
}
