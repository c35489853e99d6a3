/*
 * Checks that a theme stored in the old form, an int ordinal in the app preferences, reads back
 * through the profile repository as plain dark or light. A profile id is stored first. Each
 * ordinal is then written with commit, and the repository's current profile is read straight after
 * to see its effect.
 */
package com.gartavio.womancalendar.data.profile

import android.content.Context
import app.common.StoryId
import app.di2.AppComponent
import app.dradario.Theme
import com.gartavio.womancalendar.WomanCalendarApp
import onboarding7.ThemeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoredThemeUpgradeTest {

    @Test
    fun aThemeStoredByAnEarlierVersionKeepsItsDarkOrLightSide() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // An earlier version stored the chosen theme's ordinal among all color themes.
        val preferences = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so the value is in place before the repository reads it.
        preferences.edit().putString("profile_uuid", StoryId.newId().toString()).commit()

        // A dark color theme must come back as Theme.DARK.
        preferences.edit().putInt("profile_theme_type", ThemeType.TROPICS_DARK.ordinal).commit()
        assertEquals(Theme.DARK, profiles.current.theme)

        preferences.edit().putInt("profile_theme_type", ThemeType.BERRY_LIGHT.ordinal).commit()
        assertEquals(Theme.LIGHT, profiles.current.theme)
    }
}
