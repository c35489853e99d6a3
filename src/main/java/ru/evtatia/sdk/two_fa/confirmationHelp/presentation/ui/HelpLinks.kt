package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.supportFormUrl

/** The help page that the confirmation help screen opens: the sign-in service's problem form. */
internal object HelpLinks {
    val url: String
        get() = supportFormUrl
}
