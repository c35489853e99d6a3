/*
 * Builds and parses the JSON text frames of a Phoenix-style realtime channel that watches
 * partner_shares rows for one user. Callers send the join frame first, then heartbeats and access
 * token refreshes, each tagged with a ref they supply, and pass incoming frames to parseMessage to
 * get RealtimeEvent values. The class keeps no state beyond Gson, so ref numbering and matching
 * replies to requests are up to the caller.
 */
package partner

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal class PartnerRealtimeProtocol(
    private val gson: Gson
) {

    fun buildJoinMessage(
        ref: String,
        supabaseUserId: String,
        accessToken: String
    ): String {
        // Subscribes to every change event on public.partner_shares, narrowed on the server to
        // rows whose clover_user_id equals the given id.
        val postgresChanges = JsonArray().apply {
            add(
                JsonObject().apply {
                    addProperty("event", "*")
                    addProperty("schema", "public")
                    addProperty("table", "partner_shares")
                    addProperty("filter", "clover_user_id=eq.$supabaseUserId")
                }
            )
        }
        val payload = JsonObject().apply {
            add(
                "config",
                JsonObject().apply {
                    add("postgres_changes", postgresChanges)
                }
            )
            addProperty("access_token", accessToken)
        }
        // The join frame reuses ref as join_ref; the other frames built here leave join_ref out.
        return buildMessage(
            topic = TOPIC,
            event = "phx_join",
            payload = payload,
            ref = ref,
            joinRef = ref
        )
    }

    fun buildAccessTokenMessage(ref: String, accessToken: String): String {
        val payload = JsonObject().apply {
            addProperty("access_token", accessToken)
        }
        return buildMessage(
            topic = TOPIC,
            event = "access_token",
            payload = payload,
            ref = ref,
            joinRef = null
        )
    }

    /**
     * Heartbeats go to the fixed phoenix topic with an empty payload, not to the partner channel.
     */
    fun buildHeartbeatMessage(ref: String): String =
        buildMessage(
            topic = "phoenix",
            event = "heartbeat",
            payload = JsonObject(),
            ref = ref,
            joinRef = null
        )

    fun parseMessage(text: String): RealtimeEvent {
        // Malformed JSON or a top level that is not an object yields Unknown instead of throwing.
        val data = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: return RealtimeEvent.Unknown
        val payload = data.getObjectOrNull("payload")
        return when (data.getStringOrNull("event")) {
            "phx_reply" -> parseReply(payload)
            "postgres_changes" -> parseChangeEvent(payload)
            "phx_close",
            "phx_error" -> RealtimeEvent.ChannelClosed

            else -> RealtimeEvent.Unknown
        }
    }

    private fun buildMessage(
        topic: String,
        event: String,
        payload: JsonObject,
        ref: String,
        joinRef: String?
    ): String {
        val message = JsonObject().apply {
            addProperty("topic", topic)
            addProperty("event", event)
            add("payload", payload)
            addProperty("ref", ref)
            if (joinRef != null) {
                addProperty("join_ref", joinRef)
            }
        }
        return gson.toJson(message)
    }

    private fun parseReply(payload: JsonObject?): RealtimeEvent {
        if (payload == null) return RealtimeEvent.Unknown
        val response = payload.getObjectOrNull("response")
        // Any status other than ok, including a missing one, becomes JoinRejected with the
        // response reason if there is one.
        return if (payload.getStringOrNull("status") != REPLY_OK_STATUS) {
            RealtimeEvent.JoinRejected(response?.getStringOrNull("reason"))
        } else {
            // On ok, the postgres_changes array in response yields the subscription ids, dropping
            // entries without a numeric id; with no such array the reply maps to Unknown.
            val subscriptions = response?.getArrayOrNull(PG_CHANGES_KEY)
                ?.mapNotNull { element -> element.asJsonObject.getLongOrNull("id") }
                ?: return RealtimeEvent.Unknown
            RealtimeEvent.JoinAccepted(subscriptions)
        }
    }

    private fun parseChangeEvent(payload: JsonObject?): RealtimeEvent {
        if (payload == null) return RealtimeEvent.Unknown
        val type = payload.getObjectOrNull("data")?.getStringOrNull("type")
        // Only INSERT, UPDATE and DELETE count; a missing data object or type also gives Unknown.
        if (type !in CHANGE_EVENT_TYPES) return RealtimeEvent.Unknown

        // ids lists the subscriptions this change matched; non-numeric entries are dropped and a
        // missing array gives an empty list, so [7, "x"] becomes [7].
        val ids = payload.getArrayOrNull("ids")
            ?.mapNotNull { element -> runCatching { element.asLong }.getOrNull() }
            .orEmpty()
        return RealtimeEvent.ShareChange(ids)
    }

    /**
     * These helpers return null instead of throwing when a key is absent or holds the wrong JSON
     * kind.
     */
    private fun JsonObject.getArrayOrNull(name: String) = get(name)
        ?.takeIf { it.isJsonArray }
        ?.asJsonArray

    private fun JsonObject.getObjectOrNull(name: String) = get(name)
        ?.takeIf { it.isJsonObject }
        ?.asJsonObject

    /**
     * A primitive that cannot be read as a number, such as "abc", gives null.
     */
    private fun JsonObject.getLongOrNull(name: String) = get(name)
        ?.takeIf { it.isJsonPrimitive }
        ?.let { runCatching { it.asLong }.getOrNull() }

    private fun JsonObject.getStringOrNull(name: String) = get(name)
        ?.takeIf { it.isJsonPrimitive }
        ?.asString

    private companion object {
        private const val TOPIC = "realtime:partner"
        private const val PG_CHANGES_KEY = "postgres_changes"
        private const val REPLY_OK_STATUS = "ok"

        private val CHANGE_EVENT_TYPES = setOf("INSERT", "UPDATE", "DELETE")
    }
}
