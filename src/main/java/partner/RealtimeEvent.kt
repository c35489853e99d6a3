/*
 * Outcomes of parsing one realtime frame: a join result, a share change with matched subscription
 * ids, a closed channel, or an unrecognized frame.
 */
package partner

internal sealed interface RealtimeEvent {
    data class JoinAccepted(val subscriptionIds: List<Long>) : RealtimeEvent
    data class JoinRejected(val reason: String?) : RealtimeEvent
    data class ShareChange(val subscriptionIds: List<Long>) : RealtimeEvent
    data object ChannelClosed : RealtimeEvent
    data object Unknown : RealtimeEvent
}
