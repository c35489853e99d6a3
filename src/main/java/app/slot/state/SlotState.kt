package app.slot.state

import app.banner3.BannerState

/**
 * Whether a slot currently takes up room on screen: Visible while its banner is defined or shown,
 * Hidden once the banner is closed by the user or the slot is emptied.
 */
sealed class SlotState {

    data object Visible : SlotState()

    data object Hidden : SlotState()

    companion object {
        fun from(bannerState: BannerState): SlotState = when (bannerState) {
            is BannerState.Defined, is BannerState.Shown -> Visible
            is BannerState.ClosedByUser, BannerState.Emptied -> Hidden
        }
    }
}
