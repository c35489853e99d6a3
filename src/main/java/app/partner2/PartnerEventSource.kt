package app.partner2

/**
 * Emits only Subscribed, ShareChanged or Failed.
 */
internal interface PartnerEventSource {
    fun observe(): dn0.g_2<PartnerEvent>
}
