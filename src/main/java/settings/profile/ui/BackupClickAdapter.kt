/*
 * No-argument callback forwarding each invocation to the view model's onBackupClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class BackupClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onBackupClicked()
    }
}
