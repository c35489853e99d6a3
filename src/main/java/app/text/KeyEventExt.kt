package app.text

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/**
 * Checks if this is a [KeyEvent.KEYCODE_BACK] event whose type is KeyEventType.KeyUp.
 */
internal fun KeyEvent.isBackKeyPress() =
	keyCode == KeyEvent.KEYCODE_BACK && androidx.compose.ui.input.key.KeyEvent(this).type == KeyEventType.KeyUp

/**
 * Intentionally empty.
 */
fun doNothing() {}
