/*
 * Holds the state of a registration form and decides when its continue action is allowed. Name,
 * email and phone changes are trimmed, and email and phone are also validated, with invalid values
 * stored as null. Each change, like the consent flag, triggers updateContinueState, which enables
 * continue only when the flag is set and every required field is non-empty. initialize sets the
 * required fields and an optional prefill. Continue, skip and back end the step by sending a
 * result through the view state, and continue and skip are also tracked as analytics events.
 */
package com.gartavio.womancalendar.onboarding.step.ad.registration.mvp

import app.onboarding3.ProfileField as Field
import e00.Validators
import stepresult.StepResult as OnBoardingStepResult
import javax.inject.Inject
import mn.RegistrationView
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import analytics.TrackEvent

class BriraVikPresenter
@Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<RegistrationView>() {
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var checked: Boolean = false
    // Defaults to every field until initialize replaces it. Only the fields in this list are
    // required to enable continue.
    private var fields: List<Field> = Field.entries

    fun onBack() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onEmailChanged(emailStr: String?) {
        val trimmed = emailStr?.trim()
        // An invalid address clears the stored email rather than keeping the last valid one, so
        // continue turns off as soon as the input becomes invalid; showEmailError gets true only
        // for a valid value.
        this.email = if (Validators.isEmail(trimmed)) trimmed else null
        viewState.showEmailError(this.email != null)
        updateContinueState()
    }

    fun onFirstNameChanged(firstName: String?) {
        // Input made only of whitespace trims to an empty string, which updateContinueState treats
        // as missing.
        this.firstName = firstName?.trim()
        updateContinueState()
    }

    fun onLastNameChanged(lastName: String?) {
        this.lastName = lastName?.trim()
        updateContinueState()
    }

    fun onPhoneChanged(phoneStr: String?) {
        val trimmed = phoneStr?.trim()
        this.phone = if (Validators.isPhone(trimmed)) trimmed else null
        viewState.showPhoneError(this.phone != null)
        updateContinueState()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateContinueState()
    }

    fun initialize(fields: List<Field>, data: OnBoardingStepResult.RegistrationData?) {
        setFields(fields)
        // Fields are set first, so the view learns which inputs to show before any are filled;
        // prefilled values are stored as given, without the trimming or validation that the change
        // handlers apply.
        applyRegistrationData(data)
    }

    private fun applyRegistrationData(data: OnBoardingStepResult.RegistrationData?) {
        if (data != null) {
            this.firstName = data.firstName
            this.lastName = data.lastName
            this.email = data.email
            this.phone = data.phone
            viewState.fillFields(firstName, lastName, email, phone)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateContinueState()
    }

    fun onContinueClicked() {
        trackAction("Set")
        // An email or phone that failed validation is sent as null.
        viewState.sendResult(OnBoardingStepResult.RegistrationData(firstName, lastName, email, phone))
    }

    fun onSkipClicked() {
        trackAction("Skip")
        viewState.sendResult(OnBoardingStepResult.SkipResult)
    }

    private fun updateContinueState() {
        // Example: with fields [EMAIL] and checked true, a valid email gives true; clearing the
        // checkbox gives false whatever the fields hold.
        var isFormValid = checked
        if (fields.contains(Field.FIRST_NAME)) {
            isFormValid = isFormValid && !firstName.isNullOrEmpty()
        }
        if (fields.contains(Field.LAST_NAME)) {
            isFormValid = isFormValid && !lastName.isNullOrEmpty()
        }
        if (fields.contains(Field.EMAIL)) {
            isFormValid = isFormValid && !email.isNullOrEmpty()
        }
        if (fields.contains(Field.PHONE)) {
            isFormValid = isFormValid && !phone.isNullOrEmpty()
        }
        viewState.setNextEnabled(isFormValid)
    }

    private fun setFields(fields: List<Field>) {
        this.fields = fields
        viewState.setVisibleFields(fields)
        updateContinueState()
    }

    private fun trackAction(action: String) {
        val event = TrackEvent("Personal Data", action)
        trackEventUseCase.execute(event, null)
    }

    companion object Factory
}
