/*
 * Declares the commands a presenter sends to an exercise step screen through moxy. For each
 * AddToEndSingle command, the view state keeps only the latest call and replays it when a view
 * attaches again. Skip commands are not kept and reach only a view that is attached when they are
 * sent.
 */
package exercise.view

import app.landador.ContractionPhase
import app.landador.ExerciseState
import landador.LandadorExercise
import landador.RalmeLia
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface StepView : MvpView {

    @AddToEndSingle
    fun showStep(step: ContractionPhase)

    @Skip
    fun hideContent()

    @Skip
    fun showError()

    @Skip
    fun showLoading()

    @AddToEndSingle
    fun showExercise(exercise: LandadorExercise)

    @AddToEndSingle
    fun showLevel(level: RalmeLia)

    @AddToEndSingle
    fun setActive(isActive: Boolean)

    @AddToEndSingle
    fun showStateAndStep(state: ExerciseState, step: ContractionPhase)

    @AddToEndSingle
    fun showStepDetails(step: ContractionPhase)

    @AddToEndSingle
    fun setProgress(progressPerMille: Int)

    @AddToEndSingle
    fun showStepState(state: ExerciseState)

    @AddToEndSingle
    fun showCompletion()

    @AddToEndSingle
    fun showExerciseResult(exercise: LandadorExercise)

    @AddToEndSingle
    fun hideNavigation()
}
