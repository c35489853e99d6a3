package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * What the steps of the phone-call confirmation screen work with: showing a state (answered by the
 * next action), showing an effect, the source of user actions and the interactor.
 */
internal class PhoneCallBusinessLogic(
    val showState: suspend (PhoneCall.State) -> PhoneCall.Action,
    val showEffect: suspend (PhoneCall.Effect) -> Unit,
    val source: suspend () -> PhoneCall.Action,
    val interactor: PhoneCallInteractor,
    val analyticsLogger: PhoneCall.AnalyticsLogger?,
)
