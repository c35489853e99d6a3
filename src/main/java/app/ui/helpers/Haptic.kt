/*
 * View extensions that each trigger one platform haptic constant through performHapticFeedback.
 */
package app.ui.helpers

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

fun View.hapticKeyTap() {
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

fun View.hapticTick() {
    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}

/**
 * TOGGLE_ON and TOGGLE_OFF exist only from API 34, so on older devices this call gives no feedback
 * at all.
 */
fun View.hapticToggle(isOn: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        performHapticFeedback(if (isOn) HapticFeedbackConstants.TOGGLE_ON else HapticFeedbackConstants.TOGGLE_OFF)
    }
}

fun View.hapticVirtualKey() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.hapticLongPress() {
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}
