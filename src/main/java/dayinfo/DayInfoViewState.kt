/*
 * Mirrors each DayInfoMvpView call onto the attached views and queues it for Moxy to replay when a
 * view attaches later. Every method wraps its arguments in an inner command and lets that
 * command's strategy update the queue. It stops there if no view is attached, and otherwise calls
 * every view and then reports the delivery. The sheet state, notes, day info, stories date,
 * forecast and symptom-button visibility keep only their latest command, while opening the symptom
 * list and the paywall are delivered once.
 */
package dayinfo

import app.analytics.calendar.AnalyticsScreen as NavigationSource
import app.analytics2.Tag
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import notes.Note
import org.threeten.bp.LocalDate

/**
 * Records DayInfoMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DayInfoViewState : MvpViewState<DayInfoMvpView>(), DayInfoMvpView {

    override fun updateSheetState(state: DayInfoSheetState) {
        val command = UpdateSheetStateCommand(state)
        // Queued before the view check, so a call made while detached is kept and replayed on
        // attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateSheetState(state)
        }
        // Reached only when views got the call; for a one-execution command this is what removes
        // it from the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single keeps one sheet-state command, so a returning view restores only the last
     * OPEN or CLOSED state.
     */
    inner class UpdateSheetStateCommand(val state: DayInfoSheetState) : ViewCommand<DayInfoMvpView>("updateSheetState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.updateSheetState(state)
        }
    }

    override fun showSelectedNotes(selectedDate: LocalDate, selectedNotes: List<Note>) {
        val command = ShowSelectedNotesCommand(selectedDate, selectedNotes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSelectedNotes(selectedDate, selectedNotes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSelectedNotesCommand(val selectedDate: LocalDate, val selectedNotes: List<Note>) : ViewCommand<DayInfoMvpView>("showSelectedNotes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.showSelectedNotes(selectedDate, selectedNotes)
        }
    }

    override fun openSymptomList(selectedDate: LocalDate, source: NavigationSource) {
        val command = OpenSymptomListCommand(selectedDate, source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSymptomList(selectedDate, source)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: opening the symptom list is dropped from the queue after delivery, so a
     * reattached view does not open it again; if no view is attached, it waits in the queue for
     * the next one.
     */
    inner class OpenSymptomListCommand(val selectedDate: LocalDate, val source: NavigationSource) : ViewCommand<DayInfoMvpView>("openSymptomList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.openSymptomList(selectedDate, source)
        }
    }

    /**
     * The nullable cycle day, late day, day type and pregnancy chance are passed through
     * unchanged, both now and on replay.
     */
    override fun showDayInfo(selectedDate: LocalDate, dayOfCycle: Int?, lateDay: Int?, isFutureDate: Boolean, cycleDayType: Int?, pregnancyChance: Int?) {
        val command = ShowDayInfoCommand(selectedDate, dayOfCycle, lateDay, isFutureDate, cycleDayType, pregnancyChance)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDayInfo(selectedDate, dayOfCycle, lateDay, isFutureDate, cycleDayType, pregnancyChance)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDayInfoCommand(val selectedDate: LocalDate, val dayOfCycle: Int?, val lateDay: Int?, val isFutureDate: Boolean, val cycleDayType: Int?, val pregnancyChance: Int?) : ViewCommand<DayInfoMvpView>("showDayInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.showDayInfo(selectedDate, dayOfCycle, lateDay, isFutureDate, cycleDayType, pregnancyChance)
        }
    }

    override fun updateStoriesDate(selectedDate: LocalDate) {
        val command = UpdateStoriesDateCommand(selectedDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateStoriesDate(selectedDate)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateStoriesDateCommand(val selectedDate: LocalDate) : ViewCommand<DayInfoMvpView>("updateStoriesDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.updateStoriesDate(selectedDate)
        }
    }

    override fun showForecast(headerRes: Int, symptoms: List<Tag>, isPremium: Boolean) {
        val command = ShowForecastCommand(headerRes, symptoms, isPremium)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showForecast(headerRes, symptoms, isPremium)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the latest forecast's header resource, symptom tags and premium flag for replay,
     * queued under the tag showElsaTor.
     */
    inner class ShowForecastCommand(val headerRes: Int, val symptoms: List<Tag>, val isPremium: Boolean) : ViewCommand<DayInfoMvpView>("showElsaTor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.showForecast(headerRes, symptoms, isPremium)
        }
    }

    override fun showFutureForecast() {
        val command = ShowFutureForecastCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFutureForecast()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so replay just repeats the call.
     */
    inner class ShowFutureForecastCommand : ViewCommand<DayInfoMvpView>("showFutureForecast", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.showFutureForecast()
        }
    }

    override fun openPayWall() {
        val command = OpenPayWallCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPayWall()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, like the symptom list: the paywall opens once per call and is not replayed to
     * a view that attaches afterwards.
     */
    inner class OpenPayWallCommand : ViewCommand<DayInfoMvpView>("openPayWall", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.openPayWall()
        }
    }

    override fun hideForecast() {
        val command = HideForecastCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideForecast()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued under the tag hideElsaTor, as a command class separate from ShowForecastCommand.
     */
    inner class HideForecastCommand : ViewCommand<DayInfoMvpView>("hideElsaTor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.hideForecast()
        }
    }

    override fun setLogSymptomsVisible(visible: Boolean) {
        val command = SetLogSymptomsVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLogSymptomsVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last visibility is kept, so replay restores whether the log symptoms control is
     * shown.
     */
    inner class SetLogSymptomsVisibleCommand(val visible: Boolean) : ViewCommand<DayInfoMvpView>("setLogSymptomsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DayInfoMvpView) {
            mvpView.setLogSymptomsVisible(visible)
        }
    }
}
