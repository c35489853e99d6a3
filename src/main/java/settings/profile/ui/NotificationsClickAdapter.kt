/*
 * No-argument callback forwarding each invocation to the view model's onNotificationsClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class NotificationsClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onNotificationsClicked()
    }
}
