package ru.evtatia.sdk.auth.phone.enter.impl

import mvi.Out
import mvi.input
import mvi.output
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.TwoFaConfirmation
import ru.evtatia.sdk.auth.phone.enter.CountryPrefilled
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEffect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEventState
import ru.evtatia.sdk.march.Configuration

/** The sign-in server's calls of the phone step; each answers the next step of the process. */
interface BasePhoneEnterInteractor {

    suspend fun setPhone(processId: String, phone: String): RegistrationProcess

    /** The phone of [processId] passed its two-factor confirmation; none when that ends the process. */
    suspend fun twoFaPassed(processId: String): RegistrationProcess?
}

/** Reports analytics for each action the phone step handles in a state. */
interface PhoneEnterAnalyticsLogger {
    operator fun invoke(state: PhoneEnterEventState, event: PhoneEnterEvent)
}

/** Shows the pre-load state until the screen sends its first action. */
internal class PreLoadSource(
    private val scope: Configuration<PhoneEnterEventState, PhoneEnterEvent, PhoneEnterEffect>,
) : suspend () -> PhoneEnterEvent {
    override suspend fun invoke(): PhoneEnterEvent = scope.showState(PhoneEnterEventState.Idle)
}

/**
 * Reduces the phone step: the phone goes to the server with the chosen country's prefix; a step
 * that asks for a second factor waits for it, any other step is opened.
 */
internal class PhoneEnterBusinessLogic(
    private val showState: suspend (PhoneEnterEventState) -> PhoneEnterEvent,
    private val showEffect: suspend (PhoneEnterEffect) -> Unit,
    private val source: suspend () -> PhoneEnterEvent,
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?,
) : (PhoneEnterEventState, PhoneEnterEvent) -> Out<PhoneEnterEventState, PhoneEnterEvent> {

    override fun invoke(state: PhoneEnterEventState, event: PhoneEnterEvent): Out<PhoneEnterEventState, PhoneEnterEvent> {
        analyticsLogger?.invoke(state, event)
        val phone = phoneOf(state)
        return when (event) {
            is CountryPrefilled -> show(PhoneEnterEventState.Phone(event.countryCode, event.phone.ifEmpty { null } ?: event.resultPhone))
            is PhoneEnterEvent.AuxTokenRequested -> effect(state, PhoneEnterEffect.OpenCountries)
            is PhoneEnterEvent.CountryChanged ->
                effect(PhoneEnterEventState.Phone(event.countryCode, phone?.phone), PhoneEnterEffect.CountrySelected(event.countryCode))
            is PhoneEnterEvent.PhoneConfirmed -> when {
                phone == null -> Out.skip(state, source)
                event.expireAt?.isBefore(OffsetDateTime.now()) == true -> effect(state, PhoneEnterEffect.ShowExpireDialog)
                else -> {
                    val entered = phone.copy(phone = event.phone)
                    request(PhoneEnterEventState.Progress(entered.countryCode, entered)) {
                        interactor.setPhone(event.processId, entered.countryCode.phonePrefix + event.phone)
                    }
                }
            }
            is PhoneEnterEvent.TwoFaPassed -> if (phone == null) {
                Out.skip(state, source)
            } else {
                request(PhoneEnterEventState.Progress(phone.countryCode, phone)) { interactor.twoFaPassed(event.processId) }
            }
            is PhoneEnterEvent.StepReceived -> when {
                phone == null -> Out.skip(state, source)
                // The two-factor screen is opened by the step's effect; the form waits for its result.
                event.step is TwoFaConfirmation -> effect(PhoneEnterEventState.Loading(phone), PhoneEnterEffect.OpenStep(event.step))
                else -> effect(phone, PhoneEnterEffect.OpenStep(event.step))
            }
            is PhoneEnterEvent.RequestFailed -> effect(phone ?: state, PhoneEnterEffect.ShowFailure(event.failure))
            is PhoneEnterEvent.ChangeMethod -> effect(state, PhoneEnterEffect.Back)
            is PhoneEnterEvent.CountriesDismissed, is PhoneEnterEvent.PhoneFieldSubmitted -> Out.skip(state, source)
            // The other version's events (PhoneEnterEvents.kt) are its handler's; this step sends none.
            else -> Out.skip(state, source)
        }
    }

    private fun phoneOf(state: PhoneEnterEventState): PhoneEnterEventState.Phone? = when (state) {
        is PhoneEnterEventState.Phone -> state
        is PhoneEnterEventState.Progress -> state.data
        is PhoneEnterEventState.Loading -> state.data
        PhoneEnterEventState.Idle -> null
    }

    private fun show(state: PhoneEnterEventState): Out<PhoneEnterEventState, PhoneEnterEvent> = Out(state) { input { showState(this.state) } }

    private fun effect(state: PhoneEnterEventState, effect: PhoneEnterEffect): Out<PhoneEnterEventState, PhoneEnterEvent> = Out(state) {
        output { showEffect(effect) }
        input { showState(this.state) }
    }

    private suspend fun showDroppingActions(state: PhoneEnterEventState): Nothing {
        while (true) showState(state)
    }

    /** What the screen sends while the request runs is dropped, so it can't cancel the request. */
    private fun request(state: PhoneEnterEventState, call: suspend () -> RegistrationProcess?): Out<PhoneEnterEventState, PhoneEnterEvent> =
        Out(state) {
            input { showDroppingActions(this.state) }
            input {
                try {
                    PhoneEnterEvent.StepReceived(call())
                } catch (failure: Failure) {
                    PhoneEnterEvent.RequestFailed(failure)
                }
            }
        }
}
