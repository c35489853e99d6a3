/*
 * No-argument callback forwarding each invocation to the view model's onThemeClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class ThemeClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onThemeClicked()
    }
}
