/*
 * Builds a full-width image view from the drawable resource in a block. It applies center-crop
 * scaling and optionally rounds the corners. Corner shaping happens in a separate step after the
 * image is set, through the view's shape appearance model.
 */
package ui.factory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.helpers.dpToPx
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import content.factory.ViewFactory
import content.model.ContentBlock

class ImageContainerFactory(
    private val context: Context
) : ViewFactory<ContentBlock.Image> {
    override fun createView(
        container: ContentBlock.Image
    ): Pair<View, ViewGroup.LayoutParams> {
        val imageView = ShapeableImageView(context)
        // With adjustViewBounds and WRAP_CONTENT height, the view takes the drawable's aspect
        // ratio at full parent width.
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(container.drawableRes)
        applyCorners(imageView, container.corners)
        return Pair(
            imageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Only ROUNDED changes the shape, giving all four corners a 28dp radius; every other value
     * leaves the default shape.
     */
    private fun applyCorners(
        imageView: ShapeableImageView,
        corners: ContentBlock.Image.ImageCorners
    ) {
        when (corners) {
            ContentBlock.Image.ImageCorners.ROUNDED -> {
                // The conversion yields a float pixel size, the unit that setAllCornerSizes
                // expects.
                val cornerSize = 28f.dpToPx()
                val shapeAppearance = ShapeAppearanceModel.Builder()
                    .setAllCorners(RoundedCornerTreatment())
                    .setAllCornerSizes(cornerSize)
                    .build()
                imageView.shapeAppearanceModel = shapeAppearance
            }
            else -> {
                // Other corner types keep the view's default shape.
            }
        }
    }
}
