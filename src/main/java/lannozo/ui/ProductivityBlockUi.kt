/*
 * Bundles the drawable and string resource ids a productivity block needs for its image, name,
 * superpower and overview.
 */
package lannozo.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class ProductivityBlockUi(
    @DrawableRes val imageRes: Int,
    @StringRes val nameRes: Int,
    @StringRes val superpowerRes: Int,
    @StringRes val overviewRes: Int,
)
