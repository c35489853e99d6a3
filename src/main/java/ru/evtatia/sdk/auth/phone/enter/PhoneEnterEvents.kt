package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent

// The phone step's events of the other version that PhoneEnterEventHandler and
// PhoneEnterAnalyticsLogger (presentation) work with; PhoneEnterBusinessLogic leaves them to them.

/** The [phone] is being sent. */
data class ShowLoading(val phone: String) : PhoneEnterEvent

/** The process expired. */
object Expired : PhoneEnterEvent

/** The server refused the phone with [failure]. */
data class FailureReceived(val failure: Failure) : PhoneEnterEvent

/** The [phone] was taken; the flow goes on to [result]. */
data class Succeeded(val phone: String, val result: RegistrationProcess) : PhoneEnterEvent

/** The registration of [phone] answered with [status]. */
data class RegistrationChecked(val phone: String, val status: RegistrationProcess) : PhoneEnterEvent

/** The flow is left. */
object Close : PhoneEnterEvent

object Back : PhoneEnterEvent

/** The two-factor screens reported [event] in a process of [processType]. */
data class PhoneEnterAnalytics(val processType: ProcessType, val event: AnalyticsEvent) : PhoneEnterEvent
