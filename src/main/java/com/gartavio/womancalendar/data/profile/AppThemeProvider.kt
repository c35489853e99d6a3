/*
 * Supplies the app theme from the profile. When the profile asks to follow the system, each call
 * reads light or dark from the Application's current configuration. Otherwise the theme comes from
 * the profile's stored type, or LIGHT if there is none. Every result is cached in currentTheme,
 * and setTheme overwrites that cache.
 */
package com.gartavio.womancalendar.data.profile

import android.app.Application
import android.content.res.Configuration
import onboarding7.AppTheme
import onboarding7.ProfileRepository
import onboarding7.ThemeProvider
import onboarding7.ThemeType

class AppThemeProvider(
    private val app: Application,
    private val profileRepository: ProfileRepository
) : ThemeProvider {

    private var currentTheme: AppTheme? = null

    override fun getTheme(): AppTheme {
        val profile = profileRepository.get()

        return if (profile?.isAdjustThemeToSystem == true) {
            resolveSystemTheme()
        } else {
            getDefaultTheme()
        }
    }

    override fun setTheme(themeType: ThemeType) {
        currentTheme = AppTheme(themeType)
    }

    private fun resolveSystemTheme(): AppTheme {
        val systemConfiguration = app.resources.configuration
        val themeType = if (isDarkMode(systemConfiguration)) ThemeType.DARK else ThemeType.LIGHT
        val theme = AppTheme(themeType)
        currentTheme = theme
        return theme
    }

    private fun getDefaultTheme(): AppTheme {
        // A cached theme always wins over the profile's themeType, including one left by setTheme
        // or by an earlier system-following call; the profile is read only while the cache is
        // empty.
        return currentTheme ?: run {
            val profile = profileRepository.get()
            val themeType = profile?.themeType ?: ThemeType.LIGHT
            val theme = AppTheme(themeType)
            currentTheme = theme
            return theme
        }
    }

    private fun isDarkMode(config: Configuration): Boolean {
        return config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
