package app.analytics2

import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class TagEntity(
    val id: Int = -1,
    val createdAt: LocalDateTime,
    val tag: Tag
) : Note {
    /**
     * Derived from the tag's category on every read, so it throws whenever no NoteType maps to
     * that category.
     */
    override val noteType: NoteType
        get() = with(TagCategory) {
            tag.category.getNoteType()
        }
    override val dateTime: LocalDateTime
        get() = createdAt

    companion object {
        // Decides from the current selection whether the selection state of this tag has to be toggled
        fun Tag.needsToggle(selectedTagEntities: List<TagEntity>): Boolean {
            val listOfChildTag = childTags
            val selectedTags = selectedTagEntities.map { it.tag }
            val hasSameCategory =
                selectedTags.any { it.category == this.category }
            val selectedChildren = hasSelectedChildren(this, selectedTags)
            // Toggle when no child is selected, the tag lists itself among its childTags, and
            // another tag of its category is selected.
            if (!selectedChildren && listOfChildTag.contains(this) && hasSameCategory) return true
            // Also toggle when some child is selected but the tag itself is not.
            if (selectedChildren && !selectedTags.contains(this)) return true
            return false
        }

        /**
         * Whether some of the tag's child tags are among the selected tag notes (the older symptom
         * list, SymptomListExpPresenter, marks such a tag).
         */
        fun isFlagged(tag: Tag, selectedTagEntities: List<TagEntity>): Boolean =
            hasSelectedChildren(tag, selectedTagEntities.map { it.tag })

        private fun hasSelectedChildren(tag: Tag, selectedTags: List<Tag>): Boolean {
            val listOfChildTag = tag.childTags
            return listOfChildTag.isNotEmpty() && listOfChildTag.any{ selectedTags.contains(it) }
        }
    }
}
