/*
 * Sets the light status bar appearance, meaning dark icons; requireView throws unless the
 * fragment's view has been created.
 */
package app.ui.helpers

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

fun Fragment.setLightStatusBars(isLight: Boolean) {
    WindowCompat.getInsetsController(requireActivity().window, requireView())
        .apply {
            isAppearanceLightStatusBars = isLight
        }
}
