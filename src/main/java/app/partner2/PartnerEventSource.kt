package app.partner2

/**
 * Emits only Subscribed, ShareChanged or Failed.
 */
internal interface PartnerEventSource {
    fun observe(): kotlinx.coroutines.flow.Flow<PartnerEvent>
}
