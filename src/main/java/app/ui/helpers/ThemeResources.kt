/*
 * Maps each Theme to its preview name string and its settings image. Both when expressions are
 * exhaustive, so adding a Theme value requires updating both mappings before the code compiles.
 */
package app.ui.helpers

import app.dradario.Theme
import com.gartavio.womancalendar.R

object ThemeResources {

    fun getThemeNameRes(theme: Theme): Int = when (theme) {
        Theme.LIGHT -> R.string.theme_preview_light_theme
        Theme.DARK -> R.string.theme_preview_dark_theme
    }

    fun getThemeImageRes(theme: Theme): Int = when (theme) {
        Theme.LIGHT -> R.drawable.img_theme_settings_light
        Theme.DARK -> R.drawable.img_theme_settings_dark
    }
}
