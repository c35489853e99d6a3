/*
 * One-shot events posted for the partner-connected screen's UI to act on; an error carries only a
 * string resource id.
 */
package partner.connected.mvi

import androidx.annotation.StringRes

sealed class PartnerConnectedSideEffect {
    data object NavigateBack : PartnerConnectedSideEffect()
    data object ShowStopSharingConfirmation : PartnerConnectedSideEffect()
    data object CloseScreen : PartnerConnectedSideEffect()
    data class ShowError(@StringRes val messageRes: Int) : PartnerConnectedSideEffect()
}
