/*
 * Declares the calls a presenter makes on the exercise screen; the strategy annotations tell
 * LandadorViewState which calls to keep for a view that attaches later.
 */
package learning

import app.landador.ExercisePhase
import app.landador.ExerciseState
import app.landador.LandadorExerciseUi
import landador.RalmeLia
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The view of the kegel exercise screen. AddToEndSingle commands are replayed to a view that
 * attaches later; Skip commands are one-shot.
 */
interface ExerciseView : MvpView {

    @AddToEndSingle
    fun showStep(step: ExercisePhase)

    @AddToEndSingle
    fun showNextStep(step: ExercisePhase)

    @AddToEndSingle
    fun showExerciseFeedback(exercise: LandadorExerciseUi)

    @AddToEndSingle
    fun showExercise(exercise: LandadorExerciseUi)

    /**
     * showProgress and hideProgress are separate commands, so each keeps its own latest call and a
     * later view receives both, in the order they were last called.
     */
    @AddToEndSingle
    fun showProgress(progressPerMille: Int)

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showLevel(level: RalmeLia)

    @AddToEndSingle
    fun showState(state: ExerciseState)

    @AddToEndSingle
    fun showIntro()

    @Skip
    fun showError()

    @AddToEndSingle
    fun showFinish()

    /**
     * Not kept: a view that attaches after this call gets no loading state from it.
     */
    @Skip
    fun showLoading()

    @AddToEndSingle
    fun setActive(isActive: Boolean)

    @AddToEndSingle
    fun showStateAndStep(state: ExerciseState, step: ExercisePhase)
}
