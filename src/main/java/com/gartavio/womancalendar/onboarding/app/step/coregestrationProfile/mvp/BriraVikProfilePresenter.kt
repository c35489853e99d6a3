/*
 * Runs an onboarding form step with up to four fields: first name, last name, email and phone.
 * Only the field types passed to setFields are shown, so setFields must run before the first view
 * attaches. On attach, the presenter builds one MaskedFieldValidator per field, shows the fields,
 * pre-fills them and validates at once. Each text change or acceptance toggle stores the new input
 * and schedules a debounced revalidation. Submit is enabled only when the user has accepted and
 * every shown field is VALID. Submit saves the valid values to the profile and reports them as
 * ScopeResult.Completed.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.mvp

import app.onboarding3.BriravikDataProfile
import analytics.TrackEventUseCase
import renledex.ProfileAnswerValue as CoregistrationField
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import app.onboarding3.ProfileField as BriraVikField
import stepresult.StepResult.RegistrationData
import scope.ScopeResult
import app.validation.view.FieldValidationView

class BriraVikProfilePresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val saveProfileUseCase: SaveProfileUseCase
) : OnBoardingStepPresenter<FieldValidationView>() {

    private var canSkip = false
    /**
     * Only the types present here are shown and validated, and only they accept input changes. If
     * setFields passes duplicate types, toMap keeps the last pair.
     */
    private var fieldsByType: Map<BriraVikField, CoregistrationField> = emptyMap()
    private var accepted = false
    /**
     * Filled in initFields with exactly one entry per key of fieldsByType.
     */
    private var validators: Map<BriraVikField, FieldValidator> = emptyMap()
    private var registrationData: RegistrationData? = null

    // states for all 4 fields
    private var firstNameState = FieldState(null)
    private var lastNameState = FieldState(null)
    private var emailState = FieldState(null)
    private var phoneState = FieldState(null)

    /**
     * Holds the pending validation, so a newer change can cancel it and only the latest scheduled
     * validation runs.
     */
    private var validationJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initFields()
        // The forced validation scheduled here cancels the one from initFields if that one has not
        // started yet.
        fillFromRegistration()
    }

    override fun onFinish() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.finish(OnboardingStep.B2B_PERSONAL_DATA),
            null
        )
        super.onFinish()
    }

    fun onEmailChanged(email: String?) {
        if (!fieldsByType.containsKey(BriraVikField.EMAIL)) return
        // An edit resets validity to false until the debounced validation re-checks the trimmed
        // value. A null input stays null.
        emailState = FieldState(email?.trim(), false)
        scheduleValidation()
    }

    fun onFirstNameChanged(firstName: String?) {
        if (!fieldsByType.containsKey(BriraVikField.FIRST_NAME)) return
        firstNameState = FieldState(firstName?.trim(), false)
        scheduleValidation()
    }

    fun setFields(
        canSkip: Boolean,
        fields: List<Pair<BriraVikField, CoregistrationField>>,
        registrationData: RegistrationData?
    ) {
        this.canSkip = canSkip
        this.fieldsByType = fields.toMap()
        this.registrationData = registrationData
    }

    fun onLastNameChanged(lastName: String?) {
        if (!fieldsByType.containsKey(BriraVikField.LAST_NAME)) return
        lastNameState = FieldState(lastName?.trim(), false)
        scheduleValidation()
    }

    fun onSubmit() {
        // Fields that were never validated, or are not VALID, give null through validValue, so
        // only VALID values are saved and reported.
        trackPersonalDataStep()
        val data = RegistrationData(
            firstName = firstNameState.validValue(),
            lastName = lastNameState.validValue(),
            email = emailState.validValue(),
            phone = phoneState.validValue()
        )
        // Packs the four values into a BriravikDataProfile tag on a fresh UpdateUserParams.
        val saveProfileParams =
            SaveProfileUseCase.UpdateUserParams().newBuilder().setTag(BriravikDataProfile(data.firstName, data.lastName, data.email, data.phone)).build()
        saveProfileUseCase.execute(saveProfileParams, null)

        viewState.showResult(ScopeResult.Completed(data))
    }

    fun onPhoneChanged(phone: String?) {
        if (!fieldsByType.containsKey(BriraVikField.PHONE)) return
        phoneState = FieldState(phone?.trim(), false)
        scheduleValidation()
    }

    fun onAcceptedChanged(accepted: Boolean) {
        this.accepted = accepted
        scheduleValidation()
    }

    private fun validateValues() {
        // Starts from the acceptance flag and ANDs in each shown field's result. For example,
        // accepted true, first name VALID and an empty email (INITIAL) give false, so submit stays
        // disabled.
        var isReady = accepted

        if (fieldsByType.containsKey(BriraVikField.FIRST_NAME)) {
            val value = firstNameState.value
            val isValid = validateField(BriraVikField.FIRST_NAME, value)
            firstNameState = FieldState(value, isValid)
            isReady = isReady && isValid
        }

        if (fieldsByType.containsKey(BriraVikField.LAST_NAME)) {
            val value = lastNameState.value
            val isValid = validateField(BriraVikField.LAST_NAME, value)
            lastNameState = FieldState(value, isValid)
            isReady = isReady && isValid
        }

        if (fieldsByType.containsKey(BriraVikField.EMAIL)) {
            val value = emailState.value
            val isValid = validateField(BriraVikField.EMAIL, value)
            emailState = FieldState(value, isValid)
            isReady = isReady && isValid
        }

        if (fieldsByType.containsKey(BriraVikField.PHONE)) {
            val value = phoneState.value
            val isValid = validateField(BriraVikField.PHONE, value)
            phoneState = FieldState(value, isValid)
            isReady = isReady && isValid
        }

        viewState.setSubmitEnabled(isReady)
    }

    private fun scheduleValidation(force: Boolean = false) {
        // Cancelling first means rapid typing keeps restarting the 150 ms wait, so validateValues
        // runs only after a 150 ms pause. Passing force skips the wait.
        validationJob?.cancel()
        validationJob = presenterScope.launch {
            // Debounce validation unless an immediate update is forced
            if (!force) {
                withContext(Dispatchers.Main) { delay(150L) }
            }
            validateValues()
        }
    }

    private fun fillFromRegistration() {
        fieldsByType.forEach { (type, field) ->
            val value = when (type) {
                BriraVikField.FIRST_NAME -> registrationData?.firstName
                BriraVikField.LAST_NAME -> registrationData?.lastName
                BriraVikField.EMAIL -> registrationData?.email
                // Phone is never pre-filled from registration data, so it always falls back to the
                // field's text.
                BriraVikField.PHONE -> null
            }
            // If the view reports this text back through the change callbacks, a field still
            // showing field.text validates as INITIAL, because the validator treats that text as
            // its default value.
            viewState.setFieldValue(type, value ?: field.text)
        }
        scheduleValidation(true)
    }

    private fun initFields() {
        // Each field's text becomes its validator's default value, and its description becomes the
        // regex mask.
        fieldsByType.forEach { (type, field) ->
            validators = validators + (type to MaskedFieldValidator(
                field.text,
                field.description
            ))
        }
        viewState.showFields(fieldsByType.keys.toList())
        scheduleValidation(true)
    }

    private fun trackPersonalDataStep() {
        // Hard means the step cannot be skipped, hence the negated canSkip.
        val startEventHard = OnboardingEvent.start(OnboardingStep.B2B_PERSONAL_DATA)
            .withIsHard(!canSkip)
        trackEventUseCase.trackWithDefault(startEventHard, null)
    }

    private fun validateField(type: BriraVikField, value: String?): Boolean {
        // A type with no validator counts as INVALID. INITIAL shows the field as valid on screen,
        // because only INVALID marks an error, but it returns false. So empty or default fields
        // block submit without showing an error.
        val state = validators[type]?.validate(value) ?: FieldValidator.ValidationResult.INVALID
        viewState.setFieldValid(type, state != FieldValidator.ValidationResult.INVALID)
        return state == FieldValidator.ValidationResult.VALID
    }

    /**
     * An immutable snapshot. isValid defaults to false, so a new or edited value is withheld by
     * validValue until validation marks it VALID.
     */
    private data class FieldState(val value: String?, val isValid: Boolean = false) {
        fun validValue(): String? = if (isValid) value else null
    }

    companion object {
        const val MAX_LENGTH = 8
    }
}
