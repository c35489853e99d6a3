package app.content

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView

import com.google.android.material.imageview.ShapeableImageView

import app.content.model.BulletContainer
import app.ui.bullet.LayoutFactory
import app.ui.utils.dpToPx

import vd.j_2
import vd.k_2

class ImageViewFactory(
    private val context: Context,
) : LayoutFactory<BulletContainer.ImageContainer> {

    /**
     * ROUNDED gets a 28 dp corner radius through the shape appearance model; other styles keep the
     * default shape.
     */
    private fun applyCorners(
        imageView: ShapeableImageView,
        corners: BulletContainer.ImageContainer.CornerStyle,
    ) {
        when (corners) {
            BulletContainer.ImageContainer.CornerStyle.ROUNDED -> {
                val radius = 28f.dpToPx()
                imageView.shapeAppearanceModel = k_2.b_2()
                    .q(j_2())
                    .o(
                        radius
                    )
                    .m()
            }

            else -> Unit
        }
    }

    /**
     * adjustViewBounds with wrap-content height lets the height follow the image's aspect ratio
     * across the full width; CENTER_CROP fills any remainder.
     */
    override fun createView(container: BulletContainer.ImageContainer): Pair<View, LayoutParams> {
        val imageView = ShapeableImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(container.imageRes)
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
