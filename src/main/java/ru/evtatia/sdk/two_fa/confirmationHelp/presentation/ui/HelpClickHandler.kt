/*
 * Turns a view model into a plain no-argument callback. Each call sends the HelpClick action to
 * the view model's handleAction, so a composable can take it as an ordinary click handler.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpAction
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpState

internal class HelpClickHandler(
    private val viewModel: RuntimeViewModel<ConfirmationHelpState, ConfirmationHelpAction, *>
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAction(
            action = ConfirmationHelpAction.HelpClick
        )
    }
}
