/*
 * Wraps the current banner; title reads its imageUri and target reads its slot.
 */
package promo

import app.promo.model.PromoBanner

data class PromoBannerState(
    val banner: PromoBanner
) {
    val title get() = banner.imageUri
    val target get() = banner.slot
}
