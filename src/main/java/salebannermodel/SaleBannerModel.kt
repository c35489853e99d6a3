package salebannermodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * How the holiday sale banner looks for one sale; saleImageRes null shows no sale image.
 */
data class SaleBannerModel(
    @StringRes val titleRes: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val discountColor: Int,
    @ColorRes val lifetimeColor: Int,
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val saleImageRes: Int?
)
