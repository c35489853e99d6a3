/*
 * Orders the steps of the pregnancy lifestyle onboarding block and saves the chosen lifestyle. The
 * flow is an optional Food step, then Name, Intro, Age and Question, then Pregnancy for adults
 * only, then Period, Extras and Done. Age and name are stored in this presenter by
 * setAgeAndUserName, and until it is called the name is null and the user counts as not adult. The
 * Extras answer is mapped to a lifestyle type and saved during the move to Done.
 */
package com.gartavio.womancalendar.onboarding.app.step.lifestyle.pregnancy.mvp

import scope.ScopeResult
import onboarding7.Lifestyle as LifestyleType
import app.onboarding4.SaveUserLifestyleAction as SaveLifestyleUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer as QuestionExtras
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.feature.DisabledFeatureUseCase as CanShowFoodStepUseCase
import pregnancystep.LifestylePregnancyStep
import pregnancyview.LifestylePregnancyView

class LifestylePregnancyBlockPresenter constructor(
    private val saveLifestyleUseCase: SaveLifestyleUseCase,
    private val canShowFoodStepUseCase: CanShowFoodStepUseCase,
) : OnBoardingScopePresenter<LifestylePregnancyStep, LifestylePregnancyView>() {

    private var age: Int? = null
    private var userName: String? = null
    /**
     * The check is inclusive: age 18 gives true, 17 gives false, and an unset age gives false.
     */
    private val isAdult get() = age != null && age!! >= ADULT_AGE

    /**
     * The name is copied into the Name, Question and Extras steps when they are built, so it must
     * be set before those steps are created.
     */
    fun setAgeAndUserName(age: Int, userName: String?) {
        this.age = age
        this.userName = userName
    }

    override fun createFirstStep(): LifestylePregnancyStep {
        // takeIf turns false into null, so the elvis falls back to Name, while true starts the
        // block with Food.
        return canShowFoodStepUseCase.executeOrDefault(null, false).takeIf { it }
            ?.let { LifestylePregnancyStep.Food }
            ?: LifestylePregnancyStep.Name(userName)
    }

    override fun nextStep(
        currentStep: LifestylePregnancyStep,
        result: ScopeResult
    ): LifestylePregnancyStep? {
        val nextStep = when (currentStep) {
            is LifestylePregnancyStep.Food -> {
                LifestylePregnancyStep.Name(userName)
            }
            is LifestylePregnancyStep.Name -> {
                LifestylePregnancyStep.Intro
            }
            is LifestylePregnancyStep.Intro -> {
                LifestylePregnancyStep.Age
            }
            is LifestylePregnancyStep.Age -> {
                LifestylePregnancyStep.Question(userName)
            }
            is LifestylePregnancyStep.Question -> {
                // Age is read at this moment: 20 leads to Pregnancy and then Period, while 16 goes
                // straight to Period.
                if (isAdult) LifestylePregnancyStep.Pregnancy else LifestylePregnancyStep.Period
            }
            is LifestylePregnancyStep.Pregnancy -> {
                LifestylePregnancyStep.Period
            }
            is LifestylePregnancyStep.Period -> {
                LifestylePregnancyStep.Extras(userName)
            }
            is LifestylePregnancyStep.Extras -> {
                // Back gives null. Otherwise analyticsName is taken only from a Completed result
                // whose value is a QuestionExtras, and any other result also gives null.
                val value = if (result !is ScopeResult.Back) {
                    ((result as? ScopeResult.Completed)?.value as? QuestionExtras)?.analyticsName
                } else {
                    null
                }

                // Without an answer the lifestyle is saved as NONE
                val lifestyleType = value?.let { LifestyleType.fromAnswer(it) } ?: LifestyleType.NONE
                // A Back result reaching this branch still saves, storing NONE.
                saveLifestyleUseCase.execute(lifestyleType, Unit)
                LifestylePregnancyStep.Done
            }
            is LifestylePregnancyStep.Done -> {
                // Returns straight out of nextStep, so Done has no next step.
                return null
            }
        }
        return nextStep
    }

    override fun resolveScopeResult(
        currentStep: LifestylePregnancyStep,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    companion object {
        /**
         * This is the inclusive lower bound used by isAdult.
         */
        private const val ADULT_AGE = 18
    }

}
