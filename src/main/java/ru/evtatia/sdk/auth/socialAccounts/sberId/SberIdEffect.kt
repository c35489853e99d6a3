package ru.evtatia.sdk.auth.socialAccounts.sberId

/**
 * What the Sber ID view model asks of its screen (SberIdOauthLauncher handles these).
 */
sealed interface SberIdEffect {
    /** The sign-in is over: the screen goes back. */
    object Finished : SberIdEffect

    /** Asks the user for access in the access dialog. */
    object ShowDialog : SberIdEffect

    /** Opens the Sber ID authorization with the host activity's parameters. */
    object StartOauth : SberIdEffect
}
