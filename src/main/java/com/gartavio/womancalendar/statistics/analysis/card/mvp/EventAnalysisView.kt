package com.gartavio.womancalendar.statistics.analysis.card.mvp

import com.gartavio.womancalendar.domain.note.NoteAnalysisItem
import com.gartavio.womancalendar.domain.note.NoteFilter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The event analysis card: the chosen state and action notes, the filters they give, the note
 * selection with a highlighted category, and whether analysis is available or restricted.
 */
interface EventAnalysisView : MvpView {

    @AddToEndSingle
    fun setStateNote(item: NoteAnalysisItem?)

    @AddToEndSingle
    fun setActionNote(item: NoteAnalysisItem?)

    @AddToEndSingle
    fun setNoteFilters(stateFilter: NoteFilter?, actionFilter: NoteFilter?)

    @AddToEndSingle
    fun showNoteSelection(stateNote: NoteAnalysisItem?, actionNote: NoteAnalysisItem?, category: String)

    @AddToEndSingle
    fun showAvailableState()

    @AddToEndSingle
    fun showRestrictedState()
}
