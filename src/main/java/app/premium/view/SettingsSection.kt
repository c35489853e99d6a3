/*
 * Names the two settings sections; in ordinal order they are PROFILE, then DAY_INFO.
 */
package app.premium.view

enum class SettingsSection {
    PROFILE, DAY_INFO
}
