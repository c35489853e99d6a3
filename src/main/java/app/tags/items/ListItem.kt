/*
 * Models the rows of the notes list as a sealed hierarchy whose members decide for themselves how
 * diffing treats them. Each subclass fixes its ViewType. The diff callback asks isSameItem for
 * identity, isContentSame for change detection and getChanges for the string payloads that view
 * holders use for partial rebinding.
 */
package app.tags.items

import app.tags2.TagItem
import notetags.NoteTagItem

sealed class ListItem(val viewType: ViewType) {

    /**
     * Default identity is hash equality; for a data class the hash covers every constructor field,
     * so a change to any field usually makes it a different item.
     */
    open fun isSameItem(other: ListItem) = hashCode() == other.hashCode()

    /**
     * The default payload is empty; subclasses add one string tag per changed field.
     */
    open fun getChanges(other: ListItem) = mutableListOf<Any>()

    open fun isContentSame(other: ListItem) = this == other

    data class Recommended(
            val tagItems: List<TagItem>
    ) : ListItem(ViewType.RECOMMENDED) {

        /**
         * Any two Recommended rows count as the same item, so only the tag list is compared; a
         * changed list gives "tags_changed".
         */
        override fun getChanges(other: ListItem): MutableList<Any> {
            val changes = mutableListOf<Any>()
            if (other is Recommended && tagItems != other.tagItems)
                changes.add("tags_changed")
            return changes
        }
        override fun isContentSame(other: ListItem) = other is Recommended && tagItems == other.tagItems

        override fun isSameItem(other: ListItem) = other is Recommended
    }

    data class Category(
            val categoryName: String,
            val tagItems: List<NoteTagItem>
    ) : ListItem(ViewType.CATEGORY) {

        /**
         * Identity is the category name, so a renamed category is removed and inserted rather than
         * updated.
         */
        override fun isSameItem(other: ListItem) = other is Category && categoryName == other.categoryName

        override fun getChanges(other: ListItem): MutableList<Any> {
            val changes = mutableListOf<Any>()
            if (other is Category && tagItems != other.tagItems)
                changes.add("tags_changed")
            return changes
        }

        override fun isContentSame(other: ListItem) = other is Category && tagItems == other.tagItems
    }

    data class OCCategory(
            val categoryName: String,
            val tagItems: List<NoteTagItem>,
            val isNotificationActive: Boolean
    ) : ListItem(ViewType.OC_CATEGORY) {

        override fun isSameItem(other: ListItem) = other is OCCategory && categoryName == other.categoryName

        /**
         * A row that is not an OCCategory gives no payload. Otherwise both checks run, so a change
         * to both the tags and the notification state puts two entries in one payload.
         */
        override fun getChanges(other: ListItem): MutableList<Any> {
            val changes = mutableListOf<Any>()
            if (other !is OCCategory)
                return changes
            if (tagItems != other.tagItems)
                changes.add("tags_changed")
            if (isNotificationActive != other.isNotificationActive)
                changes.add("notification_changed")
            return changes
        }

        override fun isContentSame(other: ListItem): Boolean {
            return other is OCCategory
                    && tagItems == other.tagItems
                    && isNotificationActive == other.isNotificationActive
        }
    }

    /**
     * There is no isSameItem override, so identity falls back to the hash of both fields. A new
     * measurement or unit flag usually makes a different item, so the row is replaced rather than
     * rebound with "basal_temperature_changed". isContentSame ignores isMetricSystem.
     */
    data class BasalTemperature(
            val isMetricSystem: Boolean,
            val measurement: Float?) : ListItem(ViewType.BASAL_TEMPERATURE) {

        override fun getChanges(other: ListItem): MutableList<Any> {
            val changes = mutableListOf<Any>()
            if (other is BasalTemperature && measurement != other.measurement)
                changes.add("basal_temperature_changed")
            return changes
        }

        override fun isContentSame(other: ListItem) = other is BasalTemperature && measurement == other.measurement
    }

    /**
     * Diffs like BasalTemperature: identity is hash-based, and only the measurement is compared
     * for content and payload.
     */
    data class Weight(
            val isMetricSystem: Boolean,
            val measurement: Float?
    ) : ListItem(ViewType.WEIGHT) {

        override fun getChanges(other: ListItem): MutableList<Any> {
            val changes = mutableListOf<Any>()
            if (other is Weight && measurement != other.measurement) {
                changes.add("weight_changed")
            }
            return changes
        }

        override fun isContentSame(other: ListItem): Boolean {
            return other is Weight && measurement == other.measurement
        }
    }

    data class TextCategory(val content: String?) : ListItem(ViewType.TEXT) {

        override fun isSameItem(other: ListItem) = other is TextCategory

        override fun getChanges(other: ListItem): MutableList<Any> {
            val changes = mutableListOf<Any>()
            if (other is TextCategory && content != other.content)
                changes.add("text_note_changed")
            return changes
        }

        override fun isContentSame(other: ListItem) = other is TextCategory && content == other.content
    }

    companion object {}

    /**
     * The ordinals also serve as RecyclerView view types in ItemsAdapter.
     */
    enum class ViewType {
        RECOMMENDED,
        CATEGORY,
        OC_CATEGORY,
        BASAL_TEMPERATURE,
        WEIGHT,
        TEXT
    }
}
