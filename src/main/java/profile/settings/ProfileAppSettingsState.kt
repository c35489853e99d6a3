/*
 * Holds an immutable snapshot of profile and app settings for display: notifications and metric
 * units default to on, every other flag defaults to off, and no goal, cycle length, period length
 * or theme is set at first.
 */
package profile.settings

import app.config.AppInfo as ProfileApp
import onboarding7.ThemeType

/**
 * The nullable Int fields and themeType stay null until a value is known, and new states are made
 * with the data-class copy().
 */
data class ProfileAppSettingsState(
    val isNotificationsEnabled: Boolean = true,
    val goal: Int? = null,
    val cycleLength: Int? = null,
    val periodLength: Int? = null,
    val apps: List<ProfileApp> = emptyList(),
    val hasFaceUnlock: Boolean = false,
    val themeType: ThemeType? = null,
    val isAdjustThemeToSystem: Boolean = false,
    val isDebugDataVisible: Boolean = false,
    val isProgressDialogVisible: Boolean = false,
    val isMetricSystem: Boolean = true,
    val isSubscriptionsVisible: Boolean = false,
)
