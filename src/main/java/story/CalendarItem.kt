/*
 * Models calendar entries: a Widget for a story category on a date, or a StoryItem keyed by
 * StoryId, either without a date or with one. The id and date getters of WithDate use !!. Reading
 * them, or calling hashCode, before the private fields hold values throws NullPointerException.
 */
package story

import org.threeten.bp.LocalDate
import app.common.StoryId
import app.feed.InsightType as StoryCategory

sealed interface CalendarItem {
    data class Widget(val type: StoryCategory,
                      val date: LocalDate) : CalendarItem

    /**
     * The private constructor limits subclasses to the nested NoDate and WithDate.
     */
    sealed class StoryItem private constructor(private val storyId: StoryId?) : CalendarItem {
        abstract val id: StoryId

        data class NoDate(override val id: StoryId) : StoryItem(id)

        class WithDate protected constructor() : StoryItem(null) {
            private var idValue: StoryId? = null
            private var dateValue: LocalDate? = null

            override val id: StoryId
                get() = idValue!!

            val date: LocalDate
                get() = dateValue!!

            /**
             * Compares id and date field by field, the same as a data class would.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WithDate) return false
                if (idValue != other.idValue) return false
                if (dateValue != other.dateValue) return false
                return true
            }

            override fun hashCode(): Int = idValue!!.hashCode() * 31 + dateValue!!.hashCode()

            override fun toString(): String = "WithDate(id=$idValue, date=$dateValue)"
        }
    }
}
