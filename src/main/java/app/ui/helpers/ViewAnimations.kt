/*
 * View animation helpers built on ViewPropertyAnimator. Most fade helpers route through
 * animateAlphaWithVisibility, which makes a view VISIBLE as the animation starts and applies
 * INVISIBLE or GONE only when it ends, so the fade can be seen in both directions. The scale,
 * slide and pulse helpers animate transforms directly, and of those only scaleTo and slideAndFade
 * also manage visibility.
 */
package app.ui.helpers

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.animation.SlideInterpolator

fun View.fadeIn(duration: Long = 150) = animateAlphaWithVisibility(
    targetAlpha = 1f,
    targetVisibility = View.VISIBLE,
    duration = duration
)

/**
 * INVISIBLE keeps the view's layout space; fadeOutGone below ends in GONE and frees it.
 */
fun View.fadeOut(duration: Long = 150, startDelay: Long = 0, endAction: () -> Unit = {}) =
    animateAlphaWithVisibility(
        targetAlpha = 0f,
        targetVisibility = View.INVISIBLE,
        duration = duration,
        startDelay = startDelay,
        endAction = endAction
    )

fun View.fadeOutGone(duration: Long = 150, startDelay: Long = 0, endAction: () -> Unit = {}) =
    animateAlphaWithVisibility(
        targetAlpha = 0f,
        targetVisibility = View.GONE,
        duration = duration,
        startDelay = startDelay,
        endAction = endAction
    )

/**
 * Unlike fadeByFlag, fading out here ends in GONE.
 */
fun View.fadeWithInterpolator(
    isFadeIn: Boolean,
    duration: Long = 150,
    startDelay: Long = 0L,
    interpolator: Interpolator = LinearInterpolator(),
    endAction: () -> Unit = {}
) = animateAlphaWithVisibility(
    targetAlpha = if (isFadeIn) 1f else 0f,
    targetVisibility = if (isFadeIn) View.VISIBLE else View.GONE,
    duration = duration,
    startDelay = startDelay,
    interpolator = interpolator,
    endAction = endAction
)

/**
 * Leaves visibility untouched, so a view scaled or faded to zero stays VISIBLE.
 */
fun View.scaleAndFade(
    scale: Float,
    alpha: Float,
    duration: Long,
    delay: Long = 0L,
    interpolator: Interpolator,
    endAction: () -> Unit = {}
) = animate()
    .scaleX(scale)
    .scaleY(scale)
    .alpha(alpha)
    .setStartDelay(delay)
    .setDuration(duration)
    .setInterpolator(interpolator)
    .withEndAction {
        endAction.invoke()
    }
    .start()

/**
 * With the default zero duration the scale is applied at once; negative values change no
 * visibility.
 */
fun View.scaleTo(value: Float, duration: Long = 0L) = animate()
    .scaleX(value)
    .scaleY(value)
    .setDuration(duration)
    .withEndAction {
        // hide on end of animation
        if (value == 0f) visibility = View.GONE
    }
    .withStartAction {
        // show the view before it scales up
        if (value > 0f && visibility != View.VISIBLE) visibility = View.VISIBLE
    }
    .start()

fun View.slideVertically(
    targetY: Float,
    startDelay: Long = 0,
    duration: Long = 150
) = animate()
    .translationY(targetY)
    .setStartDelay(startDelay)
    .setInterpolator(SlideInterpolator())
    .setDuration(duration)
    .start()


/**
 * Only an alpha of exactly 1f counts as showing: the view slides to 0 and becomes VISIBLE at the
 * start. Any other alpha slides 25 dp down by default and ends INVISIBLE.
 */
fun View.slideAndFade(
    alpha: Float,
    startDelay: Long = 0L,
    targetY: Float = if (alpha == 1f) 0f else 25f.dpToPx(),
    duration: Long = 150
) {
    val willBeVisible = alpha == 1f
    val targetVisibility = if (willBeVisible) View.VISIBLE else View.INVISIBLE
    this
        .animate()
        .translationY(targetY)
        .setInterpolator(SlideInterpolator())
        .setStartDelay(startDelay)
        .setDuration(duration)
        .withStartAction {
            if (willBeVisible) visibility = targetVisibility
        }.withEndAction {
            if (!willBeVisible) visibility = targetVisibility
        }
        .alpha(alpha)
        .apply { start() }
}

/**
 * Runs two animations back to back, so the default 150 ms pulse takes 300 ms in all.
 */
fun View.pulse(duration: Long = 150) {
    this.animate()
        .scaleX(1.1f)
        .scaleY(1.1f)
        .setDuration(duration)
        .withEndAction {
            this.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        }
        .start()
}

/**
 * Reads isEnabled at call time, so set it first; disabled views slide 80 dp down and fade out
 * without any change to visibility.
 */
fun View.animateEnabledState(duration: Long = 250) {
    val translation = if (isEnabled) 0f else 80f.dpToPx()
    val alpha = if (isEnabled) 1f else 0f
    this.animate()
        .translationY(translation)
        .alpha(alpha)
        .setDuration(duration)
        .start()
}

/**
 * withEndAction runs only when the animation ends normally, so a cancelled fade-out applies
 * neither the visibility nor endAction.
 */
fun View.animateAlphaWithVisibility(
    targetAlpha: Float,
    targetVisibility: Int,
    duration: Long = 150L,
    startDelay: Long = 0L,
    interpolator: Interpolator = LinearInterpolator(),
    endAction: () -> Unit = {}
) {
    this
        .animate()
        .setDuration(duration)
        .setStartDelay(startDelay)
        .withStartAction {
            if (targetVisibility == View.VISIBLE) visibility = targetVisibility
        }
        .withEndAction {
            // endAction runs after the visibility change, so callers see the final state.
            if (targetVisibility != View.VISIBLE) visibility = targetVisibility
            endAction.invoke()
        }
        .alpha(targetAlpha)
        .setInterpolator(interpolator)
        .apply { start() }
}

/**
 * Picks fadeIn or fadeOut behaviour by the flag, with no delay or end action.
 */
fun View.fadeByFlag(isFadeIn: Boolean, duration: Long = 150) {
    animateAlphaWithVisibility(
        targetAlpha = if (isFadeIn) 1f else 0f,
        targetVisibility = if (isFadeIn) View.VISIBLE else View.INVISIBLE,
        duration = duration
    )
}

fun View.fadeByFlagWithEnd(
    isFadeIn: Boolean,
    duration: Long = 150,
    startDelay: Long = 0L,
    endAction: () -> Unit = {}
) {
    animateAlphaWithVisibility(
        targetAlpha = if (isFadeIn) 1f else 0f,
        targetVisibility = if (isFadeIn) View.VISIBLE else View.INVISIBLE,
        duration = duration,
        startDelay = startDelay,
        endAction = endAction
    )
}

/**
 * Shows the view and fades it from startAlpha (when given) to alpha after startDelay.
 */
fun View.fadeTo(
    alpha: Float,
    duration: Long = 150,
    startAlpha: Float? = null,
    startDelay: Long = 0,
    onEnd: () -> Unit = {}
) {
    // Applied immediately rather than after startDelay, so the view holds startAlpha during the
    // delay.
    if (startAlpha != null) this.alpha = startAlpha
    animateAlphaWithVisibility(
        targetAlpha = alpha,
        targetVisibility = View.VISIBLE,
        duration = duration,
        startDelay = startDelay,
        endAction = onEnd
    )
}
