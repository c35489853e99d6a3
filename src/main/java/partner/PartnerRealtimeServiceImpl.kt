/*
 * Turns a repeatedly reconnected Realtime WebSocket connection into a cold flow of partner events.
 * While its collector is active, the events loop fetches a partner session and hands it to
 * runSession. runSession opens a socket, sends the join once the socket opens, then runs keepAlive
 * until a listener callback reports a close, a rejection or a server channel close. Within one
 * connection, the listener callbacks share the subscription ids and the subscribed flag. One
 * request counter supplies message refs across all connections.
 */
package partner

import android.util.Log
import app.analytics.event.LogEvent
import app.partner2.PartnerEvent
import app.partner2.PartnerEventSource
import app.partner2.PartnerSession
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.domain.partner.exception.PartnerException
import domain.partner.interactor.EnsurePartnerSessionUseCase
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Supabase Realtime client for partner share events. Each session joins a
 * channel, sends a heartbeat every 25s and pushes refreshed access tokens.
 * On connect failure or connection loss the loop reconnects with bounded
 * exponential backoff ([backoffDelay]).
 */
internal class PartnerRealtimeServiceImpl(
    private val socketFactory: RealtimeSocketFactory,
    private val frameCodec: PartnerRealtimeProtocol,
    private val ensurePartnerSessionUseCase: EnsurePartnerSessionUseCase,
    private val supabaseUrl: String,
    private val publishableKey: String,
    private val trackEventUseCase: TrackEventUseCase
) : PartnerEventSource {

    /**
     * Shared by every connection, so refs stay distinct for the service's lifetime;
     * incrementAndGet makes the first ref "1".
     */
    private val requestCounter = AtomicInteger()

    /**
     * The buffer after channelFlow makes its channel unbounded, so trySend from the listener
     * callbacks does not fail for lack of space.
     */
    override fun events(): Flow<PartnerEvent> = channelFlow {
        var consecutiveFailures = 0
        while (isActive) {
            // A missing session counts as a failed attempt, so the loop still backs off instead of
            // retrying at once.
            val session = ensurePartnerSessionUseCase(Unit).getOrNull()
            val subscribed = if (session == null) {
                send(PartnerEvent.Failed)
                false
            } else {
                runSession(session)
            }
            // Skips the reconnect delay once the collector has cancelled.
            if (!isActive) break
            // Trace: three attempts that never join give counts 1, 2, 3 and waits of 1s, 2s, 4s;
            // an attempt that joined resets the count to 0, so the next wait is 1s.
            consecutiveFailures = if (subscribed) 0 else consecutiveFailures + 1
            val delayMs = backoffDelay(consecutiveFailures)
            Log.d(TAG, "reconnect in $delayMs ms")
            delay(delayMs.milliseconds)
        }
    }.buffer(Channel.UNLIMITED)

    /**
     * Opens one connection and services it until the channel closes.
     * Returns whether the channel was ever subscribed (drives reconnect
     * backoff reset). Suspends until the connection is gone — see [events]
     * for the reconnect policy around it.
     */
    private suspend fun ProducerScope<PartnerEvent>.runSession(session: PartnerSession): Boolean {
        // opened gates the join frame until onOpen; closed may be completed by several callbacks,
        // and later completions have no effect.
        val opened = CompletableDeferred<Unit>()
        val closed = CompletableDeferred<Unit>()
        // Set only on JoinAccepted and read when filtering share changes.
        var subscriptionIds = emptyList<Long>()
        var subscribed = false
        val listener = object : RealtimeListener {
            override fun onOpen() {
                opened.complete(Unit)
            }

            override fun onMessage(text: String) {
                when (val event = frameCodec.parseMessage(text)) {
                    is RealtimeEvent.JoinAccepted -> {
                        subscriptionIds = event.subscriptionIds
                        subscribed = true
                        Log.d(TAG, "subscribed: ${event.subscriptionIds}")
                        trySend(PartnerEvent.Subscribed)
                    }
                    is RealtimeEvent.JoinRejected -> {
                        Log.d(TAG, "subscription rejected: ${event.reason}")
                        trackEventUseCase.trackWithDefault(
                            LogEvent(
                                TAG,
                                PartnerException.Generic("realtime join rejected: ${event.reason}")
                            ),
                            null
                        )
                        closed.complete(Unit)
                    }
                    is RealtimeEvent.ShareChange -> {
                        Log.d(TAG, "share change: ${event.subscriptionIds}")
                        // A change is dropped only when ids are known and none of the event's ids
                        // match; before a join every change is forwarded. Example: with ids [7],
                        // an event with [8] is dropped and one with [7, 8] passes.
                        val unmanaged = subscriptionIds.isNotEmpty() &&
                            event.subscriptionIds.none { it in subscriptionIds }
                        if (!unmanaged) trySend(PartnerEvent.ShareChanged)
                    }
                    RealtimeEvent.ChannelClosed -> {
                        Log.d(TAG, "channel closed by server")
                        closed.complete(Unit)
                    }
                    RealtimeEvent.Unknown -> Unit
                }
            }

            override fun onClose() {
                Log.d(TAG, "connection closed")
                closed.complete(Unit)
            }
        }
        val socket = socketFactory.connect(buildSocketUrl(), listener)
        // Runs as a child of the producer scope, so the join and heartbeats can be cancelled when
        // the connection ends.
        val session2 = launch {
            opened.await()
            socket.send(
                frameCodec.buildJoinMessage(
                    ref = nextRef(),
                    supabaseUserId = session.supabaseUserId,
                    accessToken = session.accessToken
                )
            )
            keepAlive(socket, session)
        }
        // The finally block cancels keep-alive and closes the socket even if the collector cancels
        // while waiting here.
        try {
            closed.await()
        } finally {
            session2.cancel()
            socket.close()
        }
        // Reported on every path where the join never succeeded.
        if (!subscribed) trySend(PartnerEvent.Failed)
        return subscribed
    }

    private suspend fun keepAlive(socket: RealtimeSocket, session: PartnerSession) {
        // Holds the last token sent, so a token frame goes out only when the session returns a
        // different one.
        var token = session.accessToken
        // Never returns normally; it ends only when runSession cancels its coroutine.
        while (true) {
            delay(HEARTBEAT_INTERVAL_MS.milliseconds)
            Log.d(TAG, "heartbeat")
            socket.send(frameCodec.buildHeartbeatMessage(nextRef()))
            // Push the refreshed access token when it has changed.
            val current = ensurePartnerSessionUseCase(Unit).getOrNull()
            if (current != null && current.accessToken != token) {
                token = current.accessToken
                socket.send(frameCodec.buildAccessTokenMessage(nextRef(), token))
            }
        }
    }

    private fun nextRef(): String = requestCounter.incrementAndGet().toString()

    private fun buildSocketUrl(): String {
        // Strips either scheme prefix and any trailing slash, leaving the host and any path.
        val host = supabaseUrl.removePrefix("https://").removePrefix("http://").trimEnd('/')
        // A plain http address (a local back end) takes a plain socket; https takes wss.
        val scheme = if (supabaseUrl.startsWith("http://")) "ws" else "wss"
        return "$scheme://$host/realtime/v1/websocket?apikey=$publishableKey&vsn=1.0.0"
    }

    /**
     * Exponential: 1s, 2s, 4s, 8s, 16s, 30s, 30s, …
     * Resets to 1s only on a successful join.
     */
    private fun backoffDelay(failureCount: Int): Long {
        if (failureCount == 0) return INITIAL_RECONNECT_DELAY_MS
        // Capping the exponent at 5 keeps the shift small for any failure count; count 3 gives
        // exponent 2 and 1000 shl 2 = 4000 ms, count 6 gives 32000, capped to 30000.
        val exponent = minOf(failureCount - 1, 5)
        return minOf(INITIAL_RECONNECT_DELAY_MS shl exponent, MAX_RECONNECT_DELAY_MS)
    }

    private companion object {
        const val TAG = "PartnerRealtime"
        /**
         * Also sets how often a changed access token is checked.
         */
        const val HEARTBEAT_INTERVAL_MS = 25_000L
        const val INITIAL_RECONNECT_DELAY_MS = 1_000L
        const val MAX_RECONNECT_DELAY_MS = 30_000L
    }
}
