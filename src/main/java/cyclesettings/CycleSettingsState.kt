/*
 * Holds the state of one cycle length setting: automatic by default, with no length and the alert
 * hidden.
 */
package cyclesettings

import settings.cycle.CycleLengthSetting

data class CycleSettingsState (
    val type: CycleLengthSetting,
    val isAuto: Boolean = true,
    val length: Int? = null,
    val isTurnOffAlertVisible: Boolean = false
)
