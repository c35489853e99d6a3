/*
 * Queues and forwards the basal temperature card's view calls through Moxy. Each method wraps its
 * arguments in a command, lets the strategy update the stored commands, and returns if no view is
 * attached; otherwise it calls every view and then lets the strategy finish. The three launch
 * calls use SkipStrategy and are lost while detached. Card visibility and the shown temperature
 * use AddToEndSingleStrategy, so a newly attached view gets the latest of each.
 */
package fc

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records BasalTemperatureMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class BasalTemperatureCardViewState : MvpViewState<BasalTemperatureMvpView>(), BasalTemperatureMvpView {

    override fun launchPayWall(payWallType: String) {
        val command = LaunchPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        // A pay wall request made with no view attached is neither shown nor kept.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchPayWallCommand(val payWallType: String) : ViewCommand<BasalTemperatureMvpView>("launchPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: BasalTemperatureMvpView) {
            mvpView.launchPayWall(payWallType)
        }
    }

    override fun launchEditTemperature(measurementId: Int?, selectedDate: LocalDate) {
        val command = LaunchEditTemperatureCommand(measurementId, selectedDate)
        viewCommands.beforeApply(command)
        // measurementId is passed on as given, null included, together with the selected date.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchEditTemperature(measurementId, selectedDate)
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchEditTemperatureCommand(val measurementId: Int?, val selectedDate: LocalDate) : ViewCommand<BasalTemperatureMvpView>("launchEditTemperature", SkipStrategy::class.java) {
        override fun apply(mvpView: BasalTemperatureMvpView) {
            mvpView.launchEditTemperature(measurementId, selectedDate)
        }
    }

    override fun setCardVisible(enabled: Boolean) {
        val command = SetCardVisibleCommand(enabled)
        viewCommands.beforeApply(command)
        // While detached, setCardVisible(true) followed by setCardVisible(false) leaves only the
        // false command, which a view receives when it attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCardVisible(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes the earlier command of this kind before adding this one at
     * the end of the queue.
     */
    inner class SetCardVisibleCommand(val enabled: Boolean) : ViewCommand<BasalTemperatureMvpView>("setCardVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BasalTemperatureMvpView) {
            mvpView.setCardVisible(enabled)
        }
    }

    override fun launchTemperatureList() {
        val command = LaunchTemperatureListCommand()
        viewCommands.beforeApply(command)
        // Like the other launch calls, opening the list needs a view attached at the moment of the
        // call.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchTemperatureList()
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchTemperatureListCommand() : ViewCommand<BasalTemperatureMvpView>("launchTemperatureList", SkipStrategy::class.java) {
        override fun apply(mvpView: BasalTemperatureMvpView) {
            mvpView.launchTemperatureList()
        }
    }

    override fun updateTemperature(temperature: Float?, isMetricSystem: Boolean) {
        val command = UpdateTemperatureCommand(temperature, isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTemperature(temperature, isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both values are replayed together, and the last call wins, including a null temperature.
     */
    inner class UpdateTemperatureCommand(val temperature: Float?, val isMetricSystem: Boolean) : ViewCommand<BasalTemperatureMvpView>("updateTemperature", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BasalTemperatureMvpView) {
            mvpView.updateTemperature(temperature, isMetricSystem)
        }
    }
}

