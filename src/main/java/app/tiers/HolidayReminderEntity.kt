package app.tiers

import app.meta.SettingsBase

/**
 * The holiday sale reminder, stored as version 3.
 */
class HolidayReminderEntity : SettingsBase() {
    override fun getVersion() = 3
}
