/*
 * No-argument callback forwarding each invocation to the view model's onGoalClicked.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class GoalClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onGoalClicked()
    }
}
