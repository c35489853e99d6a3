/*
 * DisposableEffect result that, on disposal, clears the stored fragment results under the
 * theme-edit and goal-edit dialog keys.
 */
package settings.profile.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager

class DialogResultClearer(
    private val fragmentManager: FragmentManager
): DisposableEffectResult {
    override fun dispose() {
        fragmentManager.clearFragmentResult("theme_edit_dialog_result_key")
        fragmentManager.clearFragmentResult("goal_edit_dialog_request_key")
    }
}
