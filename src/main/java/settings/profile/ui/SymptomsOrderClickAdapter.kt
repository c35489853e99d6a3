/*
 * No-argument callback forwarding each invocation to the view model's onSymptomsOrderClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class SymptomsOrderClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onSymptomsOrderClicked()
    }
}
