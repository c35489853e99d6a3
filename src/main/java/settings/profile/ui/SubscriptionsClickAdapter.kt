/*
 * No-argument callback forwarding each invocation to the view model's onSubscriptionsClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class SubscriptionsClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onSubscriptionsClicked()
    }
}
