/*
 * Models the story feed's rows. For each pair of old and new rows it answers whether they are the
 * same row, whether their content is equal and which changes to rebind. Every story kind and the
 * symptoms row compare by kind alone, except ContentItem, which also needs the same story id. The
 * payload names one change when a row of the same kind differs.
 */
package feed

import app.content.ConceptionChanceStoryEntity as ConceptionStory
import app.content.ContentStoryEntity as ContentStory
import app.content.NorsaVanEntity as CycleStory
import app.content.DueDateStoryEntity as DueDateStory
import app.content.ProductivityStory
import app.content.SexDriveEntity as SexDriveStoryEntity
import app.content.NoCyclesStoryEntity as StoryPreview
import notes.Note

/**
 * An item of the story feed. Its type picks the holder in FeedAdapter, by ordinal.
 */
sealed class FeedItem(val type: FeedItemType) {

    /**
     * Hash comparison is the default, and only LoadingItem keeps it; as a data object its hash
     * never varies.
     */
    open fun isSameItem(other: FeedItem) = hashCode() == other.hashCode()

    /**
     * Data classes compare every constructor property, and the data objects compare by kind.
     */
    open fun isSameContent(other: FeedItem) = this == other

    /**
     * Holders read each payload as a list of change names; an empty list names no change.
     */
    open fun changePayload(other: FeedItem): Any? = ArrayList<Any>()

    /**
     * hasNotes is true when any note is logged for the day, symptom or not.
     */
    data class SymptomsItem(val symptoms: List<Note>, val showAskOption: Boolean) : FeedItem(FeedItemType.SYMPTOMS) {
        val hasNotes: Boolean get() = symptoms.isNotEmpty()

        override fun isSameItem(other: FeedItem) = other is SymptomsItem

        // Any difference counts as changed notes. The same symptoms with showAskOption flipped
        // from false to true still yields [notes_changed].
        override fun changePayload(other: FeedItem): Any? =
            if (other is SymptomsItem && this != other) arrayListOf<Any>(UPDATE_NOTES) else ArrayList<Any>()
    }

    data class UnreadStoryItem(val story: StoryPreview) : FeedItem(FeedItemType.NO_CYCLES) {
        /**
         * Any two unread-story items are the same row, whatever story they carry, so a new story
         * rebinds the old row.
         */
        override fun isSameItem(other: FeedItem) = other is UnreadStoryItem

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is UnreadStoryItem && this != other)
    }

    data class SexDriveItem(val story: SexDriveStoryEntity) : FeedItem(FeedItemType.SEX_DRIVE) {
        override fun isSameItem(other: FeedItem) = other is SexDriveItem

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is SexDriveItem && this != other)
    }

    data class ConceptionChanceItem(val story: ConceptionStory) : FeedItem(FeedItemType.CONCEPTION_CHANCE) {
        override fun isSameItem(other: FeedItem) = other is ConceptionChanceItem

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is ConceptionChanceItem && this != other)
    }

    data class CycleItem(val story: CycleStory) : FeedItem(FeedItemType.CYCLE) {
        override fun isSameItem(other: FeedItem) = other is CycleItem

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is CycleItem && this != other)
    }

    data class ContentItem(val story: ContentStory) : FeedItem(FeedItemType.CONTENT) {
        /**
         * Content items with ids 1 and 2 are different rows even if nothing else differs. With
         * equal ids the row is kept, and any other change yields [read_status_changed].
         */
        override fun isSameItem(other: FeedItem) = other is ContentItem && story.id == other.story.id

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is ContentItem && this != other)
    }

    data class DueDateItem(val story: DueDateStory) : FeedItem(FeedItemType.DUE_DATE) {
        override fun isSameItem(other: FeedItem) = other is DueDateItem

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is DueDateItem && this != other)
    }

    data class ProductivityItem(val story: ProductivityStory) : FeedItem(FeedItemType.PRODUCTIVITY_CALENDAR) {
        override fun isSameItem(other: FeedItem) = other is ProductivityItem

        override fun changePayload(other: FeedItem): Any? = readStatusPayload(other is ProductivityItem && this != other)
    }

    /**
     * The "all stories" row: on top for the selfcare source, at the bottom for the others.
     */
    data object SelfcareHeaderItem : FeedItem(FeedItemType.ALL) {
        override fun isSameItem(other: FeedItem) = other is SelfcareHeaderItem
    }

    /**
     * Keeps every default: hash identity, equality and an empty payload.
     */
    data object LoadingItem : FeedItem(FeedItemType.LOADING)

    data object ErrorItem : FeedItem(FeedItemType.OFFLINE) {
        override fun isSameItem(other: FeedItem) = other is ErrorItem
    }

    companion object {
        const val UPDATE_NOTES = "notes_changed"
        const val UPDATE_READ_STATUS = "read_status_changed"

        /**
         * Builds a new list on each call: empty when nothing changed, else holding only
         * read_status_changed.
         */
        private fun readStatusPayload(changed: Boolean): Any? =
            if (changed) arrayListOf<Any>(UPDATE_READ_STATUS) else ArrayList<Any>()
    }

    /**
     * Ordinals follow declaration order, SYMPTOMS 0 through OFFLINE 10, so adding or moving an
     * entry shifts the numbers of the entries after it.
     */
    enum class FeedItemType {
        SYMPTOMS,
        NO_CYCLES,
        SEX_DRIVE,
        CONCEPTION_CHANCE,
        CYCLE,
        CONTENT,
        DUE_DATE,
        PRODUCTIVITY_CALENDAR,
        ALL,
        LOADING,
        OFFLINE
    }
}
