/*
 * No-argument callback forwarding each invocation to the view model's onRateAppClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class RateAppClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onRateAppClicked()
    }
}
