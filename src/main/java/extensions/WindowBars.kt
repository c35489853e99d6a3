package extensions

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * With transparent on, the content draws behind clear status and navigation bars; off, it fits
 * between them again.
 */
fun Window.setTransparentSystemBars(transparent: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, !transparent)
    if (transparent) {
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
}
