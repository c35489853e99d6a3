/*
 * No-argument callback forwarding each invocation to the view model's onFeedbackClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class FeedbackClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onFeedbackClicked()
    }
}
