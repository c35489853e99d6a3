/*
 * No-argument callback forwarding each invocation to the view model's
 * onGooglePlaySubscriptionsClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class GooglePlaySubscriptionsClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onGooglePlaySubscriptionsClicked()
    }
}
