package slotui

import banner.cache.Banner

/**
 * What a slot host shows: nothing, or one banner ready to render.
 */
sealed class JalveRenState {

    data object Empty : JalveRenState()

    data class Ready(val banner: Banner) : JalveRenState()
}

/**
 * Screen state of JalveRenViewModel; Empty until the first banner is loaded.
 */
data class JalveRenUiState(val state: JalveRenState = JalveRenState.Empty)
