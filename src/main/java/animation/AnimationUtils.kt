package animation

import android.widget.TextView
import android.animation.ValueAnimator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Animated changes between two resources of a view.
 */
object AnimationUtils {

    /**
     * Animates the colour property [propertyName] of [view] from one colour resource to another.
     */
    fun animateColor(
        context: Context,
        view: View,
        propertyName: String,
        @ColorRes fromColorRes: Int,
        @ColorRes toColorRes: Int,
        duration: Long
    ) {
        ObjectAnimator.ofArgb(
            view,
            propertyName,
            ContextCompat.getColor(context, fromColorRes),
            ContextCompat.getColor(context, toColorRes)
        ).setDuration(duration).start()
    }

    /**
     * Cross-fades the image of [imageView] from one drawable resource to another.
     */
    fun animateDrawable(
        context: Context,
        imageView: ImageView,
        @DrawableRes fromDrawableRes: Int,
        @DrawableRes toDrawableRes: Int,
        duration: Int
    ) {
        val layers = arrayOf<Drawable>(
            ContextCompat.getDrawable(context, fromDrawableRes)!!,
            ContextCompat.getDrawable(context, toDrawableRes)!!
        )
        val transition = TransitionDrawable(layers)
        transition.isCrossFadeEnabled = true
        imageView.setImageDrawable(transition)
        transition.startTransition(duration)
    }
    /**
     * Animates from one colour to another (colour values, not resources), reporting each frame.
     */
    fun animateColor(startColor: Int, endColor: Int, listener: ValueAnimator.AnimatorUpdateListener) {
        val animator = ValueAnimator.ofArgb(startColor, endColor)
        animator.addUpdateListener(listener)
        animator.start()
    }

    /** Fades the toolbar in or out. */
    fun setToolbarVisible(toolbar: View, visible: Boolean) {
        toolbar.animate().alpha(if (visible) 1f else 0f).start()
    }

    /** Animates the icon tint from one colour value to another. */
    fun tintIcon(context: Context, imageView: ImageView, fromColor: Int, toColor: Int) {
        animateColor(fromColor, toColor) { imageView.setColorFilter(it.animatedValue as Int) }
    }

    /** Animates the text colour from one colour value to another. */
    fun tintText(context: Context, textView: TextView, fromColor: Int, toColor: Int) {
        animateColor(fromColor, toColor) { textView.setTextColor(it.animatedValue as Int) }
    }

    fun rotateView(view: View, fromAngle: Float, toAngle: Float) {
        view.rotation = fromAngle
        view.animate().rotation(toAngle).start()
    }
}
