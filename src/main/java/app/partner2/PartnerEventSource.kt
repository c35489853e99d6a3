/*
 * Declares a source whose events function returns a coroutine Flow of partner events.
 */
package app.partner2

interface PartnerEventSource {
    fun events(): kotlinx.coroutines.flow.Flow<PartnerEvent>
}
