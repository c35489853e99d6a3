/*
 * Sets whether the status bar uses dark icons for a light background, through WindowCompat's
 * insets controller for an activity or a fragment.
 */
package app.util

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

fun Activity.setActivityStatusBarsLight(isLight: Boolean) {
    WindowCompat
        .getInsetsController(window, window.decorView)
        .isAppearanceLightStatusBars = isLight
}

fun Fragment.setFragmentStatusBarsLight(isLight: Boolean) {
    // Does nothing when the fragment has no activity or its view is null.
    activity?.let { activity ->
        WindowCompat
            .getInsetsController(activity.window, view ?: return)
            .isAppearanceLightStatusBars = isLight
    }
}
