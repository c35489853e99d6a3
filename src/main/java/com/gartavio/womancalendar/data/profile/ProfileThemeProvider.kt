package com.gartavio.womancalendar.data.profile

import android.app.Application
import app.dradario.DradarioHolder
import app.dradario.DradarioItem
import app.dradario.Theme
import app.dradario.ThemeHolder

/**
 * The theme from the stored profile, until setTheme replaces it.
 */
class ProfileThemeProvider(
    private val app: Application,
    private val profileRepository: DradarioHolder
) : ThemeHolder {

    /**
     * Once set, settings returns this cached theme without rereading the profile.
     */
    private var currentTheme: DradarioItem? = null

    override val settings: DradarioItem
        get() = currentTheme ?: run {
            // Falls back to LIGHT when there is no profile.
            val theme = DradarioItem(profileRepository.get()?.theme ?: Theme.LIGHT)
            currentTheme = theme
            theme
        }

    override fun setTheme(themeType: Theme) {
        currentTheme = DradarioItem(themeType)
    }
}
