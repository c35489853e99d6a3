package animation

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
}
