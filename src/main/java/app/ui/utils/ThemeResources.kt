package app.ui.utils

import com.gartavio.womancalendar.R

import onboarding7.ThemeType

object ThemeResources {

    /**
     * The when over ThemeType is exhaustive, so a new theme type will not compile until it is
     * mapped here.
     */
    fun getThemeTitleRes(theme: ThemeType) = when (theme) {
        ThemeType.LIGHT -> R.string.theme_preview_light_theme
        ThemeType.DARK -> R.string.theme_preview_dark_theme
    }

    fun getThemeImageRes(theme: ThemeType) = when (theme) {
        ThemeType.LIGHT -> R.drawable.img_theme_settings_light
        ThemeType.DARK -> R.drawable.img_theme_settings_dark
    }
}
