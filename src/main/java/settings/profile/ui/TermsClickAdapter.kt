/*
 * No-argument callback forwarding each invocation to the view model's onTermsClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class TermsClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onTermsClicked()
    }
}
