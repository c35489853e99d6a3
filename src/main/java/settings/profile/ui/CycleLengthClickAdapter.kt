/*
 * No-argument callback forwarding each invocation to the view model's onCycleLengthClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class CycleLengthClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onCycleLengthClicked()
    }
}
