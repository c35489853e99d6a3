package ru.evtatia.sdk.auth.analytics

import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent

/** The account list was opened for a login. */
object LoginChoiceAccount : AnalyticsEvent("LoginChoiceAccount")

/** The account list was opened for a registration. */
object RegistrationChoiceAccount : AnalyticsEvent("RegistrationChoiceAccount")

/** The account list was opened for a password recovery. */
object RecoveryPasswordChoiceAccount : AnalyticsEvent("RecoveryPasswordChoiceAccount")

/** An account of the list was tapped in a login. */
object LoginChoiceAccountTapOnAccountFromList : AnalyticsEvent("LoginChoiceAccountTapOnAccountFromList")

/** An account of the list was tapped in a registration. */
object RegistrationChoiceAccountTapOnAccountFromList : AnalyticsEvent("RegistrationChoiceAccountTapOnAccountFromList")

/** An account of the list was tapped in a password recovery. */
object RecoveryPasswordChoiceAccountTapOnAccountFromList : AnalyticsEvent("RecoveryPasswordChoiceAccountTapOnAccountFromList")

/** A new account was asked for in a registration. */
object RegistrationChoiceAccountTapOnCreateNewAccount : AnalyticsEvent("RegistrationChoiceAccountTapOnCreateNewAccount")
