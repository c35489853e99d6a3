package app.peltaren

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An option shown as a card with an icon and a name.
 */
interface JustWantOption {
    @get:DrawableRes
    val imageRes: Int

    @get:StringRes
    val textRes: Int
}
