/*
 * Shows a loading placeholder whose Lottie animation is recoloured to the current theme once, when
 * the holder is created. Two color filters are built from theme attributes and attached through
 * value callbacks: one for the layers under "Bg" and one for those under "Glare".
 */
package app.dradelix

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import app.story.holder.StoryItemViewHolder
import app.ui.utils.ThemeAttrs.getColorAttr
import com.gartavio.womancalendar.R

class LoadingViewHolder(itemView: View) : StoryItemViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): LoadingViewHolder {
            val view = View.inflate(parent.context, R.layout.view_story_preview_loading, null)
            return LoadingViewHolder(view)
        }
    }

    init {
        val stateView: LottieAnimationView = itemView.findViewById(R.id.ivCover)
        applyColorFilters(stateView)
    }

    private fun applyColorFilters(animationView: LottieAnimationView) {
        // SRC_ATOP paints the theme color only where the layer already has pixels, so shapes and
        // transparency stay as drawn.
        val loadingBackgroundColorFilter = PorterDuffColorFilter(
            getColorAttr(itemView.context, R.attr.generalSegmentBackgroundColor),
            PorterDuff.Mode.SRC_ATOP
        )

        val loadingGlareColorFilter = PorterDuffColorFilter(
            getColorAttr(itemView.context, R.attr.loadingGlareColor),
            PorterDuff.Mode.SRC_ATOP
        )

        // apply filters to Lottie drawable
        animationView.addValueCallback(
            KeyPath("Bg", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            // Each callback returns the filter built above, so no new filter is made per frame;
            // "**" matches everything nested under the named layer.
            return@addValueCallback loadingBackgroundColorFilter
        }

        animationView.addValueCallback(
            KeyPath("Glare", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            return@addValueCallback loadingGlareColorFilter
        }
    }
}
