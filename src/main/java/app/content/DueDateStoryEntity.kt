/*
 * Due-date insight whose data-class equality covers id, unread, isFree and both dates; it passes a
 * fixed label and InsightType.DUE_DATE to TypedContentItem.
 */
package app.content

import app.common.StoryId
import app.feed.InsightType
import org.threeten.bp.LocalDate

data class DueDateStoryEntity(
        override val id: StoryId,
        override val unread: Boolean,
        override val isFree: Boolean,
        val selectedDate: LocalDate,
        val predictedDueDate: LocalDate
) : TypedContentItem(id, "Due Date", unread, isFree, InsightType.DUE_DATE) {

    companion object
}
