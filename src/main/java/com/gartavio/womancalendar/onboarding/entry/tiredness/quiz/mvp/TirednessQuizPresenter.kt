/*
 * Drives the tiredness quiz through the shared inner-entry base presenter. Each option result
 * moves the quiz to the step with the same number and carries its level along, and the start step
 * has no level. Any other result ends the quiz. Its level is kept as the selected level, which the
 * default result then reports.
 */
package com.gartavio.womancalendar.onboarding.entry.tiredness.quiz.mvp

import bj.LevelResult
import bj.Option1
import bj.Option2
import bj.Option3
import bj.Option4
import bj.Option5
import bj.Option6
import bj.Option7
import bj.Option8
import bj.Option9
import bj.StepResult
import bj.ValueResult
import cj.InnerStep
import cj.QuizStep
import com.gartavio.womancalendar.onboarding.entry.innerBase.mvp.AbstractInnerEntryPresenter
import vi.TirednessEntryView

class TirednessQuizPresenter : AbstractInnerEntryPresenter<TirednessEntryView>() {

    /**
     * Starts at 0 and falls back to 0 when the final result carries a null level.
     */
    private var selectedLevel = 0

    override fun getDefaultResult(): ValueResult {
        return ValueResult(selectedLevel)
    }

    override fun getCurrentStep(): InnerStep = QuizStep.Default(level = null)

    override fun getNextStep(result: StepResult): InnerStep? {
        when (result) {
            is Option1 -> return QuizStep.Step1(level = result.level)
            is Option2 -> return QuizStep.Step2(level = result.level)
            is Option3 -> return QuizStep.Step3(level = result.level)
            is Option4 -> return QuizStep.Step4(level = result.level)
            is Option5 -> return QuizStep.Step5(level = result.level)
            is Option6 -> return QuizStep.Step6(level = result.level)
            is Option7 -> return QuizStep.Step7(level = result.level)
            is Option8 -> return QuizStep.Step8(level = result.level)
            is Option9 -> return QuizStep.Step9(level = result.level)
            else -> {}
        }
        // A non-option result must be a LevelResult, or the cast throws ClassCastException. For
        // example, a result with level 3 makes getDefaultResult return ValueResult(3).
        selectedLevel = (result as LevelResult).level ?: 0
        return null
    }
}
