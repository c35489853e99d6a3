package offer

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How a sale paywall looks for one offer type.
 */
data class OfferInfo(
    val texts: OfferTexts,
    @ColorRes val closeIconColor: Int,
    @DrawableRes val backgroundRes: Int,
    val buttonColors: OfferButtonColors,
    @DrawableRes val decoration: Int?,
    val hasTransparentStatusBar: Boolean,
    val image: OfferImage
)

data class OfferTexts(
    @ColorRes val textColor: Int,
    @ColorRes val holidayTextColor: Int,
    @StringRes val holidayText: Int
)

/**
 * lineColor strikes out the full price.
 */
data class OfferButtonColors(
    @ColorRes val buttonColor: Int,
    @ColorRes val lineColor: Int
)

/**
 * width and height are layout sizes (or MATCH_PARENT / WRAP_CONTENT); topMargin is in dp.
 */
data class OfferImage(
    @DrawableRes val imageRes: Int,
    val adjustViewBounds: Boolean,
    val scaleType: ImageView.ScaleType,
    val height: Int,
    val width: Int,
    val topMargin: Int,
    val alignment: ImageAlignment,
    val applyTopInset: Boolean
)

enum class ImageAlignment {
    START, END, CENTER_HORIZONTAL
}
