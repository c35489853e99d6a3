package animation

import android.view.View

/**
 * Fades of a single view.
 */
object ViewAnimations {

    /**
     * Fades [view] to [toAlpha] after [startDelay] ms over [duration] ms, then runs [endAction].
     */
    fun animateOut(view: View, toAlpha: Float, startDelay: Long, duration: Long, endAction: () -> Unit) {
        view.animate()
            .alpha(toAlpha)
            .setStartDelay(startDelay)
            .setDuration(duration)
            .withEndAction(endAction)
            .start()
    }

    fun fadeIn(view: View, duration: Long) {
        view.animate()
            .alpha(1f)
            .setStartDelay(0)
            .setDuration(duration)
            .start()
    }
}
