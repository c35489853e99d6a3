/*
 * Wraps a chosen date and an integer pregnancy chance as a content item, handing TypedContentItem
 * a fixed analytics tag and the PREGNANCY_CHANCE insight type.
 */
package app.content

import app.common.StoryId
import app.feed.InsightType
import org.threeten.bp.LocalDate

data class ConceptionChanceStoryEntity(
    override val id: StoryId,
    override val unread: Boolean,
    override val isFree: Boolean,

    val selectedDate: LocalDate,
    val pregnancyChance: Int
) : TypedContentItem(
    id = id,
    analyticsTag = "Conception Chance",
    unread = unread,
    isFree = isFree,
    type = InsightType.PREGNANCY_CHANCE
) {
    companion object {
    }
}
