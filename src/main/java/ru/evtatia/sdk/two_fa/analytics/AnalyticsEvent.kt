package ru.evtatia.sdk.two_fa.analytics

/**
 * An analytics event of the 2FA screens, told apart by its name.
 */
open class AnalyticsEvent(val eventName: String)

/** The user opened the screen for entering the code from a phone call. */
object RegistrationEnterCallCode : AnalyticsEvent("RegistrationEnterCallCode")

/** The user opened the screen for entering the code from an SMS. */
object RegistrationEnterSmsCode : AnalyticsEvent("RegistrationEnterSmsCode")
