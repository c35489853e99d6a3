package notetag

import com.gartavio.womancalendar.domain.note.NoteEntity
import taglist.TagListView

/**
 * A view of one note type's tags, driven by TagListPresenter through taglist.TagListView: the
 * note shown is the note updated, a changed tag of a type is a tag selected, and a list that
 * may not be edited is laid out as wrapped tags (the one layout choice the view makes, once).
 */
interface NoteTagsView : TagListView {

    fun onTagSelected(type: String)

    fun setTagLayout(isTagLayout: Boolean)

    fun onNoteUpdated(noteEntity: NoteEntity)

    override fun showNote(note: NoteEntity) = onNoteUpdated(note)

    override fun showType(type: String) = onTagSelected(type)

    override fun setEditable(isEditable: Boolean) = setTagLayout(!isEditable)
}
