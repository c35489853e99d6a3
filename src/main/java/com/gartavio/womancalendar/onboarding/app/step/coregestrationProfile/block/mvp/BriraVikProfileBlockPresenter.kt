/*
 * Drives a multi-step profile scope in onboarding: the configured profile fields are turned into a
 * sequence of OnBoardingStep screens, and each finished step stores its values in this presenter's
 * firstName, lastName, email and phone. The step list is rebuilt from fields on every request, so
 * each step carries the values collected so far through buildData. nextStep advances only when the
 * current step returned the values it asks for, and when the scope completes with profile data,
 * showScopeResult saves it through the update-user use case before passing it on. Call setFields
 * before the first step is created to override the configured fields and prefill values.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.block.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.onboarding3.BriravikDataProfile as BriraVikData
import briravik.ProfileFieldsConfig
import app.onboarding3.ProfileField
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import profileblockview.BriraVikProfileBlockView
import profilestep.OnBoardingStep
import registrationcheck.IsRegistrationDataRequiredUseCase
import scope.ScopeResult as StepResult
import scope.ScopeResult.Completed as StepResultDefault

class BriraVikProfileBlockPresenter(
    private val saveProfileUseCase: SaveProfileUseCase,
    private val isRegistrationDataRequiredUseCase: IsRegistrationDataRequiredUseCase
) : OnBoardingScopePresenter<OnBoardingStep, BriraVikProfileBlockView>() {

    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var phone: String? = null
    /**
     * Defaults to the app-wide configuration; its order sets the step order and which step is
     * current.
     */
    private var fields: List<ProfileField> = ProfileFieldsConfig.getInstance().fields

    /**
     * Copies all four values, including nulls, so a given profile replaces what was held; null
     * data leaves everything as it is.
     */
    private fun updateFields(data: BriraVikData?) {
        data?.let {
            firstName = it.firstName
            lastName = it.lastName
            email = it.email
            phone = it.phoneNumber
        }
    }

    /**
     * Returns the step right after currentStep in a freshly built list, or null when currentStep
     * is last or not found. Example: steps [FirstAndLastNameStep, EmailStep] give EmailStep after
     * the name step and null after EmailStep.
     */
    private fun getNextStep(currentStep: OnBoardingStep): OnBoardingStep? {
        val steps = getSteps()
        for ((index, step) in steps.withIndex()) {
            if (step == currentStep) {
                if (index + 1 < steps.size) {
                    return steps[index + 1]
                }
            }
        }
        return null
    }

    private fun buildData(): BriraVikData {
        return BriraVikData(firstName, lastName, email, phone)
    }

    private fun getSteps(): List<OnBoardingStep> {
        return createSteps(fields)
    }

    private fun createSteps(fields: List<ProfileField>): List<OnBoardingStep> {
        val steps = mutableListOf<OnBoardingStep>()
        // first() throws NoSuchElementException when fields is empty; isCurrent is true only for
        // the step built from this first field.
        val firstField = fields.first()
        val isRequired = isRegistrationDataRequiredUseCase.executeNonNull(null, false)
        for (field in fields) {
            val isCurrent = firstField == field
            // LAST_NAME gets no step of its own: it is folded into FirstAndLastNameStep only when
            // FIRST_NAME is also listed.
            if (field == ProfileField.FIRST_NAME) {
                if (fields.contains(ProfileField.LAST_NAME)) {
                    steps.add(OnBoardingStep.FirstAndLastNameStep(buildData(), isCurrent, isRequired))
                } else {
                    steps.add(OnBoardingStep.FirstNameStep(buildData(), isCurrent, isRequired))
                }
            } else if (field == ProfileField.EMAIL) {
                steps.add(OnBoardingStep.EmailStep(buildData(), isCurrent, isRequired))
            } else if (field == ProfileField.PHONE) {
                steps.add(OnBoardingStep.PhoneStep(buildData(), isCurrent, isRequired))
            }
        }
        return steps
    }

    override fun showScopeResult(scopeResult: StepResult) {
        // Results that are not BriraVikData pass through unchanged. Otherwise the profile is
        // saved before the scope finishes.
        val data = (scopeResult as? StepResultDefault)?.value as? BriraVikData
        if (data == null) {
            super.showScopeResult(scopeResult)
            return
        }
        // The profile data travels to the update use case as the tag of the update params.
        val params = SaveProfileUseCase.UpdateUserParams().newBuilder().setTag(data).build()
        saveProfileUseCase.execute(params, null)
        super.showScopeResult(StepResultDefault(data))
    }

    override fun createFirstStep(): OnBoardingStep {
        return getSteps()[0]
    }

    /**
     * A missing value for the current step returns null instead of a next step; a result that is
     * not BriraVikData counts as missing.
     */
    override fun nextStep(currentStep: OnBoardingStep, result: StepResult): OnBoardingStep? {
        val data = (result as? StepResultDefault)?.value as? BriraVikData
        return when (currentStep) {
            is OnBoardingStep.FirstNameStep -> {
                firstName = data?.firstName
                if (firstName != null) getNextStep(currentStep) else null
            }
            is OnBoardingStep.FirstAndLastNameStep -> {
                firstName = data?.firstName
                lastName = data?.lastName
                if (firstName != null && lastName != null) getNextStep(currentStep) else null
            }
            is OnBoardingStep.EmailStep -> {
                email = data?.email
                if (email != null) getNextStep(currentStep) else null
            }
            is OnBoardingStep.PhoneStep -> {
                phone = data?.phoneNumber
                if (phone != null) getNextStep(currentStep) else null
            }
        }
    }

    override fun resolveScopeResult(currentStep: OnBoardingStep, stepResult: StepResult): StepResultDefault {
        val data = (stepResult as? StepResultDefault)?.value as? BriraVikData
        return StepResultDefault(data)
    }

    fun setFields(fields: List<ProfileField>, briraVikDataProfile: BriraVikData?) {
        this.fields = fields
        updateFields(briraVikDataProfile)
    }
}
