package slotstate

import app.banner3.BannerState
import slotevents.SlotStateChange

/**
 * The state of a banner slot as its screen sees it: Visible while the slot takes room on screen
 * (its banner defined or shown), Hidden once the banner is closed by the user or the slot is
 * emptied, Completed once the slot has finished showing its banner.
 */
sealed class SlotState : SlotStateChange {

    data object Visible : SlotState()

    data object Hidden : SlotState()

    data object Completed : SlotState()

    companion object {
        fun from(bannerState: BannerState): SlotState = when (bannerState) {
            is BannerState.Defined, is BannerState.Shown -> Visible
            is BannerState.ClosedByUser, BannerState.Emptied -> Hidden
        }
    }
}
