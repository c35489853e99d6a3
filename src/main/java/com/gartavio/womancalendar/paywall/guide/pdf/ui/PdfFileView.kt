/*
 * An image view that moves up and down by an eighth of its height until stopAnimation is called,
 * which also happens when it is detached from the window.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The file icon shown while the guide downloads: it bobs up and down until stopAnimation.
 */
class PdfFileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    fun startAnimation() {
        // Cancels any running animator first, so repeated starts never leave two animators
        // running.
        stopAnimation()
        // Reads height at call time, so before layout it is 0 and the icon does not move. At 160
        // px tall, the icon rises 20 px and comes back, 500 ms each way.
        animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -height / 8f).apply {
            duration = 500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        // cancel leaves the view wherever it was mid-movement, so the offset is reset here.
        translationY = 0f
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
