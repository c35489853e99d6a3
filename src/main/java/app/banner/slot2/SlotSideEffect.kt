package app.banner.slot2

import app.banner3.BannerState

/**
 * One-off effects of a slot host, reported to whoever hosts the slot.
 */
sealed class SlotSideEffect {

    data class BannerStateChanged(val state: BannerState) : SlotSideEffect()
}
