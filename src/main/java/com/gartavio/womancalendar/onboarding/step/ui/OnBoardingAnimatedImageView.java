/*
 * Shows an onboarding illustration as a background image plus a Lottie animation, configured from
 * XML attributes or setters. When the device language is Arabic, the animation is never loaded and
 * the fallback drawable is shown as a still image. animateSlide moves both layers in from the
 * side, mirrored for right-to-left layouts. The animation layer starts 30 ms after the background,
 * and playback resumes when its slide ends. resumeForward and resumeBackward continue playback in
 * either direction, flipping the sign of the speed when needed.
 */
package com.gartavio.womancalendar.onboarding.step.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gartavio.womancalendar.R;


import java.util.Locale;

import utils.DimensionUtils;

public final class OnBoardingAnimatedImageView extends FrameLayout {

    private final ImageView backgroundView;
    private final LottieAnimationView animationView;
    /**
     * Start offset for slides: 320 converted by DimensionUtils.toPx; both layers then animate back
     * to 0.
     */
    private final float slideDistance = DimensionUtils.toPx(320.0f);
    /**
     * Read once at construction from the default locale, so a later locale change does not affect
     * an existing view.
     */
    private final boolean isArabic = "ar".equals(Locale.getDefault().getLanguage());

    private final boolean isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

    private String animationFileName;
    private int backgroundRes;
    /**
     * -1 means no resource was given, and applyAttributes then leaves that layer untouched.
     */
    private int fallbackRes = -1;

    public OnBoardingAnimatedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        backgroundRes = -1;

        // Inflation must come before findViewById below. Attributes are only stored in
        // readAttributes and applied once the views are found.
        inflate(getContext(), R.layout.view_onboarding_animated_image, this);
        if (attrs != null) {
            readAttributes(attrs);
        }

        backgroundView = findViewById(R.id.ivBackground);
        animationView = findViewById(R.id.animationView);

        applyAttributes();
    }

    private void readAttributes(AttributeSet attrs) {
        // The indices read below must match the attribute order in
        // R.styleable.OnBoardingAnimatedImageView.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OnBoardingAnimatedImageView, 0, 0);
        try {
            // These indices must match the attribute order in
            // R.styleable.OnBoardingAnimatedImageView.
            animationFileName = typedArray.getString(2);
            backgroundRes = typedArray.getResourceId(0, -1);
            fallbackRes = typedArray.getResourceId(1, -1);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
    }

    private void applyAttributes() {
        if (backgroundRes != -1) {
            backgroundView.setImageResource(backgroundRes);
        }

        if (fallbackRes != -1) {
            animationView.setFallbackResource(fallbackRes);
            // The drawable is set directly because in Arabic no animation is ever loaded that
            // could fall back to it.
            if (isArabic) {
                animationView.setImageResource(fallbackRes);
            }
        }

        if (animationFileName != null && !isArabic) {
            animationView.setAnimation(animationFileName);
        }
    }

    public void setAnimationFileName(@NonNull String animationFileName) {
        if (!isArabic) {
            animationView.setAnimation(animationFileName);
        }
    }

    public void setBackgroundRes(@DrawableRes int backgroundRes) {
        backgroundView.setImageResource(backgroundRes);
    }

    /**
     * The parameter is the fallback drawable. In Arabic it is shown at once as the image;
     * elsewhere it is only kept as the Lottie fallback.
     */
    public void setAnimationFallbackRes(@DrawableRes int backgroundRes) {
        if (isArabic) {
            animationView.setImageResource(backgroundRes);
        } else {
            animationView.setFallbackResource(backgroundRes);
        }
    }

    /**
     * Resets max progress to 1, so setMaxMarker must be called after this method for its bound to
     * hold.
     */
    public void setMinMarker(String minMarkerName) {
        animationView.setMinFrame(minMarkerName);
        animationView.setMaxProgress(1f);
    }

    public void setMaxMarker(String maxMarkerName) {
        animationView.setMaxFrame(maxMarkerName);
    }

    public void showStartFrame() {
        animationView.setProgress(0f);
    }

    public void showEndFrame() {
        animationView.setProgress(1f);
    }

    public void resetAlpha() {
        backgroundView.setAlpha(1f);
        animationView.setAlpha(1f);
    }

    public void animateSlide(boolean isInForwardDirection) {
        backgroundView.setAlpha(1f);
        // Left-to-right forward starts at +slideDistance and backward at -slideDistance; RTL flips
        // both signs. Each layer then slides back to 0.
        backgroundView.setTranslationX(isRtl ? isInForwardDirection ? -slideDistance : slideDistance : isInForwardDirection ? slideDistance : -slideDistance);

        animationView.setAlpha(1f);
        animationView.setTranslationX(isRtl ? isInForwardDirection ? -slideDistance : slideDistance : isInForwardDirection ? slideDistance : -slideDistance);

        // One easing curve is shared by both layers so they decelerate alike.
        final PathInterpolator interpolator = new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f);
        backgroundView.animate()
                .setInterpolator(interpolator)
                .setDuration(300)
                .translationX(0)
                .start();

        // Delays the animation layer by 30 ms, so it trails the background slightly.
        postDelayed(() -> startSlideIn(OnBoardingAnimatedImageView.this, interpolator), 30);
    }

    private static void startSlideIn(final OnBoardingAnimatedImageView view, PathInterpolator interpolator) {
        // Playback resumes only when this slide ends, from whatever progress the animation last
        // had.
        view.animationView.animate()
                .setDuration(300)
                .setInterpolator(interpolator)
                .translationX(0)
                .withEndAction(() -> playAnimation(view))
                .start();
    }

    private static void playAnimation(final OnBoardingAnimatedImageView view) {
        view.animationView.resumeAnimation();
    }

    public void resumeBackward() {
        // Acts only at or past the end: a positive speed is reversed, so playback runs back toward
        // 0. At any earlier progress nothing happens.
        if (animationView.getProgress() >= 1f) {
            if (animationView.getSpeed() > 0f) {
                animationView.reverseAnimationSpeed();
            }
            animationView.resumeAnimation();
        }
    }

    public void resumeForward() {
        // Acts only before the end: a negative speed is made positive, so playback runs toward
        // progress 1.
        if (animationView.getProgress() < 1f) {
            if (animationView.getSpeed() < 0f) {
                animationView.reverseAnimationSpeed();
            }
            animationView.resumeAnimation();
        }
    }
}
