package cyclesettings

/**
 * One-shot side effects CycleSettingsViewModel posts to the screen.
 */
sealed interface CycleSettingsIntent {
    data object ShowTurnOffAlert : CycleSettingsIntent
    data class ShowLengthPicker(val length: Int) : CycleSettingsIntent
}
