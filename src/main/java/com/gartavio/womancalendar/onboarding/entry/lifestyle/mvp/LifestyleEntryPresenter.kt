/*
 * Chooses the order of lifestyle entry steps for the shared entry presenter from one of two fixed
 * answer-to-step tables, picked by the alternate-flow flag. The flag sets both the first step and
 * the table that getNextStep consults. It should be set before the view first attaches, because
 * the base presenter counts and shows the steps at that point. In the default table, one branch
 * reads the user's profile age to skip a step.
 */
package com.gartavio.womancalendar.onboarding.entry.lifestyle.mvp

import com.gartavio.womancalendar.onboarding.entry.innerBase.mvp.AbstractInnerEntryPresenter
import innerentry.InnerEntryView
import onboardingresult.LifestyleAnswer
import stepresult.StepResult as OnBoardingStepResult
import onboardingstep.EntryStep
import onboardingstep.EntryStepVariant
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase

class LifestyleEntryPresenter(
    private val getProfileUseCase: GetProfileUseCase
) : AbstractInnerEntryPresenter<InnerEntryView>() {

    private var isAlternateFlow = false

    fun setAlternateFlow(alternateFlow: Boolean) {
        isAlternateFlow = alternateFlow
    }

    override fun getDefaultResult(): OnBoardingStepResult.Default {
        return OnBoardingStepResult.Default
    }

    override fun getCurrentStep(): EntryStep {
        return if (isAlternateFlow) EntryStepVariant.AlternateStart() else EntryStepVariant.DefaultStart()
    }

    private fun loadProfile(): Profile {
        // A null profile throws, so both the age check and the step count made on attach fail when
        // no profile exists.
        val profile: Profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
        return profile
    }

    /**
     * Alternate table: an AlternateStart answer leads to AlternateIntro, then DefaultStart,
     * AlternateFollowUp, SharedMiddle and SharedTail. Any other answer, SharedTail included, gives
     * null, which ends the sequence.
     */
    private fun mapPrimaryStep(result: LifestyleAnswer): EntryStepVariant? {
        var step: EntryStepVariant? = null
        if (result is LifestyleAnswer.AlternateStart) {
            step = EntryStepVariant.AlternateIntro()
        } else if (result is LifestyleAnswer.AlternateIntro) {
            step = EntryStepVariant.DefaultStart()
        } else if (result is LifestyleAnswer.DefaultStart) {
            step = EntryStepVariant.AlternateFollowUp()
        } else if (result is LifestyleAnswer.AlternateFollowUp) {
            step = EntryStepVariant.SharedMiddle()
        } else if (result is LifestyleAnswer.SharedMiddle) {
            step = EntryStepVariant.SharedTail()
        }
        return step
    }

    private fun mapSecondaryStep(result: LifestyleAnswer): EntryStepVariant? {
        var step: EntryStepVariant? = null
        if (result is LifestyleAnswer.DefaultStart) {
            step = EntryStepVariant.DefaultIntro()
        } else if (result is LifestyleAnswer.DefaultIntro) {
            step = EntryStepVariant.AgeDependent()
        } else if (result is LifestyleAnswer.AgeDependent) {
            step = EntryStepVariant.AdultOnly()
            // the adult-only step is shown from the age of 18
            if (loadProfile().getAge() < 18) {
                step = EntryStepVariant.SharedMiddle()
            }
        } else if (result is LifestyleAnswer.AdultOnly) {
            step = EntryStepVariant.SharedMiddle()
        } else if (result is LifestyleAnswer.SharedMiddle) {
            step = EntryStepVariant.SharedTail()
        } else if (result is LifestyleAnswer.SharedTail) {
            step = EntryStepVariant.DefaultOutro()
        } else if (result is LifestyleAnswer.DefaultOutro) {
            // An AlternateStart answer has no entry in this table and returns null, so the
            // sequence ends there.
            step = EntryStepVariant.AlternateStart()
        }
        return step
    }

    override fun getNextStep(result: OnBoardingStepResult): EntryStep? {
        // Every non-back result that reaches this cast must be a LifestyleAnswer; any other type
        // throws ClassCastException.
        val answer = result as LifestyleAnswer
        return if (isAlternateFlow) mapPrimaryStep(answer) else mapSecondaryStep(answer)
    }

    companion object
}
