/*
 * Defines the entries of a tag list and the rules a list diff uses to compare them: whether two
 * entries are the same item, whether their content matches, and which change payload to report.
 * Note treats entries with the same name as one item, compares content through its own equals, and
 * reports the selection-change marker only when isSelected differs.
 */
package app.brimelio.tags

sealed class TagItem(val viewType: TagViewType) {
    data class Note(
        val name: String,
        val category: String,
        val tagRes: Int,
        val iconRes: Int,
        val isSelected: Boolean
    ) : TagItem(TagViewType.TAG) {

        override fun isContentEqual(other: TagItem): Boolean {
            // Compares name, tagRes and isSelected through equals.
            return other is Note && this == other
        }

        override fun getChangePayload(other: TagItem): List<Any?> {
            val payloads = mutableListOf<Any?>()

            if (other !is Note) return payloads

            if (isSelected != other.isSelected) {
                // If only tagRes differs, no marker is added and the returned list stays empty.
                payloads.add(PAYLOAD_TAG_SELECTION_CHANGED)
            }

            return payloads
        }

        override fun isSameItem(other: TagItem): Boolean {
            return other is Note && name == other.name
        }

        // category and iconRes are not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Note) return false
            if (name != other.name) return false
            if (tagRes != other.tagRes) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            return (name.hashCode() * 31 + tagRes.hashCode()) * 31 + isSelected.hashCode()
        }
    }

    open fun isContentEqual(other: TagItem): Boolean {
        // The fallback compares hash codes, so two subtypes that produce equal hashes would count
        // as having the same content.
        return hashCode() == other.hashCode()
    }

    open fun getChangePayload(other: TagItem): List<Any?> {
        return mutableListOf<Any?>()
    }

    open fun isSameItem(other: TagItem): Boolean {
        return this == other
    }

    enum class TagViewType {
        TAG
    }

    companion object {
        const val PAYLOAD_TAG_SELECTION_CHANGED: String = "tag_selection_changed"
    }
}
