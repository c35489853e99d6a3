/*
 * Payload-free events: one shows the paywall, the other reports its result.
 */
package app.torvirio

sealed interface PaywallEvent {
    data object ShowPaywall : PaywallEvent
    data object Result : PaywallEvent
}
