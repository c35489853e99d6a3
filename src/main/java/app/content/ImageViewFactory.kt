/*
 * Creates an image view for an image block. The drawable is loaded from the block's resource id
 * and center-cropped, with view bounds adjusted to the image. It gets 28dp rounded corners when
 * the block asks for them, and the view spans the parent's width with wrap-content height.
 */
package app.content

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView

import com.google.android.material.imageview.ShapeableImageView

import content.model.ContentBlock
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPx

import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

class ImageViewFactory(
    private val context: Context,
) : LayoutFactory<ContentBlock.Image> {

    /**
     * Only ROUNDED changes the shape, giving all four corners a rounded treatment of 28dp
     * converted to pixels; every other value leaves the view's default shape.
     */
    private fun applyCorners(
        imageView: ShapeableImageView,
        corners: ContentBlock.Image.ImageCorners,
    ) {
        when (corners) {
            ContentBlock.Image.ImageCorners.ROUNDED -> {
                val radius = 28f.dpToPx()
                imageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(RoundedCornerTreatment())
                    .setAllCornerSizes(
                        radius
                    )
                    .build()
            }

            else -> Unit
        }
    }

    override fun createView(container: ContentBlock.Image): Pair<View, LayoutParams> {
        val imageView = ShapeableImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(container.drawableRes)
            applyCorners(
                imageView = this,
                corners = container.corners
            )
        }
        return imageView to LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
