/*
 * Converts a remote article into a cacheable card entity. It reads phase, day and tab from
 * meta.clover.cycle_decode, extracts the fenced JSON from the translation content, and
 * deserializes its cycleDay section. The result is then checked with CycleCardMapper.buildDomain.
 * An article whose content fails that check yields null, just like one with missing or mistyped
 * metadata.
 */
package app.cycle.card

import app.brivenia.BriveNiaArticle
import app.remote.RemoteArticleTranslation
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import cycle.decode.Topic

/**
 * Parses a remote article payload that carries a `cycle_decode`
 * block in its `meta`. Pulls the JSON body out of the translation field
 * (fenced with `` ```json+cycle_decode ``).
 *
 * The parser is tolerant of missing/malformed fields: on failure it returns
 * null.
 */
class CycleCardParser(
    private val gson: Gson,
    private val mapper: CycleCardMapper,
) {
    fun parse(article: BriveNiaArticle): CycleCardEntity? {
        val cycleMeta = article.meta
            ?.readObject("clover")
            ?.readObject("cycle_decode")
            ?: return null
        val phase = cycleMeta.readString("phase") ?: return null
        // Day must be a JSON number above zero, so 0 or a negative value rejects the article.
        val day = cycleMeta.readInt("day")?.takeIf { it > 0 } ?: return null
        val tab = cycleMeta.readString("tab") ?: return null
        // Unknown tab keys are rejected before any JSON body is read.
        val topic = Topic.fromKey(tab) ?: return null
        val content = extractJson(article.translation) ?: return null
        val parsedDay = try {
            gson.fromJson(content, RemoteCycleDecodeContent::class.java)?.cycleDay
        } catch (e: JsonParseException) {
            null
        } ?: return null
        // Reject payloads that don't map to a valid card.
        mapper.buildDomain(
            phase = phase,
            day = day,
            topic = topic,
            content = parsedDay,
        ) ?: return null
        // The entity stores tab as the topic's contentKey and re-serializes only the cycleDay
        // section, not the whole fetched payload.
        return CycleCardEntity(
            phase = phase,
            day = day,
            tab = topic.contentKey,
            content = gson.toJson(parsedDay),
        )
    }

    /**
     * These readers return null for a missing key or a value of the wrong JSON type; for example
     * "day": "3" is a string, so readInt rejects it.
     */
    private fun JsonObject.readObject(key: String): JsonObject? =
        get(key)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonObject.readString(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

    private fun JsonObject.readInt(key: String): Int? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt

    private fun extractJson(raw: RemoteArticleTranslation?): String? {
        val text = raw?.content ?: return null
        // Only the first fenced block is used, because find returns the earliest match and the
        // lazy group stops at the first closing fence.
        val match = CYCLE_DECODE_PATTERN.find(text) ?: return null
        return match.groupValues[1]
    }

    companion object {
        /**
         * DOT_MATCHES_ALL lets the body span lines, and the \s* parts keep surrounding whitespace
         * out of the captured group.
         */
        private val CYCLE_DECODE_PATTERN = Regex(
            pattern = "```json\\+cycle_decode\\s*(.*?)\\s*```",
            option = RegexOption.DOT_MATCHES_ALL,
        )
    }
}
