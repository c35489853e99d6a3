/*
 * Declares a SettingsBase subclass without properties of its own, whose getVersion returns 24.
 */
package app.metaparams

import app.meta.SettingsBase

class FlagParam : SettingsBase() {
    override fun getVersion(): Int {
        return 24
    }
}
