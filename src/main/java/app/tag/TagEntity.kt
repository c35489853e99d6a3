/*
 * Records one logged tag at a point in time and exposes it as a Note, with its NoteType derived
 * from the tag's category. isTagSelected compares a tag's relatedTags against a list of saved
 * entities.
 */
package app.tag

import app.tag.TagCategory.Companion.getTagGroup
import notes.Note
import notes.NoteType
import org.threeten.bp.LocalDateTime

data class TagEntity(
    val id: Int = -1,
    val createdAt: LocalDateTime,
    val tag: Tag
) : Note {

    /**
     * Recomputed on each access through getTagGroup, so reading noteType throws if no NoteType
     * matches the category.
     */
    val group: NoteType
        get() = tag.category.getTagGroup()
    override val noteType: NoteType
        get() = group
    override val dateTime: LocalDateTime
        get() = createdAt


    companion object Extensions {
        fun Tag.isTagSelected(selectedTagEntities: List<TagEntity>): Boolean {

            val list = relatedTags
            val selectedTags = selectedTagEntities.map { it.tag }

            val hasCategory = selectedTags.any { it.category == category }

            // Worked trace with symptoms: when HEADACHE is selected but FINE is not, FINE gets
            // true from the first branch. When FINE is selected, HEADACHE gets true from the
            // second branch, and FINE itself gets false.
            return if (!hasSelectedChild(this, selectedTags) && (list.contains(this) && hasCategory)) {
                true
            } else if (hasSelectedChild(this, selectedTags) && !selectedTags.contains(this)) {
                true
            } else {
                false
            }
        }

        private fun hasSelectedChild(tag: Tag, selectedTags: List<Tag>): Boolean{
            return tag.relatedTags.isNotEmpty() && tag.relatedTags.any { it in selectedTags }
        }

    }
}
