package ru.evtatia.sdk.two_fa.confirmationHelp

/**
 * What the confirmation help screen asks its view model for.
 */
internal sealed interface ConfirmationHelpAction {
    /** The help link was tapped (HelpClickHandler). */
    object HelpClick : ConfirmationHelpAction
}
