/*
 * Shows a background image under a Lottie animation, set up from XML attributes in init or from
 * the setters later. With an Arabic default locale no animation file is loaded, and the fallback
 * drawable is set as a plain image instead. playForward and playBackward both read the current
 * progress and speed sign: forward resumes only before the end, backward only from the end, and
 * each flips the speed direction first if needed. The marker setters bound which frames play.
 */
package com.gartavio.womancalendar.onboarding.step.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.gartavio.womancalendar.R
import utils.DimensionUtils as DimensionConverter
import java.util.Locale

class OnBoardingAnimatedImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val backgroundImage: ImageView
    private val animationView: LottieAnimationView

    private val defaultSize = DimensionConverter.dpToPx(320)
    private val isArabic = "ar" == Locale.getDefault().language
    private val isRtl = resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL

    private var animationName: String? = null
    private var fallbackRes = -1
    private var imageRes = -1

    init {
        inflate(context, R.layout.view_onboarding_animated_image, this)
        attrs?.let { readAttributes(it) }

        backgroundImage = findViewById(R.id.ivBackground)
        animationView = findViewById(R.id.animationView)

        if (imageRes != -1) {
            backgroundImage.setImageResource(imageRes)
        }
        if (fallbackRes != -1) {
            animationView.setFallbackResource(fallbackRes)
            if(isArabic) {
                animationView.setImageResource(fallbackRes)
            }
        }
        animationName?.let {
            if (!isArabic) {
                animationView.setAnimation(it)
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        // Reads by raw styleable index: 0 is the background image and 1 the fallback drawable,
        // with -1 when missing, which the init block treats as unset; 2 is the animation name,
        // null when missing.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.OnBoardingAnimatedImageView, 0, 0)
        try {
            animationName = styledAttributes.getString(2)
            imageRes = styledAttributes.getResourceId(0, -1)
            fallbackRes = styledAttributes.getResourceId(1, -1)
        } finally {
            styledAttributes.recycle()
        }
    }

    fun playForward() {
        if (animationView.progress < 1.0f) {
            // A negative speed left by playBackward is flipped back, so resuming moves toward the
            // end.
            if (animationView.speed < 0.0f) animationView.reverseAnimationSpeed()
            animationView.resumeAnimation()
        }
    }

    fun playBackward() {
        // Starts only from a finished run, for example progress 1.0 after playForward, and plays
        // back toward the start with negative speed.
        if (animationView.progress >= 1.0f) {
            if (animationView.speed > 0.0f) animationView.reverseAnimationSpeed()
            animationView.resumeAnimation()
        }
    }

    fun reset() {
        animationView.progress = 0f
    }

    fun show() {
        backgroundImage.alpha = 1f
        animationView.alpha = 1f
    }

    fun setAnimationFallbackRes(@DrawableRes fallbackRes: Int) {
        if(isArabic) {
            animationView.setImageResource(fallbackRes)
        } else {
            animationView.setFallbackResource(fallbackRes)
        }
    }

    fun setAnimationFileName(animationFileName: String) {
        if (!isArabic) {
            animationView.setAnimation(animationFileName)
        }
    }

    fun setBackgroundRes(@DrawableRes bgRes: Int) {
        backgroundImage.setImageResource(bgRes)
    }

    fun setMaxMarker(maxMarkerName: String) {
        animationView.setMaxFrame(maxMarkerName)
    }

    fun setMinMarker(minMarkerName: String) {
        animationView.setMinFrame(minMarkerName)
        // Also resets the end bound to the full animation, so a max marker set earlier is dropped;
        // call setMaxMarker after this.
        animationView.setMaxProgress(1f)
    }

}
