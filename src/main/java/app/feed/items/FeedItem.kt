/*
 * Models the rows of a feed list as a sealed hierarchy, each subclass tagged with one ViewType.
 * Each item answers three questions used when comparing an old list with a new one: whether two
 * items hold the same slot (isSameItem), whether their contents match (areContentsSame), and which
 * payload strings describe a partial change (getChangePayloads). The three status rows match only
 * themselves. Story rows match any row of their own subclass. Payloads are drawn from the two
 * companion constants.
 */
package app.feed.items

import app.content.ConceptionChanceStoryEntity
import app.content.ContentStoryEntity
import app.content.NorsaVanEntity
import app.content.DueDateStoryEntity
import app.content.NoCyclesStoryEntity
import app.content.SexDriveEntity
import app.feed.items.FeedItem.ViewType.*
import notes.Note

sealed class FeedItem(val viewType: ViewType) {

    open fun isSameItem(other: FeedItem) = hashCode() == other.hashCode()
    /**
     * An empty list means no partial payload is offered for the change.
     */
    open fun getChangePayloads(other: FeedItem): List<Any> = ArrayList<Any>()
    /**
     * For data subclasses this compares every constructor property.
     */
    open fun areContentsSame(other: FeedItem) = this == other

    /**
     * A data object has one instance, so the type check here is the same as an identity check.
     */
    data object OfflineItem : FeedItem(OFFLINE) {

        override fun isSameItem(other: FeedItem): Boolean {
            return other is OfflineItem
        }
    }

    data object LoadingItem : FeedItem(LOADING) {

        override fun isSameItem(other: FeedItem): Boolean {
            return other is LoadingItem
        }
    }

    data object AllItem : FeedItem(ALL) {

        override fun isSameItem(other: FeedItem): Boolean {
            return other is AllItem
        }
    }

    data class SymptomsItem(val notes: List<Note>, val isToday: Boolean) : FeedItem(SYMPTOMS) {

        /**
         * Identity here is full equality, so a row with different notes or a different isToday
         * flag counts as a different item.
         */
        override fun isSameItem(other: FeedItem) = this == other

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            if (other is SymptomsItem) {
                // List inequality is element-wise and ordered: the same notes in a different order
                // add UPDATE_NOTES.
                if (notes != other.notes || isToday != other.isToday) {
                    payloads.add(UPDATE_NOTES)
                }
            }
            return payloads
        }

        override fun areContentsSame(other: FeedItem) = this == other
    }

    data class NoCyclesItem(val story: NoCyclesStoryEntity) : FeedItem(NO_CYCLES) {

        /**
         * Any two NoCyclesItems share a slot whatever their stories, so a changed story is
         * reported as a content change of that slot.
         */
        override fun isSameItem(other: FeedItem): Boolean {
            return other is NoCyclesItem
        }

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            if (other is NoCyclesItem) {
                // Only the unread flag yields a payload. Other story changes give an empty list,
                // while the default areContentsSame still reports them as different.
                if (story.isUnread != other.story.isUnread) {
                    payloads.add(UPDATE_READ_STATUS)
                }
            }
            return payloads
        }
    }

    data class SexDriveItem(val story: SexDriveEntity) : FeedItem(SEX_DRIVE) {

        override fun isSameItem(other: FeedItem): Boolean {
            return other is SexDriveItem
        }

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            if (other is SexDriveItem) {
                // A level change also reports UPDATE_READ_STATUS. If level and read flag both
                // change, the list holds that constant twice.
                if (story.sexDriveLevel != other.story.sexDriveLevel) {
                    payloads.add(UPDATE_READ_STATUS)
                }
                if (story.isUnread != other.story.isUnread) {
                    payloads.add(UPDATE_READ_STATUS)
                }
            }
            return payloads
        }
    }

    data class ConceptionChanceItem(val story: ConceptionChanceStoryEntity) : FeedItem(CONCEPTION_CHANCE) {

        override fun isSameItem(other: FeedItem) = other is ConceptionChanceItem

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            // Any difference in the whole item, story included, yields exactly one
            // UPDATE_READ_STATUS.
            if (other is ConceptionChanceItem && this != other) {
                payloads.add(UPDATE_READ_STATUS)
            }
            return payloads
        }

        override fun areContentsSame(other: FeedItem) = this == other
    }

    data class CycleItem(val story: NorsaVanEntity) : FeedItem(CYCLE) {

        override fun isSameItem(other: FeedItem) = other is CycleItem

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            if (other is CycleItem && this != other) {
                payloads.add(UPDATE_READ_STATUS)
            }
            return payloads
        }

        override fun areContentsSame(other: FeedItem) = this == other
    }

    data class ContentItem(
        val story: ContentStoryEntity,
        val isPersonalBadgeAvailable: Boolean
    ) : FeedItem(CONTENT) {

        override fun isSameItem(other: FeedItem) = other is ContentItem

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            // Equality includes isPersonalBadgeAvailable, so toggling the badge alone also adds
            // the payload.
            if (other is ContentItem && this != other) {
                payloads.add(UPDATE_READ_STATUS)
            }
            return payloads
        }

        override fun areContentsSame(other: FeedItem) = this == other
    }

    data class DueDateItem(val story: DueDateStoryEntity) : FeedItem(DUE_DATE) {

        override fun isSameItem(other: FeedItem) = other is DueDateItem

        override fun getChangePayloads(other: FeedItem): List<Any> {
            val payloads = ArrayList<Any>()
            if (other is DueDateItem) {
                // Both checks add the same constant. For example, a new due date plus a read-flag
                // flip gives two UPDATE_READ_STATUS entries.
                val isCardTypeChanged = story.predictedDueDate != other.story.predictedDueDate
                val isReadStatusChanged = story.isUnread != other.story.isUnread
                if (isCardTypeChanged) payloads.add(UPDATE_READ_STATUS)
                if (isReadStatusChanged) payloads.add(UPDATE_READ_STATUS)
            }
            return payloads
        }
    }

    /**
     * Each FeedItem subclass passes exactly one of these values to the base constructor.
     */
    enum class ViewType {
        SYMPTOMS,
        NO_CYCLES,
        SEX_DRIVE,
        CONCEPTION_CHANCE,
        CYCLE,
        CONTENT,
        DUE_DATE,
        ALL,
        LOADING,
        OFFLINE
    }

    companion object {
        /**
         * These strings are the only values any getChangePayloads here puts in its result.
         */
        const val UPDATE_NOTES = "notes_changed"
        const val UPDATE_READ_STATUS = "read_status_changed"
    }
}
