/*
 * Adapts a RuntimeViewModel to a plain (String) -> Unit callback, so each text the caller passes
 * becomes an EmailConfirm.Action.CodeChanged sent to handleAction.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

internal class EmailCodeChangeListener(private val viewModel: RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>) : (String) -> Unit {
    override fun invoke(input: String) {
        viewModel.handleAction(EmailConfirm.Action.CodeChanged(input))
    }
}
