/*
 * Closed set of playback commands, where only Restart carries data: a progress value.
 */
package paywall.jackpot.ui

sealed interface PlaybackCommand {
    data object Resume : PlaybackCommand
    data object Play : PlaybackCommand
    data object Pause : PlaybackCommand
    data class Restart(val progress: Float) : PlaybackCommand
}
