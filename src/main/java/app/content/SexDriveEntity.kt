/*
 * Sex-drive insight with an unlock flag, selected date and level, passing InsightType.SEX_DRIVE to
 * TypedContentItem.
 */
package app.content

import app.common.StoryId
import app.feed.InsightType
import org.threeten.bp.LocalDate

data class SexDriveEntity(
    override val id: StoryId,
    override val unread: Boolean,
    override val isFree: Boolean,
    val isUnlocked: Boolean,
    val selectedDate: LocalDate,
    val sexDriveLevel: SexDriveLevel
) : TypedContentItem(id, "Sex Drive", unread, isFree, InsightType.SEX_DRIVE) {

    /**
     * Three levels whose ordinals run from 0 for LOW to 2 for HIGH.
     */
    enum class SexDriveLevel {
        LOW,
        NEUTRAL,
        HIGH
    }

    companion object
}
