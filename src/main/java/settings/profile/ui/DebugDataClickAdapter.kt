/*
 * No-argument callback forwarding each invocation to the view model's onDebugDataRequested.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class DebugDataClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.onDebugDataRequested()
    }
}
