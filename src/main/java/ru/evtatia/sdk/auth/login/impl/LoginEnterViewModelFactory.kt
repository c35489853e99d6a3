/*
 * Builds the view model of the login entry step. Its state starts as LoginContentState with an
 * empty login, so isValid is false and submitting does nothing until text is typed. Every later
 * action goes to LoginBusinessLogic, which is given the runtime's showState, showEffect, source
 * and the interactor.
 */
package ru.evtatia.sdk.auth.login.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.login.LoginAction
import ru.evtatia.sdk.auth.login.LoginBusinessLogic
import ru.evtatia.sdk.auth.login.LoginContent
import ru.evtatia.sdk.auth.login.LoginContentState
import ru.evtatia.sdk.auth.login.LoginEffect
import ru.evtatia.sdk.auth.login.LoginEnterInteractor
import ru.evtatia.sdk.auth.login.LoginState
import ru.evtatia.sdk.march.RuntimeViewModel

class LoginEnterViewModelFactory(private val interactor: LoginEnterInteractor) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so the cast holds only when a RuntimeViewModel or a supertype is
     * asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<LoginState, LoginAction, LoginEffect>(
            FEATURE_NAME,
            { Out(LoginContentState(LoginContent())) { input { showState(this.state) } } },
            { LoginBusinessLogic(showState, showEffect, source, interactor) }
        ) as T

    companion object {
        /**
         * Name given to the runtime for this feature.
         */
        private const val FEATURE_NAME = "LoginEnter"
    }
}
