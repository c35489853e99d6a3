/*
 * Orders the track-cycle lifestyle onboarding block and saves the chosen lifestyle. After an
 * optional Food step come Name, Intro and Age. Adults then see Adult and Pregnancy, while minors
 * jump to Extras. Extras saves the lifestyle and leads to Saved, Summary and Complete, after which
 * there is no next step. Age and name are stored here by setAgeAndUserName and are read as each
 * transition runs.
 */
package com.gartavio.womancalendar.onboarding.app.step.lifestyle.trackCycle.mvp

import scope.ScopeResult
import onboarding7.Lifestyle as LifestyleType
import app.onboarding4.SaveUserLifestyleAction as SaveLifestyleUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer as QuestionExtras
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.feature.DisabledFeatureUseCase as CanShowFoodStepUseCase
import trackcyclestep.LifestyleTrackCycleStep
import trackcycleview.LifestyleTrackCycleView

class LifestyleTrackCycleBlockPresenter constructor(
    private val saveLifestyleUseCase: SaveLifestyleUseCase,
    private val canShowFoodStepUseCase: CanShowFoodStepUseCase,
) : OnBoardingScopePresenter<LifestyleTrackCycleStep, LifestyleTrackCycleView>() {

    private var age: Int? = null
    private var userName: String? = null
    /**
     * This has the same value as isAdultByAge, so from Adult the Extras branch is taken only if
     * the age was reset below 18 after the Age step.
     */
    private val isAdult get() = isAdultByAge
    /**
     * Age 18 or more counts as adult, and an unset age never does.
     */
    private val isAdultByAge get() = age != null && age!! >= ADULT_AGE

    /**
     * userName is copied into the Name, Extras and Complete steps when they are created, so it
     * must be set before they are built.
     */
    fun setAgeAndUserName(age: Int, userName: String?) {
        this.age = age
        this.userName = userName
    }

    override fun createFirstStep(): LifestyleTrackCycleStep {
        // A true flag starts the block at Food. takeIf maps false to null, and the elvis then
        // starts the block at Name.
        return canShowFoodStepUseCase.executeOrDefault(null, false).takeIf { it }
            ?.let { LifestyleTrackCycleStep.Food }
            ?: LifestyleTrackCycleStep.Name(userName)
    }

    override fun nextStep(
        currentStep: LifestyleTrackCycleStep,
        result: ScopeResult
    ): LifestyleTrackCycleStep? {
        val nextStep = when (currentStep) {
            is LifestyleTrackCycleStep.Food -> {
                LifestyleTrackCycleStep.Name(userName)
            }
            is LifestyleTrackCycleStep.Name -> {
                LifestyleTrackCycleStep.Intro
            }
            is LifestyleTrackCycleStep.Intro -> {
                LifestyleTrackCycleStep.Age
            }
            is LifestyleTrackCycleStep.Age -> {
                // For example, age 25 goes Age, Adult, Pregnancy, Extras, and age 15 goes Age,
                // Extras.
                if (isAdultByAge) LifestyleTrackCycleStep.Adult else LifestyleTrackCycleStep.Extras(userName)
            }
            is LifestyleTrackCycleStep.Adult -> {
                if (isAdult) LifestyleTrackCycleStep.Pregnancy else LifestyleTrackCycleStep.Extras(userName)
            }
            is LifestyleTrackCycleStep.Pregnancy -> {
                LifestyleTrackCycleStep.Extras(userName)
            }
            is LifestyleTrackCycleStep.Extras -> {
                // Back, and any result without a QuestionExtras value, leaves the answer null.
                val value = if (result !is ScopeResult.Back) {
                    ((result as? ScopeResult.Completed)?.value as? QuestionExtras)?.analyticsName
                } else {
                    null
                }

                // Without an answer the lifestyle is saved as NONE
                val lifestyleType = value?.let { LifestyleType.fromAnswer(it) } ?: LifestyleType.NONE
                // The save also runs for a Back result here, storing NONE.
                saveLifestyleUseCase.execute(lifestyleType, Unit)
                LifestyleTrackCycleStep.Saved
            }
            is LifestyleTrackCycleStep.Saved -> {
                LifestyleTrackCycleStep.Summary
            }
            is LifestyleTrackCycleStep.Summary -> {
                LifestyleTrackCycleStep.Complete(userName)
            }
            is LifestyleTrackCycleStep.Complete -> {
                // Returns straight out of nextStep, so Complete has no next step.
                return null
            }
        }
        return nextStep
    }

    override fun resolveScopeResult(
        currentStep: LifestyleTrackCycleStep,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    companion object {
        private const val ADULT_AGE = 18
    }

}
