/*
 * Wraps View.performHapticFeedback with named constants for key taps, clock ticks, toggles and
 * virtual keys.
 */
package app.ui.utils

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

fun View.performKeyboardTapHaptic() {
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

fun View.performClockTickHaptic() {
    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}

fun View.performToggleHaptic(isOn: Boolean) {
    // TOGGLE_ON and TOGGLE_OFF exist only from API 34, so on older devices this call produces no
    // feedback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        performHapticFeedback(if (isOn) HapticFeedbackConstants.TOGGLE_ON else HapticFeedbackConstants.TOGGLE_OFF)
    }
}

fun View.performVirtualKeyHaptic() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
