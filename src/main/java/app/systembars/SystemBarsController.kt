/*
 * Applies system bar colours and icon appearance to a Window through WindowInsetsControllerCompat.
 * Each colour setter first requests the light or dark icon appearance, then reads it back. If dark
 * icons were asked for but the flag did not stick, the colour passes through
 * transformColorForLightContent before it is written. With a null window, icon and colour changes
 * are skipped.
 */
package app.systembars

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class SystemBarsController(
    private val view: View,
    private val window: Window?,
) : SystemBarsColorizer {

    /**
     * Null when there is no window, which makes setLightStatusBars and setLightNavigationBars do
     * nothing.
     */
    private val windowInsetsController: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Must run before the read-back below, which decides whether the requested colour can be
        // used as is.
        setLightStatusBars(darkIcons)
        val window = this.window ?: return

        var normalizeColor = color

        // Dark icons were requested but could not be applied, so adjust the color instead
        if (darkIcons && windowInsetsController?.isAppearanceLightStatusBars != true) {
            normalizeColor = transformColorForLightContent(color)
        }

        window.statusBarColor = normalizeColor.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setLightNavigationBars(darkIcons)
        // Both calls come before the null-window return; setNavigationBarContrastEnforced checks
        // the window itself.
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)
        val window = this.window ?: return

        var normalizeColor = color

        // Dark icons were requested but could not be applied, so adjust the color instead
        if (darkIcons && windowInsetsController?.isAppearanceLightNavigationBars != true) {
            normalizeColor = transformColorForLightContent(color)
        }

        window.navigationBarColor = normalizeColor.toArgb()
    }

    fun setNavigationBarContrastEnforced(value: Boolean) {
        val window = this.window ?: return
        window.isNavigationBarContrastEnforced = value
    }

    fun setLightNavigationBars(value: Boolean) {
        windowInsetsController?.apply {
            isAppearanceLightNavigationBars = value
        }
    }

    fun setLightStatusBars(value: Boolean) {
        windowInsetsController?.apply {
            isAppearanceLightStatusBars = value
        }
    }
}
