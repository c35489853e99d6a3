/*
 * Supplies the hooks that the shared inner-entry base presenter needs for the tiredness entry: a
 * default result, a starting step, and a rule that picks the next step from a reported result.
 */
package com.gartavio.womancalendar.onboarding.entry.tiredness.mvp

import bj.EmptyResult
import stepresult.StepResult
import bj.ValueResult
import cj.InnerStep
import cj.InnerSteps
import com.gartavio.womancalendar.onboarding.entry.innerBase.mvp.AbstractInnerEntryPresenter
import vi.TirednessEntryView

class TirednessEntryPresenter : AbstractInnerEntryPresenter<TirednessEntryView>() {

    override fun getDefaultResult(): StepResult.EntryType {
        return StepResult.EntryType
    }

    override fun getCurrentStep(): InnerStep = InnerSteps.Default

    /**
     * An empty result maps to the empty step and a value result passes its value on. Any other
     * result gives null, so there is no further inner step.
     */
    override fun getNextStep(result: StepResult): InnerStep? {
        return when (result) {
            is EmptyResult -> InnerSteps.Empty
            is ValueResult -> InnerSteps.Value(result.value)
            else -> null
        }
    }
}
