/*
 * Callback taking an AppInfo, aliased AppEntity, and passing it unchanged to the view model's
 * onAppClicked.
 */
package settings.profile.ui

import app.config.AppInfo as AppEntity
import profile.settings.ProfileAppSettingsViewModel

class AppClickAdapter(
    private val viewModel: ProfileAppSettingsViewModel
) : (AppEntity) -> Unit {
    override fun invoke(p1: AppEntity) {
        viewModel.onAppClicked(p1)
    }
}
