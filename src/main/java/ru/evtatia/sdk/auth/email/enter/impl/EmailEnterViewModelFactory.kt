/*
 * Builds the email entry view model, named "EmailEnter". It starts at a default EmailEnterIdle,
 * with an empty email that is not yet valid and no error, and shows that state first.
 * EmailEnterBusinessLogic gets the runtime's showState, showEffect and source together with the
 * interactor.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterBusinessLogic
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterIdle
import ru.evtatia.sdk.auth.email.enter.EmailEnterInteractor
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.march.RuntimeViewModel

class EmailEnterViewModelFactory(private val interactor: EmailEnterInteractor) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a RuntimeViewModel is returned for any modelClass, so only a request
     * for that type works.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>(
            FEATURE_NAME,
            { Out(EmailEnterIdle()) { input { showState(this.state) } } },
            { EmailEnterBusinessLogic(showState, showEffect, source, interactor) }
        ) as T

    companion object {
        /**
         * Passed to RuntimeViewModel as this feature's name.
         */
        private const val FEATURE_NAME = "EmailEnter"
    }
}
