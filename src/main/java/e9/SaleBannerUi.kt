package e9

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How the sale banner looks for one sale; a negative imageRes shows no image.
 */
data class SaleBannerUi(
    @StringRes val titleRes: Int,
    @ColorRes val discountColorRes: Int,
    @ColorRes val lifetimeColorRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @DrawableRes val imageRes: Int
)
