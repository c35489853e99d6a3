package ru.evtatia.sdk.auth.phone.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.march.RuntimeViewModel

/** State of the phone step: nothing started yet, the form with its country and phone, or a request running. */
sealed interface PhoneEnterEventState {

    object Idle : PhoneEnterEventState

    data class Phone(val countryCode: CountryCallingCode, val phone: String?) : PhoneEnterEventState

    /** The phone of [data] is being sent. */
    data class Progress(val countryCode: CountryCallingCode, val data: Phone) : PhoneEnterEventState

    /** The step waits for the two-factor confirmation of the phone of [data]. */
    data class Loading(val data: Phone) : PhoneEnterEventState
}

/** What the screen and the server tell the phone step. */
sealed interface PhoneEnterEvent {

    /** The country hint was clicked: the countries open. */
    object AuxTokenRequested : PhoneEnterEvent

    object CountriesDismissed : PhoneEnterEvent

    data class CountryChanged(val countryCode: CountryCallingCode) : PhoneEnterEvent

    /** The terms link was clicked; the step has nothing to open for it. */
    object PhoneFieldSubmitted : PhoneEnterEvent

    data class PhoneConfirmed(
        val processId: String,
        val phone: String,
        val expireAt: OffsetDateTime?,
        val processType: ProcessType,
    ) : PhoneEnterEvent

    /** The two-factor confirmation of the process [processId] passed. */
    data class TwoFaPassed(val processId: String) : PhoneEnterEvent

    /** The expired process is left for another way in. */
    object ChangeMethod : PhoneEnterEvent

    data class StepReceived(val step: RegistrationProcess?) : PhoneEnterEvent

    data class RequestFailed(val failure: Failure) : PhoneEnterEvent
}

/**
 * The screen starts with [countryCode]; the phone is the prefilled [phone], else the one the flow
 * already knows, [resultPhone].
 */
data class CountryPrefilled(
    val countryCode: CountryCallingCode,
    val processType: ProcessType,
    val phone: String,
    val resultPhone: String?,
) : PhoneEnterEvent

/** One-off effects of the phone step. */
sealed interface PhoneEnterEffect {
    object OpenCountries : PhoneEnterEffect
    data class CountrySelected(val countryCode: CountryCallingCode) : PhoneEnterEffect
    object ShowExpireDialog : PhoneEnterEffect
    data class ShowFailure(val failure: Failure) : PhoneEnterEffect
    data class OpenStep(val step: RegistrationProcess?) : PhoneEnterEffect
    object Back : PhoneEnterEffect
}

typealias PhoneEnterViewModel = RuntimeViewModel<PhoneEnterEventState, PhoneEnterEvent, PhoneEnterEffect>
