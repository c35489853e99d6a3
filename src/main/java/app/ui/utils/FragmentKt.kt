/*
 * Sets whether the hosting activity window's status bars use the light appearance, which draws
 * dark icons.
 */
package app.ui.utils

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

fun Fragment.setLightStatusBars(isLight: Boolean) {
    // requireActivity and requireView throw unless the fragment is attached and has a created
    // view.
    val controller = WindowCompat.getInsetsController(requireActivity().window, requireView())
    controller.isAppearanceLightStatusBars = isLight
}
