package app.metaparams

import app.meta.SettingsBase

class TimerParam : SettingsBase() {
    /**
     * Constant version reported to SettingsBase for this settings class.
     */
    override fun getVersion(): Int {
        return 18
    }
}
