/*
 * Turns cached card rows back into CycleDecodeCard objects by parsing the stored JSON with Gson
 * and running it through one validation routine. CycleCardParser also reuses that routine to check
 * fresh payloads. Any failed check yields null rather than an exception.
 */
package app.cycle.card

import com.google.gson.Gson
import com.google.gson.JsonParseException
import cycle.decode.CycleDecodeCard
import cycle.decode.Topic

class CycleCardMapper(
    private val gson: Gson,
) {
    /**
     * Decode a cached entity back into a domain card. Returns null if the
     * stored JSON is malformed, the topic key is unknown or the content fails validation.
     */
    fun toDomain(entity: CycleCardEntity): CycleDecodeCard? {
        // The stored tab must still resolve to a known Topic, so an unrecognized key drops the
        // row.
        val topic = Topic.fromKey(entity.tab) ?: return null
        // Malformed JSON gives null here instead of throwing, and the elvis then makes the whole
        // method return null.
        val content = try {
            gson.fromJson(entity.content, RemoteCycleDecodeContent.CycleDay::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return null
        return buildDomain(
            phase = entity.phase,
            day = entity.day,
            topic = topic,
            content = content,
        )
    }

    /** Shared validation & mapping — also used by [app.cycle.card.CycleCardParser] to validate freshly-parsed payloads. */
    fun buildDomain(
        phase: String,
        day: Int,
        topic: Topic,
        content: RemoteCycleDecodeContent.CycleDay,
    ): CycleDecodeCard? {
        // A card without a super-powers section is rejected outright.
        val payload = content.superPowers ?: return null
        // Items lacking a non-blank name or a value are skipped, and values are clamped, so 130
        // becomes 100 and -5 becomes 0.
        val superPowers = payload.items.orEmpty().mapNotNull { item ->
            val name = item.name?.takeIf(String::isNotBlank) ?: return@mapNotNull null
            val value = item.value ?: return@mapNotNull null
            CycleDecodeCard.SuperPower(
                name = name,
                value = value.coerceIn(0, 100),
            )
        }
        // Exactly five usable items must remain after filtering: six raw items with one nameless
        // still pass, but four do not.
        if (superPowers.size != 5) return null
        // Blank key points are dropped, but an empty list is allowed, unlike the required text
        // fields below.
        val keyPoints = content.keyPoints.orEmpty()
            .filter(String::isNotBlank)
        // Each required text field, including the super-powers title, makes the whole method
        // return null when it is absent or blank.
        return CycleDecodeCard(
            phase = phase,
            day = day,
            topic = topic,
            title = content.title?.takeIf(String::isNotBlank) ?: return null,
            intro = content.intro?.takeIf(String::isNotBlank) ?: return null,
            keyPoints = keyPoints,
            superPowers = CycleDecodeCard.SuperPowers(
                title = payload.title?.takeIf(String::isNotBlank) ?: return null,
                items = superPowers,
            ),
            strength = content.strength?.takeIf(String::isNotBlank) ?: return null,
            important = content.important?.takeIf(String::isNotBlank) ?: return null,
        )
    }

    companion object
}
