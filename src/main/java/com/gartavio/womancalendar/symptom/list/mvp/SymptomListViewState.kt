/*
 * Moxy's ViewState for SymptomListView. Each method wraps its arguments in a ViewCommand and
 * registers it with viewCommands.beforeApply. If no view is attached, the method stops there,
 * leaving the command to be replayed later. Otherwise it calls every attached view, then calls
 * afterApply. With AddToEndSingle only the latest showDate, showItems and setSaveEnabled are kept
 * for replay, while the Skip strategy stores no close command.
 */
package com.gartavio.womancalendar.symptom.list.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records SymptomListView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SymptomListViewState : MvpViewState<SymptomListView>(), SymptomListView {

    override fun showDate(date: LocalDate) {
        val command = ShowDateCommand(date)
        viewCommands.beforeApply(command)
        // With no view attached, the queued command is what a later attach sees.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDate(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the date to a view attaching later.
     */
    inner class ShowDateCommand(val date: LocalDate) : ViewCommand<SymptomListView>("showDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomListView) {
            mvpView.showDate(date)
        }
    }

    override fun showItems(items: List<SymptomListItem>) {
        val command = ShowItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItems(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest item list is kept, so a reattached view draws the current notes once.
     */
    inner class ShowItemsCommand(val items: List<SymptomListItem>) : ViewCommand<SymptomListView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomListView) {
            mvpView.showItems(items)
        }
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        val command = SetSaveEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSaveEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSaveEnabledCommand(val isEnabled: Boolean) : ViewCommand<SymptomListView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomListView) {
            mvpView.setSaveEnabled(isEnabled)
        }
    }

    override fun close(isSaved: Boolean) {
        val command = CloseCommand(isSaved)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close(isSaved)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy drops this command when no view is attached, so a close sent then is lost
     * rather than replayed.
     */
    inner class CloseCommand(val isSaved: Boolean) : ViewCommand<SymptomListView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomListView) {
            mvpView.close(isSaved)
        }
    }
}
