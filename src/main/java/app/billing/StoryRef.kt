/*
 * Models references to a story: by id alone, by id plus date, or to a widget given by insight type
 * and date.
 */
package app.billing

import app.common.StoryId
import app.feed.InsightType
import org.threeten.bp.LocalDate

sealed interface StoryRef {

    sealed class BaseStoryRef : StoryRef {
        abstract val id: StoryId

        data class NoDate(override val id: StoryId) : BaseStoryRef()

        /**
         * The constructor leaves id and date unset, while equals, hashCode and toString read both
         * lateinit fields. Both must be assigned first, or those calls throw
         * UninitializedPropertyAccessException.
         */
        class WithDate protected constructor() : BaseStoryRef() {
            override lateinit var id: StoryId
            lateinit var date: LocalDate

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WithDate) return false
                return id == other.id && date == other.date
            }

            override fun hashCode(): Int = id.hashCode() * 31 + date.hashCode()

            override fun toString(): String = "WithDate(id=$id, date=$date)"
        }
    }

    data class Widget(
        val type: InsightType,
        val date: LocalDate,
    ) : StoryRef
}
