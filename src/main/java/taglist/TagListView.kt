package taglist

import com.gartavio.womancalendar.domain.note.NoteEntity
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * A day's tag list of one note type.
 */
interface TagListView : MvpView {

    @AddToEndSingle
    fun setEditable(isEditable: Boolean)

    @AddToEndSingle
    fun showNote(note: NoteEntity)

    @AddToEndSingle
    fun showType(type: String)
}
