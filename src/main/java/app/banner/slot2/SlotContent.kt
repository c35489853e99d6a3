package app.banner.slot2

import banner.cache.Banner as SchemeBanner

/**
 * What a slot shows: nothing, or one banner.
 */
sealed class SlotContent {

    data object Empty : SlotContent()

    data class Banner(val banner: SchemeBanner) : SlotContent()
}
