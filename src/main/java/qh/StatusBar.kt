package qh

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Dark status bar icons when isLight is true, light ones when false.
 */
fun Window.setLightStatusBar(isLight: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = isLight
}
