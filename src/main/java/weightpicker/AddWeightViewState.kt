/*
 * Stands between the weight picker presenter and its views. Each call becomes a Command tagged
 * with the method's name, is stored according to its strategy, and is then delivered to every
 * attached view. The three display calls keep only their latest command per tag for replay. finish
 * is delivered once and is not stored.
 */
package weightpicker

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records AddWeightView calls for Moxy and replays them to views that attach later.
 */
class AddWeightViewState : MvpViewState<AddWeightView>(), AddWeightView {

    override fun showMetricSystem(isMetricSystem: Boolean) {
        apply(Command("showMetricSystem", AddToEndSingleTagStrategy::class.java) { it.showMetricSystem(isMetricSystem) })
    }

    override fun setMetricSystem(isMetricSystem: Boolean) {
        apply(Command("setMetricSystem", AddToEndSingleTagStrategy::class.java) { it.setMetricSystem(isMetricSystem) })
    }

    override fun showCurrentWeight(weight: Float, isMetricSystem: Boolean) {
        apply(Command("showCurrentWeight", AddToEndSingleTagStrategy::class.java) {
            it.showCurrentWeight(weight, isMetricSystem)
        })
    }

    override fun finish(result: ScopeResult) {
        apply(Command("finish", SkipStrategy::class.java) { it.finish(result) })
    }

    private fun apply(command: Command) {
        // Storing the command before the view check lets a call made with no view attached still
        // reach a view that attaches later, unless its strategy is SkipStrategy.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    class Command(
        tag: String,
        strategy: Class<out moxy.viewstate.strategy.StateStrategy>,
        private val call: (AddWeightView) -> Unit,
    ) : ViewCommand<AddWeightView>(tag, strategy) {
        override fun apply(mvpView: AddWeightView) = call(mvpView)
    }
}
