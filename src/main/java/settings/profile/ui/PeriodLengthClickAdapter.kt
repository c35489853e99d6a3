/*
 * No-argument callback forwarding each invocation to the view model's onPeriodLengthClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class PeriodLengthClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onPeriodLengthClicked()
    }
}
