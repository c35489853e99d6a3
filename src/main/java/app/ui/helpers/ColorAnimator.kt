/*
 * Animates view colors with ArgbEvaluator so that each color channel blends on its own.
 * animateCardBackground and animateColorProperty first pass both values through
 * context.resolveColor, then hand off to the private animateColor, which drives a named property
 * through ObjectAnimator. animateTextColor skips that step and takes finished color ints.
 * animateValues touches no view and instead reports each blended color to a listener.
 */
package app.ui.helpers

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import app.annotation.MethodMarker
import app.content.resolveColor
import com.google.android.material.card.MaterialCardView

object ColorAnimator {

    fun animateCardBackground(
        context: Context,
        view: MaterialCardView,
        from: Int,
        to: Int
    ) {
        // Runs for a fixed 150 ms; ObjectAnimator finds the card's setter from the property name.
        animateColorProperty(
            context = context,
            view = view,
            propertyName = "cardBackgroundColor",
            from = from,
            to = to,
            duration = 150
        )
    }

    fun animateColorProperty(
        context: Context,
        view: View,
        propertyName: String,
        from: Int,
        to: Int,
        duration: Int
    ) {
        val fromColor = context.resolveColor(from)
        val toColor = context.resolveColor(to)
        animateColor(view, propertyName, fromColor, toColor, duration)
    }

    private fun animateColor(
        view: View,
        propertyName: String,
        @ColorInt from: Int,
        @ColorInt to: Int,
        duration: Int
    ) {

        // ofInt on its own would interpolate the raw packed int and pass through unrelated colors;
        // the evaluator set next avoids that.
        val animator = ObjectAnimator.ofInt(view, propertyName, from, to).apply {
            setEvaluator(ArgbEvaluator())
            this.duration = duration.toLong()
        }

        animator.start()
    }

    @MethodMarker
    @JvmStatic
    fun animateTextColor(
        view: View,
        @ColorInt from: Int,
        @ColorInt to: Int
    ) {
        animateColor(view, "textColor", from, to, 150)
    }

    fun animateValues(
        from: Int,
        to: Int,
        duration: Long = 150L,
        startDelay: Long = 0L,
        listener: ValueAnimator.AnimatorUpdateListener
    ) {
        // Each frame's animatedValue is an Int color, and the listener is attached before start()
        // so it sees every frame.
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            val animatorUpdateListener = listener
            addUpdateListener(animatorUpdateListener)
            this.duration = duration
            this.startDelay = startDelay
            start()
        }
    }
}
