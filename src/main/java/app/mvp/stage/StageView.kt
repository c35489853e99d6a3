/*
 * Lists the commands a presenter sends to the export stage screen.
 */
package app.mvp.stage

import export.ExportOption
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface StageView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call in the view state, so a reattached view gets the
     * last stages again.
     */
    @AddToEndSingle
    fun showStages(prevStage: ExportOption, currentStage: ExportOption, nextStage: ExportOption)

    @AddToEndSingle
    fun showStagesWithNext(
        prevStage: ExportOption,
        currentStage: ExportOption,
        nextStage: ExportOption,
        nextOfNextStage: ExportOption
    )

    /**
     * Skip commands are not stored, so a view attached after the call never receives them.
     */
    @Skip
    fun showTimeline()

    @AddToEndSingle
    fun setVisible(isVisible: Boolean)

    @Skip
    fun showEmpty()

    @Skip
    fun hideLoading()

    @Skip
    fun showFailure(reason: String?)
}
