/*
 * A horizontal scroll view that ignores the user's touches and has both fading edges turned off.
 * Both touch handlers return false, so gestures pass through it.
 */
package com.gartavio.womancalendar.onboarding.app.step.loading

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class NotScrollableHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs) {
    init {
        isHorizontalFadingEdgeEnabled = false
        isVerticalFadingEdgeEnabled = false
    }

    /**
     * Returning false leaves every touch unconsumed, so user drags never scroll this view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Do not allow scroll also content is scroll-able anyway
        return false
    }

    /**
     * Never takes events away from child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Do not intercept touch events
        return false
    }
}
