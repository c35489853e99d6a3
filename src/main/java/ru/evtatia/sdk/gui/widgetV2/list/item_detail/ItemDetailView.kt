package ru.evtatia.sdk.gui.widgetV2.list.item_detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.evtatia.sdk.auth.R
import theme.AppTheme

/**
 * A list row: a round image on the left, in the container R.id.left_image_container (its one child
 * is the image, whose background a holder may set as the round mask), and the row's title.
 */
open class ItemDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val leftImage = ImageView(context)

    private val titleView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val spacing = (AppTheme.dimens.contentSpacing.value * density).toInt()
        val imageSize = (AppTheme.dimens.imageSize.value * density).toInt()
        setPadding(spacing, spacing, spacing, spacing)
        val leftImageContainer = FrameLayout(context).apply { id = R.id.left_image_container }
        leftImageContainer.addView(leftImage, FrameLayout.LayoutParams(imageSize, imageSize))
        addView(leftImageContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(
            titleView,
            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = spacing },
        )
    }

    fun setLeftImage(drawable: Drawable?) {
        leftImage.setImageDrawable(drawable)
    }
}
