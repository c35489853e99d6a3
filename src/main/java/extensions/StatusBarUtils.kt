package extensions

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat

object StatusBarUtils {
    fun setLightStatusBar(window: Window, isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window?.statusBarColor = color
    }
}
