package fc

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records ZalvoTiaMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ZalvoTiaCardViewState : MvpViewState<ZalvoTiaMvpView>(), ZalvoTiaMvpView {

    override fun launchPayWall(payWallType: String) {
        val command = LaunchPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchPayWallCommand(val payWallType: String) : ViewCommand<ZalvoTiaMvpView>("launchPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: ZalvoTiaMvpView) {
            mvpView.launchPayWall(payWallType)
        }
    }

    override fun launchEditTemperature(measurementId: Int?, selectedDate: LocalDate) {
        val command = LaunchEditTemperatureCommand(measurementId, selectedDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchEditTemperature(measurementId, selectedDate)
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchEditTemperatureCommand(val measurementId: Int?, val selectedDate: LocalDate) : ViewCommand<ZalvoTiaMvpView>("launchEditTemperature", SkipStrategy::class.java) {
        override fun apply(mvpView: ZalvoTiaMvpView) {
            mvpView.launchEditTemperature(measurementId, selectedDate)
        }
    }

    override fun setCardVisible(enabled: Boolean) {
        val command = SetCardVisibleCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCardVisible(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCardVisibleCommand(val enabled: Boolean) : ViewCommand<ZalvoTiaMvpView>("setCardVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZalvoTiaMvpView) {
            mvpView.setCardVisible(enabled)
        }
    }

    override fun launchTemperatureList() {
        val command = LaunchTemperatureListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchTemperatureList()
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchTemperatureListCommand() : ViewCommand<ZalvoTiaMvpView>("launchTemperatureList", SkipStrategy::class.java) {
        override fun apply(mvpView: ZalvoTiaMvpView) {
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

    inner class UpdateTemperatureCommand(val temperature: Float?, val isMetricSystem: Boolean) : ViewCommand<ZalvoTiaMvpView>("updateTemperature", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZalvoTiaMvpView) {
            mvpView.updateTemperature(temperature, isMetricSystem)
        }
    }
}

