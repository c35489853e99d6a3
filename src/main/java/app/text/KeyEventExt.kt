package app.text

import android.view.KeyEvent
import h2.c_2
import h2.d_2

/**
 * Checks if this is a [KeyEvent.KEYCODE_BACK] event whose type equals `c_2.a.b()`.
 */
internal fun KeyEvent.isBackKeyPress() =
	keyCode == KeyEvent.KEYCODE_BACK && c_2.e(d_2.b(this), c_2.a.b())

/**
 * Intentionally empty.
 */
fun doNothing() {}
