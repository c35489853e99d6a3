/*
 * Animates a ProgressBar from its current progress to the target through the progress property,
 * slowing down near the end.
 */
package app.ui.utils

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.animateProgress(to: Int, duration: Long = 250) {
    val animator = ObjectAnimator.ofInt(this, "progress", progress, to)
    animator.duration = duration
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}
