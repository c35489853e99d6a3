/*
 * Static helpers that run short animations on a view: alpha fades, rotation, tint, and text or
 * background colour changes. DURATION sets the length wherever the caller gives none, except for
 * the text colour, where ColorAnimator sets it. Alpha fades cancel the view's running property
 * animation first, so a newer fade replaces an older one instead of racing it.
 */
package com.gartavio.womancalendar.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.ui.helpers.ColorAnimator;

/**
 * Short view animations of the onboarding sheets. Methods taking a context take colour resource
 * ids; animateBackgroundColor takes colour values.
 */
public final class ViewAnimator {

    /**
     * The length is 150 ms; show and fadeIn cast it to int for the overload that takes a duration.
     */
    private static final long DURATION = 150L;

    private ViewAnimator() {
    }

    /**
     * Fades the view in, or out and then GONE.
     */
    public static void setVisible(View view, boolean visible) {
        // Cancelling also drops the end action of an earlier fade-out, so a view shown again is
        // not set to GONE afterwards.
        view.animate().cancel();
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(DURATION).start();
        } else {
            // The view becomes GONE only after the fade ends, so the fade stays visible.
            view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    public static void animateTint(Context context, ImageView view, @ColorRes int from, @ColorRes int to) {
        // ArgbEvaluator blends each channel of the two resolved colours separately, whereas plain
        // int interpolation would mix the packed channels.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(context, from), ContextCompat.getColor(context, to));
        // Each frame sets a single-colour tint list, which replaces any per-state tint the view
        // had.
        animator.addUpdateListener(a -> view.setImageTintList(ColorStateList.valueOf((int) a.getAnimatedValue())));
        animator.setDuration(DURATION);
        animator.start();
    }

    public static void rotate(View view, float from, float to) {
        // Setting the start angle first means that rotate(view, 0f, 180f) always turns half a
        // circle from 0, whatever angle the view had.
        view.setRotation(from);
        view.animate().rotation(to).setDuration(DURATION).start();
    }

    public static void animateTextColor(Context context, TextView view, @ColorRes int from, @ColorRes int to) {
        ColorAnimator.animateTextColor(view, ContextCompat.getColor(context, from), ContextCompat.getColor(context, to));
    }

    public static void animateBackgroundColor(@ColorInt int from, @ColorInt int to, ValueAnimator.AnimatorUpdateListener listener) {
        // The start delay is zero, and no view is touched here; the listener applies each animated
        // colour.
        ColorAnimator.INSTANCE.animateValues(from, to, DURATION, 0L, listener);
    }

    /**
     * Makes the view visible and fades it in.
     */
    public static void show(View view) {
        fadeIn(view, (int) DURATION);
    }

    public static void fadeIn(View view) {
        fadeIn(view, (int) DURATION);
    }

    public static void fadeIn(View view, int duration) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /**
     * Fades the view to the given alpha, then runs endAction; the view stays VISIBLE.
     */
    public static void fadeOut(View view, Runnable endAction, float alpha, int duration) {
        // The cancel discards the end action of an earlier fade, so only this call's endAction
        // runs.
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(duration).withEndAction(endAction).start();
    }
}
