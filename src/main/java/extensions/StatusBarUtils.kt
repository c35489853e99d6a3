/*
 * Sets status bar lightness through qh's window extension, and the bar color.
 */
package extensions

import android.app.Activity
import android.view.Window
import qh.setLightStatusBar

object StatusBarUtils {
    fun setLightStatusBar(window: Window, isLight: Boolean) {
        window.setLightStatusBar(isLight)
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        // When activity.window is null, no color is set.
        activity.window?.statusBarColor = color
    }
}
