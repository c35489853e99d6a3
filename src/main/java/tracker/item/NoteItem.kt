/*
 * Tracker entry for free-text notes; Default returns the note title.
 */
package tracker.item

import com.gartavio.womancalendar.R

sealed class NoteItem : TrackerItem {

    data object Default : NoteItem()

    override fun getTitleRes(): Int {
        return R.string.note
    }

}
