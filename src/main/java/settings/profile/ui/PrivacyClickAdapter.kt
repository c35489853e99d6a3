/*
 * No-argument callback forwarding each invocation to the view model's onPrivacyClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class PrivacyClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onPrivacyClicked()
    }
}
