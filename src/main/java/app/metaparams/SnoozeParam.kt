package app.metaparams

import app.meta.SettingsBase

class SnoozeParam : SettingsBase() {
    /**
     * This settings class always reports version 4.
     */
    override fun getVersion(): Int {
        return 4
    }
}
