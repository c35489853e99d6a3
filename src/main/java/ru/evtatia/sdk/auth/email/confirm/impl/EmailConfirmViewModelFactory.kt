/*
 * Builds the email confirmation view model, named "EmailConfirm". It starts at DisabledState with
 * an empty code and offers not accepted, and shows that state first. Confirm stays closed until a
 * CodeEntered of the full secret length. EmailConfirmBusinessLogic gets the runtime's showState,
 * showEffect and source together with the interactor.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.email.confirm.DisabledState
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmBusinessLogic
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmInteractor
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.march.RuntimeViewModel

class EmailConfirmViewModelFactory(private val interactor: EmailConfirmInteractor) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a RuntimeViewModel is returned for any modelClass, so only a request
     * for that type works.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEvent>(
            FEATURE_NAME,
            { Out(DisabledState("", false)) { input { showState(this.state) } } },
            { EmailConfirmBusinessLogic(showState, showEffect, source, interactor) }
        ) as T

    companion object {
        /**
         * Passed to RuntimeViewModel as this feature's name.
         */
        private const val FEATURE_NAME = "EmailConfirm"
    }
}
