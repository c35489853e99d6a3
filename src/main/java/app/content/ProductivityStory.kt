package app.content

import app.common.StoryId
import org.threeten.bp.LocalDate

/**
 * The productivity calendar story; payload is the date whose month the calendar shows.
 */
data class ProductivityStory(
    override val id: StoryId,
    override val unread: Boolean,
    override val isFree: Boolean,
    val payload: LocalDate
) : StoryEntity(id, "Productivity Calendar", unread, isFree)
