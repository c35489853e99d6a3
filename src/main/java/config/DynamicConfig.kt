package config

/**
 * The generic paywall's remote switches: whether the trial is offered and whether the progress
 * animation plays when the trial switch turns on. A missing part counts as disabled.
 */
data class DynamicConfig(
    val trialConfig: TrialConfig?,
    val progressConfig: ProgressConfig?
) {
    data class TrialConfig(val enabled: Boolean)

    data class ProgressConfig(val enabled: Boolean)
}
