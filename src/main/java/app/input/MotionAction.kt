/*
 * Wraps Android MotionEvent action codes in an inline value class. Its private constructor limits
 * instances to the four companion constants.
 */
package app.input

import android.view.MotionEvent

@JvmInline
value class MotionAction private constructor(private val value: Int) {
    companion object {
        val down = MotionAction(MotionEvent.ACTION_DOWN)
        val up = MotionAction(MotionEvent.ACTION_UP)
        val move = MotionAction(MotionEvent.ACTION_MOVE)
        val cancel = MotionAction(MotionEvent.ACTION_CANCEL)
    }
}
