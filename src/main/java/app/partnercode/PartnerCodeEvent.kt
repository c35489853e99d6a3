package app.partnercode

import androidx.annotation.StringRes

/**
 * What the partner code screen does next: leave for the connected or the intro screen, share or
 * copy the code, ask before cancelling the invite, show an error message, or close.
 */
sealed interface PartnerCodeEvent {
    data object Close : PartnerCodeEvent
    data object Connected : PartnerCodeEvent
    data object Disconnected : PartnerCodeEvent
    data object ShowCancelConfirm : PartnerCodeEvent
    data class ShareCode(val code: String) : PartnerCodeEvent
    data class CopyCode(val code: String) : PartnerCodeEvent
    data class ShowError(@StringRes val message: Int) : PartnerCodeEvent
}
