/*
 * Banner for a sale in a given slot, always named "UNIVERSAL_SALE".
 */
package app.sales

import banner.cache.Banner
import banner.cache.Slot

data class UniversalSaleBanner(override val slot: Slot, override val priority: Int, val sale: Sale) : Banner {
    override val name: String
        get() = "UNIVERSAL_SALE"
}
