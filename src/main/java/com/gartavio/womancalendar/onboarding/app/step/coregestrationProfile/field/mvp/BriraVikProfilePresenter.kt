/*
 * Backs a single onboarding screen that collects the profile fields listed in fields, plus an
 * optional rules checkbox. Text callbacks trim the input, keep email and phone only if the
 * validators accept them, and rerun validate, which toggles the Next button. setData is the entry
 * point: it sets whether rules are shown, pushes the field list to the view and prefills values
 * from an existing profile. onNextClicked tracks an analytics event and finishes the step with the
 * collected values, which may include nulls for fields not shown.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationProfile.field.mvp

import analytics.AnalyticsEvent
import analytics.AnalyticsEventName
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.onboarding3.BriravikDataProfile as BriraVikData
import briravik.ProfileFieldsConfig
import app.onboarding3.ProfileField
import profilefieldview.BriraVikProfileView
import registrationcheck.IsRegistrationDataRequiredUseCase
import stepresult.StepResult.StepResultDefault
import analytics.TrackEventUseCase
import e00.Validators as ValidationUtils

class BriraVikProfilePresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val isRegistrationDataRequiredUseCase: IsRegistrationDataRequiredUseCase,
) : OnBoardingStepPresenter<BriraVikProfileView>() {

    /**
     * When true, Next also requires accepted; it is sent to the view together with the field list.
     */
    private var isRulesAvailable: Boolean = false
    private var firstName: String? = null
    private var lastName: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var accepted: Boolean = false
    private var fields: List<ProfileField> = ProfileFieldsConfig.getInstance().fields

    /**
     * Profiles with isFilled are ignored; otherwise each non-null value replaces the held one
     * while nulls keep it, then the view is refilled.
     */
    private fun updateData(data: BriraVikData?) {
        data?.let {
            if (it.isFilled) {
                return@let
            }
            firstName = it.firstName ?: firstName
            lastName = it.lastName ?: lastName
            email = it.email ?: email
            phone = it.phoneNumber ?: phone
            viewState.setProfileData(firstName, lastName, email, phone)
        }
    }

    /**
     * isEmpty ends up true only when every listed field holds a non-empty value and, if rules are
     * shown, accepted is set. Example: fields [EMAIL] with rules shown and accepted false leave
     * Next disabled whatever the email is.
     */
    private fun validate() {
        var isEmpty = if (isRulesAvailable) accepted else true
        if (fields.contains(ProfileField.FIRST_NAME)) {
            isEmpty = isEmpty && !firstName.isNullOrEmpty()
        }
        if (fields.contains(ProfileField.LAST_NAME)) {
            isEmpty = isEmpty && !lastName.isNullOrEmpty()
        }
        if (fields.contains(ProfileField.EMAIL)) {
            isEmpty = isEmpty && !email.isNullOrEmpty()
        }
        if (fields.contains(ProfileField.PHONE)) {
            isEmpty = isEmpty && !phone.isNullOrEmpty()
        }
        viewState.setNextEnabled(isEmpty)
    }

    /**
     * PHONE takes precedence over EMAIL, and any other field list maps to the name event.
     */
    private fun getAnalyticsEventName(): AnalyticsEventName {
        return if (fields.contains(ProfileField.PHONE)) {
            AnalyticsEventName.B2B_PHONE
        } else {
            if (fields.contains(ProfileField.EMAIL)) {
                AnalyticsEventName.B2B_EMAIL
            } else {
                AnalyticsEventName.B2B_NAME
            }
        }
    }


    override fun onStepClosed() {
        trackEventUseCase.execute(
            AnalyticsEvent.AnalyticsEventFactory.createShown(
                getAnalyticsEventName()
            ), null
        )
        super.onStepClosed()
    }

    private fun setFieldsAndUpdate(fields: List<ProfileField>) {
        this.fields = fields
        viewState.setFields(fields, isRulesAvailable)
        validate()
    }

    fun onEmailChanged(email: String?) {
        val tempEmail = email?.trim()
        // An invalid address is stored as null, so validate keeps Next disabled until a valid one
        // is typed.
        this.email = if (ValidationUtils.isEmail(tempEmail)) tempEmail else null
        viewState.setEmailValid(this.email != null)
        validate()
    }

    fun onFirstNameChanged(firstName: String?) {
        this.firstName = firstName?.trim()
        validate()
    }


    private fun trackShown() {
        trackEventUseCase.execute(
            AnalyticsEvent.AnalyticsEventFactory.create(getAnalyticsEventName())
                .withDataRequired(isRegistrationDataRequiredUseCase.executeNonNull(null, false)),
            null
        )
    }

    fun setData(
        fields: List<ProfileField>,
        briraVikDataProfile: BriraVikData?,
        isRulesAvailable: Boolean
    ) {
        // Set before setFieldsAndUpdate, which passes it to the view and validates with it.
        this.isRulesAvailable = isRulesAvailable
        setFieldsAndUpdate(fields)
        updateData(briraVikDataProfile)
        validate()
    }

    fun onLastNameChanged(lastName: String?) {
        this.lastName = lastName?.trim()
        validate()
    }

    fun onNextClicked() {
        trackShown()
        val data = BriraVikData(firstName, lastName, email, phone)
        viewState.finishStep(StepResultDefault(data))
    }

    fun onPhoneChanged(phone: String?) {
        val tempPhone = phone?.trim()
        this.phone = if (ValidationUtils.isPhone(tempPhone)) tempPhone else null
        viewState.setPhoneValid(this.phone != null)
        validate()
    }

    fun onAcceptChanged(accepted: Boolean) {
        this.accepted = accepted
        validate()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        validate()
    }
}
