/*
 * Enumerates three partner event kinds as singleton objects: subscribed, share changed, and
 * failed.
 */
package app.partner2

sealed interface PartnerEvent {
    data object Subscribed : PartnerEvent
    data object ShareChanged : PartnerEvent
    data object Failed : PartnerEvent
}
