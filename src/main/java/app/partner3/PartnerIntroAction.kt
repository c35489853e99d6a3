package app.partner3

import androidx.annotation.StringRes

/**
 * What the partner intro screen does next: close, open the invite code, open the connected
 * screen, or show an error message.
 */
sealed interface PartnerIntroAction {
    data object Close : PartnerIntroAction
    data object Connected : PartnerIntroAction
    data object ShowInvite : PartnerIntroAction
    data class ShowError(@StringRes val messageRes: Int) : PartnerIntroAction
}
