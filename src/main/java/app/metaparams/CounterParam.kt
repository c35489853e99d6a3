/*
 * Declares a SettingsBase subclass with no stored values of its own, reporting version 7.
 */
package app.metaparams

import app.meta.SettingsBase

class CounterParam : SettingsBase() {
    override fun getVersion(): Int {
        return 7
    }
}
