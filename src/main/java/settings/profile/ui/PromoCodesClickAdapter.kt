/*
 * No-argument callback forwarding each invocation to the view model's onPromoCodesClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class PromoCodesClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onPromoCodesClicked()
    }
}
