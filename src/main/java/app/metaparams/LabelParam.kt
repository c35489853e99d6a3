/*
 * Declares a SettingsBase subclass with no properties of its own, reporting version 22.
 */
package app.metaparams

import app.meta.SettingsBase

class LabelParam : SettingsBase() {
    override fun getVersion(): Int {
        return 22
    }
}
