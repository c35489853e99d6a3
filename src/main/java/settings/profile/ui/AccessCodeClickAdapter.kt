/*
 * No-argument callback that forwards each call to the view model's onAccessCodeClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class AccessCodeClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onAccessCodeClicked()
    }
}
