package app.ui.utils

import com.gartavio.womancalendar.R

import onboarding7.ThemeType

object ThemeResources {

    /**
     * Only the standard light and dark previews have their own title and image; every other theme
     * shows the one of its kind (dark when listed in ThemeType.darkThemes, else light).
     */
    fun getThemeTitleRes(theme: ThemeType) = when (theme) {
        in ThemeType.darkThemes -> R.string.theme_preview_dark_theme
        else -> R.string.theme_preview_light_theme
    }

    fun getThemeImageRes(theme: ThemeType) = when (theme) {
        in ThemeType.darkThemes -> R.drawable.img_theme_settings_dark
        else -> R.drawable.img_theme_settings_light
    }
}
