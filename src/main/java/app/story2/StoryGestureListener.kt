/*
 * Turns gestures detected on the story root into story actions through the callbacks it is given.
 * A tap on the forward half triggers next and a tap on the other half triggers previous. A held
 * press pauses, and a fast downward fling slides the view down and out before calling the
 * swipe-down callback. Resuming after a pause is left to whoever feeds it events.
 */
package app.story2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class StoryGestureListener(
    private val rootView: View,
    private val isRtl: Boolean,
    private val onPauseCallback: () -> Unit,
    private val onNextCallback: () -> Unit,
    private val onPreviousCallback: () -> Unit,
    private val onSwipeDownCallback: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true for every down event lets a touch listener that returns the detector's result
     * keep receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A missing start event counts as y = 0.
        val yStart = e1?.y ?: 0f
        val yEnd = e2.y
        val deltaY = abs(yStart - yEnd)
        // The same 300 threshold applies to speed in pixels per second and to distance in pixels.
        // For example, a fling from y 100 to 500 at 900 px/s closes the story, but one from 100 to
        // 350 does not, since deltaY is only 250.
        val threshold = 300f

        // A fast downward swipe slides the story out and closes it
        if (velocityY > threshold && deltaY > threshold && yStart < yEnd) {
            rootView.animate()
                .setDuration(150)
                .translationY(deltaY)
                .alpha(0f)
                .withEndAction { onSwipeDownCallback.invoke() }
                .start()
        }
        // The base class returns false, so the fling is never reported as consumed, even when it
        // starts the close.
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onShowPress(e: MotionEvent) {
        onPauseCallback.invoke()
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // For example, on a view 1080 wide the middle is 540. In LTR a tap at x = 700 is forward
        // and a tap at exactly 540 goes back; in RTL any x below 540 is forward.
        val screenMiddle = rootView.width / 2f
        val isForwardTap = if (isRtl) e.x < screenMiddle else e.x > screenMiddle

        if (isForwardTap) {
            onNextCallback.invoke()
        } else {
            onPreviousCallback.invoke()
        }
        return true
    }
}
