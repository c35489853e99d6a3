/*
 * FrameLayout for onboarding screens that stacks a Lottie animation over a background image. Both
 * come from XML attributes or from setters. When the default locale language is Arabic, no
 * animation is loaded and the fallback drawable is shown as a still image. Callers control
 * playback with playForward and playReverse, and setMinMarker and setMaxMarker limit playback to
 * named markers.
 */
package com.gartavio.womancalendar.onboarding.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.ui.utils.dpToPx
import com.airbnb.lottie.LottieAnimationView
import com.gartavio.womancalendar.R
import java.util.Locale

class OnBoardingAnimatedImageView(context: Context, attrs: AttributeSet?) :

    FrameLayout(context, attrs) {

    /**
     * Read once at construction, so a later locale change does not update it.
     */
    private val isArabic = Locale.getDefault().language == "ar"
    private val isRtl = resources.configuration
        .layoutDirection == View.LAYOUT_DIRECTION_RTL
    private val imageSizePx = 320.0f.dpToPx()

    private var animationFileName: String? = null
    private var animationFallbackRes = -1
    private var backgroundRes = -1
    private val animationView: LottieAnimationView
    private val backgroundView: ImageView

    init {
        // Inflating first lets the findViewById calls below find the child views.
        inflate(context, R.layout.view_onboarding_animated_image, this)

        attrs?.let { readAttributes(it) }

        backgroundView = findViewById(R.id.ivBackground)
        animationView = findViewById(R.id.animationView)

        if (backgroundRes != -1)
            backgroundView.setImageResource(backgroundRes)

        if (animationFallbackRes != -1) {
            animationView.setFallbackResource(animationFallbackRes)
            if (isArabic)
                animationView.setImageResource(animationFallbackRes)
        }

        animationFileName?.let {
            if (!isArabic)
                animationView.setAnimation(it)
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.OnBoardingAnimatedImageView, 0, 0)

        try {
            // Reads attributes by raw index: 2 is the animation file name, 0 the background and 1
            // the fallback. -1 means the attribute is not set.
            animationFileName =
                typedArray.getString(2)
            backgroundRes =
                typedArray.getResourceId(0, -1)
            animationFallbackRes =
                typedArray.getResourceId(1, -1)
        } finally {
            typedArray.recycle()
        }
    }

    fun playForward() {
        // Runs only before the end. A negative speed is flipped to positive so that resuming plays
        // toward the end.
        if (animationView.progress < 1.0f) {
            if (animationView.speed < 0.0f)
                animationView.reverseAnimationSpeed()

            animationView.resumeAnimation()
        }
    }

    fun playReverse() {
        // Runs only once the end is reached. The speed is flipped to negative so that resuming
        // plays back toward the start.
        if (animationView.progress >= 1.0f) {
            if (animationView.speed > 0.0f)
                animationView.reverseAnimationSpeed()

            animationView.resumeAnimation()
        }
    }

    fun resetProgress() {
        animationView.progress = 0.0f
    }

    fun showViews() {
        backgroundView.alpha = 1.0f
        animationView.alpha = 1.0f
    }

    fun setAnimationFallbackRes(@DrawableRes animationFallbackRes: Int) {
        if (isArabic)
            animationView.setImageResource(animationFallbackRes)
        else
            animationView.setFallbackResource(animationFallbackRes)
    }

    fun setAnimationFileName(animationFileName: String) {
        if (!isArabic)
            animationView.setAnimation(animationFileName)
    }

    fun setBackgroundRes(@DrawableRes backgroundRes: Int) {
        backgroundView.setImageResource(backgroundRes)
    }

    fun setMaxMarker(maxMarkerName: String) {
        animationView.setMaxFrame(maxMarkerName)
    }

    fun setMinMarker(minMarkerName: String) {
        animationView.setMinFrame(minMarkerName)
        // setMaxProgress(1.0f) moves the end back to the last frame, so setMaxMarker must be
        // called after this method.
        animationView.setMaxProgress(1.0f)
    }
}
