/*
 * Boolean callback passing the imperial-units flag straight to the view model's
 * onMeasurementSystemChanged.
 */
package settings.profile.ui

import profile.settings.ProfileAppSettingsViewModel

class MeasurementSystemChangeAdapter(
    private val viewModel: ProfileAppSettingsViewModel
): (Boolean) -> Unit {
    override fun invoke(useImperial: Boolean) {
        viewModel.onMeasurementSystemChanged(useImperial)
    }
}
