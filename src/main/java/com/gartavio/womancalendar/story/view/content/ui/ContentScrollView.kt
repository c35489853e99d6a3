/*
 * A ScrollView that ignores all touches until scrollingEnabled is set. While disabled, it neither
 * scrolls nor intercepts gestures meant for its children.
 */
package com.gartavio.womancalendar.story.view.content.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

internal class ContentScrollView(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs) {

    /**
     * Starts false, so a newly inflated view stays still until a caller enables scrolling.
     */
    var scrollingEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollingEnabled) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollingEnabled) {
            return false
        }
        return super.onTouchEvent(ev)
    }
}
