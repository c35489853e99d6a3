/*
 * Sealed set of one-shot paywall events, covering errors, purchase results, launches of other
 * paywalls and a refusal dialog.
 */
package app.paywall.review

sealed interface PayWallEvent {
    data class DefaultErrorMessage(val th: Throwable) : PayWallEvent
    data class Result(val purchased: Boolean) : PayWallEvent
    data class LaunchTrialAlert(val jackpotPayWallType: String?) : PayWallEvent
    data class LaunchLorviNia(val payWallType: String) : PayWallEvent
    data class LaunchJackpotPayWall(val payWallType: String) : PayWallEvent
    data class ShowSystemRefusalDialog(val isPrirotec: Boolean) : PayWallEvent
}
