/*
 * Queues and forwards CycleSettingsView calls for Moxy. Each override queues a command through
 * beforeApply, stops if no view is attached, and otherwise calls each view and then afterApply.
 * Every command except close uses AddToEndSingleStrategy, which keeps only the newest command of
 * each class, so a recreated view gets back the latest call of each method. close uses
 * SkipStrategy and is never stored.
 */
package setup

import app.cycle.setup.*
import app.analytics2.Tag
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records CycleSettingsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleSettingsViewState : MvpViewState<CycleSettingsView>(), CycleSettingsView {

    override fun setBirthYearRange(minValue: Int, maxValue: Int, yearOfBirth: Int) {
        val command = SetBirthYearRangeCommand(minValue, maxValue, yearOfBirth)
        // Min, max and the chosen year go into one command, so setBirthYearRange(1950, 2010, 1990)
        // replays as a whole. A new view never gets a range from one call and a year from another.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBirthYearRange(minValue, maxValue, yearOfBirth)
        }
        viewCommands.afterApply(command)
    }

    inner class SetBirthYearRangeCommand(val minValue: Int, val maxValue: Int, val yearOfBirth: Int) : ViewCommand<CycleSettingsView>("setBirthYearRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.setBirthYearRange(minValue, maxValue, yearOfBirth)
        }
    }

    override fun showAge(years: Int) {
        // showAge has its own command class, so only another showAge call replaces it, not a new
        // birth year range. The age and the range that replay can therefore come from different
        // calls.
        val command = ShowAgeCommand(years)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAge(years)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAgeCommand(val years: Int) : ViewCommand<CycleSettingsView>("showAge", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.showAge(years)
        }
    }

    override fun setCycleLengthRange(minLength: Int, maxLength: Int, cycleLength: Int) {
        // Bounds and the current cycle length travel together, so a later setCycleLengthRange(21,
        // 45, 28) replaces the earlier call whole.
        val command = SetCycleLengthRangeCommand(minLength, maxLength, cycleLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCycleLengthRange(minLength, maxLength, cycleLength)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCycleLengthRangeCommand(val minLength: Int, val maxLength: Int, val cycleLength: Int) : ViewCommand<CycleSettingsView>("setCycleLengthRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.setCycleLengthRange(minLength, maxLength, cycleLength)
        }
    }

    override fun setPeriodLengthRange(minLength: Int, maxLength: Int, periodLength: Int) {
        // Same pairing as the cycle range: period bounds and the chosen period length replay from
        // one call.
        val command = SetPeriodLengthRangeCommand(minLength, maxLength, periodLength)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPeriodLengthRange(minLength, maxLength, periodLength)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPeriodLengthRangeCommand(val minLength: Int, val maxLength: Int, val periodLength: Int) : ViewCommand<CycleSettingsView>("setPeriodLengthRange", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.setPeriodLengthRange(minLength, maxLength, periodLength)
        }
    }

    override fun showLoading() {
        // AddToEndSingle matches only the same command class, so ShowLoadingCommand and
        // ShowEmptyStateCommand can both sit in the queue. Each new call moves its own command to
        // the end, and a replay runs them in queue order.
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() : ViewCommand<CycleSettingsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.showLoading()
        }
    }

    override fun showEmptyState() {
        // For example, showLoading then showEmptyState replays loading, then empty state. Calling
        // showLoading once more moves it behind, so a new view ends on loading.
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyStateCommand() : ViewCommand<CycleSettingsView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.showEmptyState()
        }
    }

    override fun showTagSelection(tag: List<Tag>, selected: List<Tag>) {
        // The command holds the two lists passed in and hands them back on replay, with the full
        // tag list first and the selected tags second.
        val command = ShowTagSelectionCommand(tag, selected)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTagSelection(tag, selected)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTagSelectionCommand(val tag: List<Tag>, val selected: List<Tag>) : ViewCommand<CycleSettingsView>("showTagSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.showTagSelection(tag, selected)
        }
    }

    override fun setGoal(goal: Int) {
        val command = SetGoalCommand(goal)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setGoal(goal)
        }
        viewCommands.afterApply(command)
    }

    inner class SetGoalCommand(val goal: Int) : ViewCommand<CycleSettingsView>("setGoal", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.setGoal(goal)
        }
    }

    override fun setLastCycleDate(lastCycleDate: LocalDate) {
        // LocalDate is immutable, so the queued command replays exactly the date that was passed.
        val command = SetLastCycleDateCommand(lastCycleDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLastCycleDate(lastCycleDate)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLastCycleDateCommand(val lastCycleDate: LocalDate) : ViewCommand<CycleSettingsView>("setLastCycleDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.setLastCycleDate(lastCycleDate)
        }
    }

    override fun setProfileFilled(isProfileFilled: Boolean) {
        // Only the most recent isProfileFilled value is replayed to a view that attaches later.
        val command = SetProfileFilledCommand(isProfileFilled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setProfileFilled(isProfileFilled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetProfileFilledCommand(val isProfileFilled: Boolean) : ViewCommand<CycleSettingsView>("setProfileFilled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.setProfileFilled(isProfileFilled)
        }
    }

    override fun showSaved() {
        // ShowSavedCommand stays in the queue like the state commands, so each view that attaches
        // later is sent showSaved again.
        val command = ShowSavedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSaved()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSavedCommand() : ViewCommand<CycleSettingsView>("showSaved", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.showSaved()
        }
    }

    override fun close() {
        // Under SkipStrategy, beforeApply stores nothing. A close made with no view attached
        // reaches no view, and views that attach later never receive it.
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<CycleSettingsView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleSettingsView) {
            mvpView.close()
        }
    }
}

