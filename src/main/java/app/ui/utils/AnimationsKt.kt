/*
 * Extension helpers that drive a view's ViewPropertyAnimator for fades, slides and scaling, and
 * most of them funnel into animateAlpha. Visibility is switched unevenly: a view being shown is
 * made VISIBLE in the start action so the fade-in can be seen. A hidden state (INVISIBLE or GONE)
 * is applied only in the end action, so the fade-out plays out first. The thin wrappers differ
 * mainly in which hidden state they pick: INVISIBLE keeps the view's layout space, GONE releases
 * it.
 */
package app.ui.utils

import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import app.animation.SlideInterpolator as EaseInterpolator

/**
 * Fades to targetAlpha over duration after startDelay; the caller's endAction runs after the final
 * visibility is applied, so it sees the view already hidden.
 */
fun View.animateAlpha(
    targetAlpha: Float,
    targetVisibility: Int,
    duration: Long = 150,
    startDelay: Long = 0,
    interpolator: Interpolator = LinearInterpolator(),
    endAction: () -> Unit = {}
) {
    animate()
        .setDuration(duration)
        .setStartDelay(startDelay)
        .withStartAction {
            if (targetVisibility == View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        .withEndAction {
            if (targetVisibility != View.VISIBLE) {
                visibility = targetVisibility
            }
            endAction()
        }
        .alpha(targetAlpha)
        .setInterpolator(interpolator)
        .start()
}

/**
 * Slides and fades together; only alpha 1f counts as showing, so any other alpha, e.g. 0.5f, ends
 * INVISIBLE and by default rests 25dp below its normal position.
 */
fun View.translateAndFade(
    alpha: Float,
    startDelay: Long = 0L,
    targetY: Float = if (alpha == 1f) 0f else 25f.dpToPx(),
    duration: Long = 150L
) {
    val hiddenVisibility =
        if (alpha == 1f) View.VISIBLE else View.INVISIBLE
    animate().translationY(targetY)
        .setInterpolator(EaseInterpolator())
        .setStartDelay(startDelay)
        .setDuration(duration)
        .withStartAction {
            if (hiddenVisibility == View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        .withEndAction {
            if (hiddenVisibility != View.VISIBLE) {
                visibility = hiddenVisibility
            }
        }
        .alpha(alpha)
        .start()
}

fun View.scaleTo(
    value: Float,
    duration: Long = 0L
) {
    // With the default duration of 0 the scale jumps at once instead of animating.
    animate()
        .scaleX(value)
        .scaleY(value)
        .setDuration(duration)
        .withEndAction {
            if (value == 0f) {
                visibility = View.GONE
            }
        }
        .withStartAction {
            if (value > 0f && visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        .start()
}

fun View.translateYTo(
    targetY: Float,
    startDelay: Long = 0L,
    duration: Long = 150L
) {
    animate()
        .translationY(targetY)
        .setStartDelay(startDelay)
        .setInterpolator(EaseInterpolator())
        .setDuration(duration)
        .start()
}

/**
 * Grows to 110% and then, from the end action, shrinks back to 100%, so one pulse takes twice
 * duration, e.g. 300ms by default.
 */
fun View.pulse(duration: Long = 150) {
    animate()
        .scaleX(1.1f)
        .scaleY(1.1f)
        .setDuration(duration)
        .withEndAction {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(duration)
                .start()
        }
        .start()
}

fun View.fadeIn(duration: Long = 150L) {
    animateAlpha(1f, View.VISIBLE, duration = duration)
}

fun View.fadeBoolean(isFadeIn: Boolean, duration: Long = 150L) {
    animateAlpha(if (isFadeIn) 1f else 0f, if (isFadeIn) View.VISIBLE else View.INVISIBLE, duration = duration)
}

fun View.fadeOutInvisible(
    duration: Long = 150L,
    startDelay: Long = 0L,
    endAction: () -> Unit = {}
) {
    animateAlpha(0f, View.INVISIBLE, duration = duration, startDelay = startDelay, endAction = endAction)
}

fun View.fadeOutGone(
    duration: Long = 150L,
    startDelay: Long = 0L,
    endAction: () -> Unit = {}
) {
    animateAlpha(0f, View.GONE, duration = duration, startDelay = startDelay, endAction = endAction)
}

fun View.fadeWithEndAction(
    isFadeIn: Boolean,
    duration: Long = 150L,
    startDelay: Long = 0L,
    endAction: () -> Unit = {}
) {
    animateAlpha(
        targetAlpha = if (isFadeIn) 1f else 0f,
        targetVisibility = if (isFadeIn) View.VISIBLE else View.INVISIBLE,
        duration = duration,
        startDelay = startDelay,
        endAction = endAction
    )
}

fun View.animateFadeInterpolated(
    isFadeIn: Boolean,
    duration: Long = 150L,
    startDelay: Long = 0L,
    interpolator: Interpolator = LinearInterpolator(),
    endAction: () -> Unit = {}
) {
    animateAlpha(
        targetAlpha = if (isFadeIn) 1f else 0f,
        targetVisibility = if (isFadeIn) View.VISIBLE else View.GONE,
        duration = duration,
        startDelay = startDelay,
        interpolator = interpolator,
        endAction = endAction
    )
}

/**
 * Reads isEnabled once, when called: enabled slides to rest and fades in, disabled drops 80dp and
 * fades out. Visibility is never changed here, only alpha.
 */
fun View.animateEnabledState(duration: Long = 250L) {
    animate()
        .translationY(
            if (isEnabled) 0f else 80f.dpToPx()
        )
        .alpha(if (isEnabled) 1f else 0f)
        .setDuration(duration)
        .start()
}

/**
 * Animates the view back to its natural size.
 */
fun View.resetScale(duration: Long = 150L) = scaleTo(1f, duration)
