/*
 * Extension helpers that switch system bar icons between light and dark styles for a fragment, an
 * activity or a window. Passing true selects the appearance meant for light backgrounds.
 */
package app.ui

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import qh.setLightStatusBar

fun Fragment.setStatusBarLight(isLight: Boolean) {
    // Does nothing while the fragment has no activity or no view yet.
    activity?.let { act ->
        this.view?.let { view ->
            val controller = WindowCompat.getInsetsController(act.window, view)
            controller.isAppearanceLightStatusBars = isLight
        }
    }
}

fun Activity.setStatusBarLight(isLight: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = isLight
    // Unlike the fragment version, the activity version also styles the navigation bar.
    controller.isAppearanceLightNavigationBars = isLight
}

fun Window.setStatusBarLight(isLight: Boolean) = setLightStatusBar(isLight)
