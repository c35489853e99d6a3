/*
 * updateNote rebuilds the whole list from the note's category. It also stores the note and its
 * editability, which click handling reads later, so before the first updateNote only the reminder
 * responds to taps. Every holder is a TagViewHolder whose click handler goes through onTagClicked.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.symptom.mapping.presentationFor
import app.tags2.TagDiffCallback
import app.tags2.TagItem
import app.tags2.holders.ItemViewHolder
import app.tags2.holders.TagViewHolder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity

/**
 * The tags of one note's category, the note's own tags selected, drawn by app.tags2's tag holder.
 * A tap on a tag of an editable note reports the note and the tag (onTagUpdated), then the
 * selection (onTagSelected). A pill note's list ends with the pill reminder, whose tap calls
 * onReminderClicked.
 */
class TagAdapter(
    private val onTagUpdated: (note: NoteEntity, tag: String) -> Unit,
    private val onTagSelected: () -> Unit,
    private val onReminderClicked: () -> Unit
) : ListAdapter<TagItem, ItemViewHolder>(TagDiffCallback()) {

    /**
     * Null until updateNote runs; a tag tap while it is null is ignored.
     */
    private var note: NoteEntity? = null
    private var isEditable = false

    /**
     * The view type is the ordinal of the item's viewType, yet onCreateViewHolder builds a
     * TagViewHolder for any type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        TagViewHolder.create(parent) { _, tag -> onTagClicked(tag) }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun updateNote(note: NoteEntity, isEditable: Boolean) {
        this.note = note
        this.isEditable = isEditable
        val category = TagCategory.parseCategory(note.type)
        // Only a MultiTagNoteEntity carries tags; any other note shows nothing selected.
        val selectedTags = (note as? MultiTagNoteEntity)?.tags.orEmpty()
        val items = category.getTags().map { tag ->
            val presentation = tag.presentationFor()
            TagItem.TagNote(
                tag.tag, category.key, presentation.getLabelRes(tag), presentation.getIconRes(tag),
                selectedTags.contains(tag.tag)
            )
        }
        // The reminder row is never selected and sits after the category's tags.
        val reminderItems = if (category == TagCategory.ORAL_CONTRACEPTIVE) {
            listOf(
                TagItem.TagNote(
                    REMINDER_TAG, category.key, R.string.settings_reminder_dradario, R.drawable.ic_pills_reminder, false
                )
            )
        } else {
            emptyList()
        }
        // submitList diffs against the previous list with TagDiffCallback instead of redrawing
        // every row.
        submitList(items + reminderItems)
    }

    private fun onTagClicked(tag: String) {
        // The reminder is checked first, so it responds even when no note is set or the note is
        // not editable.
        if (tag == REMINDER_TAG) {
            onReminderClicked()
            return
        }
        val currentNote = note ?: return
        if (!isEditable) return
        onTagUpdated(currentNote, tag)
        onTagSelected()
    }

    private companion object {
        const val REMINDER_TAG = "reminder"
    }
}
