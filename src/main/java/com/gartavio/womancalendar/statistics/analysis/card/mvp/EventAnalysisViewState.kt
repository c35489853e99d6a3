/*
 * Implements EventAnalysisView for Moxy with one inner command class per method, all under
 * AddToEndSingleStrategy. Each call queues its command before checking for views, so the queue
 * keeps the latest call of each method, ordered by when it was last made. A view that attaches
 * later receives that set in that order. Calls made while views are attached are also passed to
 * each of them directly.
 */
package com.gartavio.womancalendar.statistics.analysis.card.mvp

import com.gartavio.womancalendar.domain.note.NoteAnalysisItem
import com.gartavio.womancalendar.domain.note.NoteFilter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records EventAnalysisView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class EventAnalysisViewState : MvpViewState<EventAnalysisView>(), EventAnalysisView {

    override fun setStateNote(item: NoteAnalysisItem?) {
        // A null item is stored and replayed as null, like any other value.
        val command = SetStateNoteCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setStateNote(item)
        }
        // AddToEndSingle does nothing here; the command already sits in the queue from
        // beforeApply.
        viewCommands.afterApply(command)
    }

    /**
     * Separate from SetActionNoteCommand, so state and action notes are replaced independently of
     * each other.
     */
    inner class SetStateNoteCommand(val item: NoteAnalysisItem?) : ViewCommand<EventAnalysisView>("setStateNote", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventAnalysisView) {
            mvpView.setStateNote(item)
        }
    }

    override fun setActionNote(item: NoteAnalysisItem?) {
        val command = SetActionNoteCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setActionNote(item)
        }
        viewCommands.afterApply(command)
    }

    inner class SetActionNoteCommand(val item: NoteAnalysisItem?) : ViewCommand<EventAnalysisView>("setActionNote", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventAnalysisView) {
            mvpView.setActionNote(item)
        }
    }

    override fun setNoteFilters(stateFilter: NoteFilter?, actionFilter: NoteFilter?) {
        val command = SetNoteFiltersCommand(stateFilter, actionFilter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNoteFilters(stateFilter, actionFilter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both filters travel in one command, so a new call replaces both filters, even if only one of
     * them changed.
     */
    inner class SetNoteFiltersCommand(val stateFilter: NoteFilter?, val actionFilter: NoteFilter?) : ViewCommand<EventAnalysisView>("setNoteFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventAnalysisView) {
            mvpView.setNoteFilters(stateFilter, actionFilter)
        }
    }

    override fun showNoteSelection(stateNote: NoteAnalysisItem?, actionNote: NoteAnalysisItem?, category: String) {
        val command = ShowNoteSelectionCommand(stateNote, actionNote, category)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoteSelection(stateNote, actionNote, category)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The category is non-null; either note may be null and is replayed as given.
     */
    inner class ShowNoteSelectionCommand(val stateNote: NoteAnalysisItem?, val actionNote: NoteAnalysisItem?, val category: String) : ViewCommand<EventAnalysisView>("showNoteSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventAnalysisView) {
            mvpView.showNoteSelection(stateNote, actionNote, category)
        }
    }

    override fun showAvailableState() {
        val command = ShowAvailableStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAvailableState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Available and restricted are different classes, so both can be queued and replay order
     * decides the final look. available, restricted, available leaves restricted then available,
     * so the view ends available.
     */
    inner class ShowAvailableStateCommand() : ViewCommand<EventAnalysisView>("showAvailableState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventAnalysisView) {
            mvpView.showAvailableState()
        }
    }

    override fun showRestrictedState() {
        val command = ShowRestrictedStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRestrictedState()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments; a replay only calls showRestrictedState on the new view.
     */
    inner class ShowRestrictedStateCommand() : ViewCommand<EventAnalysisView>("showRestrictedState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EventAnalysisView) {
            mvpView.showRestrictedState()
        }
    }
}
