/*
 * Every ExerciseView call becomes an object-expression command that captures the call's arguments
 * and is passed to dispatch. dispatch lets the command's strategy update the queue, applies the
 * command to each attached view and then calls afterApply. A view that attaches later replays the
 * queued calls with the same argument values. AddToEndSingle methods replace their earlier queued
 * call; showError and showLoading use SkipStrategy and reach only the views attached at the moment
 * of the call.
 */
package learning

import app.landador.ExercisePhase
import app.landador.ExerciseState
import app.landador.LandadorExerciseUi
import landador.RalmeLia
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state for ExerciseView. Each call is a command of its own class, so AddToEndSingle
 * keeps the latest call of each method and replays it to a view that attaches later.
 */
class LandadorViewState : MvpViewState<ExerciseView>(), ExerciseView {

    /**
     * Shared by all fourteen methods. beforeApply runs before the view check, so an AddToEndSingle
     * command is queued even with no view and replayed on attach, while a Skip command is not
     * queued and is lost. afterApply is reached only when at least one view was called.
     */
    private fun dispatch(command: ViewCommand<ExerciseView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This object expression is one class shared by every showStep call, so a new showStep
     * displaces the queued one and leaves showNextStep and the other commands alone.
     */
    override fun showStep(step: ExercisePhase) = dispatch(object : ViewCommand<ExerciseView>("showStep", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showStep(step)
    })

    override fun showNextStep(step: ExercisePhase) = dispatch(object : ViewCommand<ExerciseView>("showNextStep", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showNextStep(step)
    })

    override fun showExerciseFeedback(exercise: LandadorExerciseUi) = dispatch(object : ViewCommand<ExerciseView>("showExerciseFeedback", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showExerciseFeedback(exercise)
    })

    override fun showExercise(exercise: LandadorExerciseUi) = dispatch(object : ViewCommand<ExerciseView>("showExercise", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showExercise(exercise)
    })

    /**
     * Example: showProgress(300) then hideProgress() with no view queues both, and an attaching
     * view gets the progress and then the hide. A later showProgress(600) removes the first one
     * and goes to the end, so the replay becomes the hide, then progress 600.
     */
    override fun showProgress(progressPerMille: Int) = dispatch(object : ViewCommand<ExerciseView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showProgress(progressPerMille)
    })

    override fun hideProgress() = dispatch(object : ViewCommand<ExerciseView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.hideProgress()
    })

    override fun showLevel(level: RalmeLia) = dispatch(object : ViewCommand<ExerciseView>("showLevel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showLevel(level)
    })

    override fun showState(state: ExerciseState) = dispatch(object : ViewCommand<ExerciseView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showState(state)
    })

    override fun showIntro() = dispatch(object : ViewCommand<ExerciseView>("showIntro", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showIntro()
    })

    override fun showError() = dispatch(object : ViewCommand<ExerciseView>("showError", SkipStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showError()
    })

    override fun showFinish() = dispatch(object : ViewCommand<ExerciseView>("showFinish", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showFinish()
    })

    override fun showLoading() = dispatch(object : ViewCommand<ExerciseView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showLoading()
    })

    override fun setActive(isActive: Boolean) = dispatch(object : ViewCommand<ExerciseView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.setActive(isActive)
    })

    /**
     * showStateAndStep is a command of its own, apart from showState and showStep, so a later view
     * may receive all three in the order they were last called.
     */
    override fun showStateAndStep(state: ExerciseState, step: ExercisePhase) = dispatch(object : ViewCommand<ExerciseView>("showStateAndStep", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExerciseView) = view.showStateAndStep(state, step)
    })
}
