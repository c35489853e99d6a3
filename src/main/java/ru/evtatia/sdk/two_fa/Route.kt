/*
 * Defines the serializable navigation destinations of the two-factor flow; PhoneCall may carry a
 * next session type and ConfirmationHelp needs one.
 */
package ru.evtatia.sdk.two_fa

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.two_fa.domain.SessionType

@Serializable
internal sealed interface Route {

    @Serializable
    data object EntryPoint : Route

    @Serializable
    data object EmailConfirm : Route

    /**
     * A null nextSessionType is allowed, meaning no following session type is given.
     */
    @Serializable
    data class PhoneCall(val nextSessionType: SessionType?) : Route

    @Serializable
    data object SmsConfirm : Route

    @Serializable
    data class ConfirmationHelp(val sessionType: SessionType) : Route
}
