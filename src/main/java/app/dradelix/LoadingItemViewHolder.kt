/*
 * Placeholder story-preview card that shows a Lottie loading animation recoloured from the current
 * theme. Construction finds the animation view and registers colour-filter callbacks for the "Bg"
 * and "Glare" layer trees, so theme attributes replace the colours built into the animation.
 */
package app.dradelix

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.gartavio.womancalendar.R
import app.ui.helpers.getColorAttr
import story.view.BaseItemViewHolder

class LoadingItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

    init {
        val cover = itemView.findViewById<LottieAnimationView>(R.id.ivCover)
        applyColorFilters(cover)
    }

    private fun applyColorFilters(cover: LottieAnimationView) {
        // SRC_ATOP paints the theme colour only where the layer already has pixels, which keeps
        // the layer's shape and alpha.
        val segmentColorFilter = PorterDuffColorFilter(
            itemView.context.getColorAttr(R.attr.generalSegmentBackgroundColor),
            PorterDuff.Mode.SRC_ATOP
        )
        val glareColorFilter = PorterDuffColorFilter(
            itemView.context.getColorAttr(R.attr.loadingGlareColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // The "**" in the KeyPath matches the named layer and every layer beneath it; the lambda
        // returns the prebuilt filter each time instead of creating a new one.
        cover.addValueCallback(
            KeyPath("Bg", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            segmentColorFilter
        }
        cover.addValueCallback(
            KeyPath("Glare", "**"),
            LottieProperty.COLOR_FILTER
        ) {
            glareColorFilter
        }
    }

    companion object {
        fun create(parent: ViewGroup): LoadingItemViewHolder {
            // With a null root the layout's own root layout_* attributes are not applied; the
            // RecyclerView supplies layout params when it adds the view.
            val view = View.inflate(parent.context, R.layout.view_story_preview_loading, null)
            return LoadingItemViewHolder(view)
        }
    }
}
