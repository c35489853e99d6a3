/*
 * Defines four playback commands; only Restart carries data, a progress value.
 */
package paywall.jackpot.ui

interface PlaybackAction {

    data object Play: PlaybackAction
    data object Pause: PlaybackAction
    data object Resume: PlaybackAction
    data class Restart(val progress: Float): PlaybackAction

}
