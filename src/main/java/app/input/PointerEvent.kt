/*
 * Carries a touch position, uptime, action type and the source MotionEvent, all kept private.
 */
package app.input

import android.view.MotionEvent

class PointerEvent(
    private val position: Long,
    private val uptimeMillis: Long,
    private val type: MotionAction,
    private val nativeEvent: MotionEvent
) : TouchEvent
