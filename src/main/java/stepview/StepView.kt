package stepview

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.Skip

interface StepView : GameResultView {
    /**
     * With Skip, the command is not saved in view state.
     */
    @Skip
    fun showNextStep()
}
