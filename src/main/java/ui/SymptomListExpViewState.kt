/*
 * Each SymptomListExpView method wraps its arguments in an inner command and records it with
 * viewCommands. It returns early while no view is attached; otherwise it calls the method on each
 * view before afterApply. The date, the items and the save flag use AddToEndSingleStrategy, so a
 * view that attaches gets only the newest of each. The pickers, the paywall and close use
 * SkipStrategy and reach only the views attached at the moment of the call.
 */
package ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate
import symptomitem.SymptomItem

/**
 * Records SymptomListExpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SymptomListExpViewState : MvpViewState<SymptomListExpView>(), SymptomListExpView {

    /**
     * Queued before the view check, so a date set while no view is attached still reaches the next
     * view to attach.
     */
    override fun showDate(date: LocalDate) {
        val command = ShowDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDate(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Inner commands keep their arguments as vals for replay; the tag string is the method name.
     */
    inner class ShowDateCommand(val date: LocalDate) : ViewCommand<SymptomListExpView>("showDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.showDate(date)
        }
    }

    /**
     * The date and the items travel together in one command, so a new call replaces both at once
     * in the queue rather than pairing an old list with a new date.
     */
    override fun showItems(date: LocalDate, items: List<SymptomItem>) {
        val command = ShowItemsCommand(date, items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItems(date, items)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowItemsCommand(val date: LocalDate, val items: List<SymptomItem>) : ViewCommand<SymptomListExpView>("showItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.showItems(date, items)
        }
    }

    /**
     * Only the last enabled state stays queued: for example, true then false leaves just false for
     * a reattaching view.
     */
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

    inner class SetSaveEnabledCommand(val isEnabled: Boolean) : ViewCommand<SymptomListExpView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.setSaveEnabled(isEnabled)
        }
    }

    /**
     * A null temperature is passed through to the view unchanged; with no view attached, the
     * picker request is dropped.
     */
    override fun showBasalTemperaturePicker(basalTemperature: Float?) {
        val command = ShowBasalTemperaturePickerCommand(basalTemperature)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBasalTemperaturePicker(basalTemperature)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowBasalTemperaturePickerCommand(val basalTemperature: Float?) : ViewCommand<SymptomListExpView>("showBasalTemperaturePicker", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.showBasalTemperaturePicker(basalTemperature)
        }
    }

    override fun showWeightPicker(weight: Float?) {
        val command = ShowWeightPickerCommand(weight)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWeightPicker(weight)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWeightPickerCommand(val weight: Float?) : ViewCommand<SymptomListExpView>("showWeightPicker", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.showWeightPicker(weight)
        }
    }

    /**
     * Skip: the paywall opens only on views attached now.
     */
    override fun showPayWall(source: String) {
        val command = ShowPayWallCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPayWall(source)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPayWallCommand(val source: String) : ViewCommand<SymptomListExpView>("showPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.showPayWall(source)
        }
    }

    /**
     * If no view is attached when this runs, the close and its isSaved flag are lost.
     */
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

    inner class CloseCommand(val isSaved: Boolean) : ViewCommand<SymptomListExpView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: SymptomListExpView) {
            mvpView.close(isSaved)
        }
    }
}
