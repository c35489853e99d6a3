package extensions

import android.view.View
import app.ui.utils.animateAlpha
import app.ui.utils.fadeWithEndAction

/**
 * Fades the view in (VISIBLE) or out (INVISIBLE) after delay; endAction runs when the fade ends.
 */
fun View.fade(
    isFadeIn: Boolean,
    duration: Long = 150L,
    delay: Long = 0L,
    endAction: () -> Unit = {}
) = fadeWithEndAction(isFadeIn, duration, delay, endAction)

/**
 * Shows the view and animates its alpha to the given value after delay.
 */
fun View.fadeAlpha(alpha: Float, duration: Long = 150L, delay: Long = 0L) =
    animateAlpha(alpha, View.VISIBLE, duration = duration, startDelay = delay)
