package paywall.storyoverlay

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * FrameLayout that reports every touch event to [onAnyTouch] before dispatching it as usual
 */
class TouchInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    
    /**
     * Null means no listener. The callback's result cannot stop dispatch, so it also sees events a
     * child ends up consuming.
     */
    var onAnyTouch: ((MotionEvent) -> Unit)? = null
    
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Capture the touch event before dispatching to children
        onAnyTouch?.invoke(ev)
        // Children still get the event, so intercepting here never changes touch handling.
        return super.dispatchTouchEvent(ev)
    }
}
