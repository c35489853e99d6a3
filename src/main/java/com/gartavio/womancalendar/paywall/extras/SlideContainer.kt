/*
 * Cross-fades full-size child views: the first slide is added directly, and each later slide is
 * added transparent above the current one and fades in over 450 ms while the current one fades out
 * and removes itself at the end.
 */
package com.gartavio.womancalendar.paywall.extras

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut

open class SlideContainer : RelativeLayout {

    companion object {
        private const val TRANSITION_DURATION = 450
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setSlide(newSlide: View) {
        newSlide.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        if (childCount == 0) {
            addView(newSlide)
            return
        }

        // With two children the newer slide, still fading in, is dropped, so the next cross-fade
        // starts from the first child.
        if (childCount == 2) removeView(getChildAt(1))

        val currentSlide = getChildAt(0)

        animateSlide(currentSlide, newSlide)
    }

    private fun animateSlide(currentSlide: View, nextSlide: View) {

        nextSlide.alpha = 0f
        addView(nextSlide)
        currentSlide.fadeOut(TRANSITION_DURATION.toLong(), endAction = { removeView(currentSlide) })
        nextSlide.fadeIn(TRANSITION_DURATION.toLong())
    }
}
