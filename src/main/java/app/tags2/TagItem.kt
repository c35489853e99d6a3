/*
 * Models the rows of a tag list and the rules used to diff them. By default, an item's identity is
 * its hash code, its content is judged by equals, and its change payload is an empty list. TagNote
 * narrows identity to its name. It treats content as changed when the selection or anything a bind
 * draws differs. It reports a selection-only change as a payload, so the row can be updated
 * without a full rebind.
 */
package app.tags2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class TagItem(
    val viewType: ViewType
) {
    /**
     * Equal hash codes count as the same item; TagNote replaces this with a name check.
     */
    open fun isSameItem(other: TagItem): Boolean {
        return hashCode() == other.hashCode()
    }

    /**
     * A non-null empty list still reaches the adapter as a payload, so it leads to a partial bind
     * rather than a full one.
     */
    open fun getChangePayload(other: TagItem): List<Any>? = List(0) { }

    open fun isSameContent(other: TagItem): Boolean {
        return this == other
    }

    companion object {}

    enum class ViewType {
        TAG
    }

    data class TagNote(
        val name: String,
        val category: String,
        @StringRes val tagRes: Int,
        @DrawableRes val iconRes: Int,
        val isSelected: Boolean
    ) : TagItem(viewType = ViewType.TAG) {


        /**
         * Identity is the name alone, so renaming a tag shows up as a removal plus an insertion,
         * not a change.
         */
        override fun isSameItem(other: TagItem): Boolean {
            if (other !is TagNote) return false
            return name == other.name
        }

        override fun getChangePayload(other: TagItem): List<Any>? {
            if (other !is TagNote) {
                return List(0) { }
            }
            // A changed label, icon or category needs a full rebind, which a null payload asks for.
            if (!looksSame(other)) return null
            // Example: two notes with the same name and looks, where only isSelected differs, give
            // a list holding tag_selection_changed.
            val changes = buildList {

                if (isSelected != other.isSelected) {
                    add("tag_selection_changed")
                }
            }
            return changes
        }

        /**
         * Contents count as equal when category, tagRes, iconRes and isSelected all match.
         */
        override fun isSameContent(other: TagItem): Boolean {
            if (other !is TagNote) {
                return false
            }

            if (isSelected != other.isSelected) return false
            if (!looksSame(other)) return false

            return true
        }

        // The label, icon and category that a bind draws.
        private fun looksSame(other: TagNote): Boolean =
            category == other.category && tagRes == other.tagRes && iconRes == other.iconRes

        // category and iconRes take no part in equality
        override fun equals(other: Any?): Boolean {
            // Equality compares name, tagRes and isSelected only, replacing the data class's
            // generated version.
            if (this === other) return true
            if (other !is TagNote) return false
            if (name != other.name) return false
            if (tagRes != other.tagRes) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            // Mixes the same three fields as equals with multiplier 31, so equal notes hash alike;
            // two notes that differ only in iconRes also get the same hash.
            return (name.hashCode() * 31 + tagRes.hashCode()) * 31 + isSelected.hashCode()
        }

        override fun toString(): String {
            return "Note(name=$name, category=$category, tagRes=$tagRes, iconRes=$iconRes, isSelected=$isSelected)"
        }
    }
}
