/*
 * Turns detector gestures into story callbacks: taps page forward or back by screen half, a shown
 * press pauses, and a fast downward fling slides the view away before the swipe-down callback.
 */
package story2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class StoryGestureListener(
    private val rootView: View,
    private val isRtl: Boolean,
    private val onPauseCallback: () -> Unit,
    private val onNextCallback: () -> Unit,
    private val onPreviousCallback: () -> Unit,
    private val onSwipeDownCallback: () -> Unit
) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true claims the gesture, so the detector keeps delivering taps and flings.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A missing start event counts as y = 0.
        val deltaY = Math.abs((e1?.y ?: 0f) - e2.y).toFloat()
        // Needs downward speed over 300 and travel over 300 px. For example, y 100 to 500 at
        // velocityY 800 gives deltaY 400, so the view slides down 400 px while fading out.
        if (velocityY > 300f && deltaY > 300f && (e1?.y ?: 0f) < e2.y) {
            rootView.animate()
                .setDuration(150)
                .translationY(deltaY)
                .alpha(0f)
                .withEndAction { onSwipeDownCallback.invoke() }
                .start()
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onShowPress(e: MotionEvent) {
        onPauseCallback.invoke()
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val midPoint = rootView.width.toFloat() / 2f

        // Width 1000 gives midpoint 500; a tap at x = 700 goes to next in LTR and to previous in
        // RTL.
        if (if (isRtl) e.x < midPoint else e.x > midPoint) {
            onNextCallback.invoke()
        } else {
            onPreviousCallback.invoke()
        }

        return true
    }
}
