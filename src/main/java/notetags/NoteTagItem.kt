/*
 * Models a selectable, blockable note tag as a list item and reports how two versions differ, in
 * the form that DiffUtil uses for identity, content equality and partial-rebind payloads. The
 * payload strings in the companion tell a bound view which flag changed.
 */
package notetags

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class NoteTagItem(val type: ItemType) {
    /**
     * The base identity check compares hash codes; Note overrides it and compares names instead.
     */
    open fun isSameItem(other: NoteTagItem) = this.hashCode() == other.hashCode()
    open fun getChanges(other: NoteTagItem) = mutableListOf<Any>()
    open fun isSameContent(other: NoteTagItem) = this == other

    companion object {
        const val NOTE_TAG_SELECTION_CHANGED = "tag_selection_changed"
        const val NOTE_TAG_BLOCKED_CHANGED = "tag_blocked_changed"
    }

    enum class ItemType {
        TAG
    }

    data class Note(
        val name: String,
        @StringRes val tagRes: Int,
        @DrawableRes val iconRes: Int,
        val isSelected: Boolean,
        val isBlocked: Boolean
    ) : NoteTagItem(ItemType.TAG) {

        /**
         * Tags are matched by name only, so a tag keeps its row when its flags or resources
         * change.
         */
        override fun isSameItem(other: NoteTagItem): Boolean {
            return other is Note && name == other.name
        }

        /**
         * For example, if only isBlocked flips, the result is just NOTE_TAG_BLOCKED_CHANGED. If
         * other is not a Note, the result is an empty list.
         */
        override fun getChanges(other: NoteTagItem): MutableList<Any> {
            val changes = mutableListOf<Any>()

            if (other is Note) {
                if (isSelected != other.isSelected) {
                    changes += NOTE_TAG_SELECTION_CHANGED
                }
                if (isBlocked != other.isBlocked) {
                    changes += NOTE_TAG_BLOCKED_CHANGED
                }
            }

            return changes
        }

        /**
         * Only the two flags are compared, so an item whose tagRes or iconRes changed still counts
         * as having the same content.
         */
        override fun isSameContent(other: NoteTagItem): Boolean {
            return other is Note && isSelected == other.isSelected && isBlocked == other.isBlocked
        }
    }
}
