/*
 * Builds the password creation store for the lifecycle ViewModel provider, handing it the
 * interactor and whether the offers were accepted.
 */
package ru.evtatia.sdk.auth.password.create.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.password.create.PasswordCreateInteractor
import store.PasswordCreateStore

class PasswordCreateViewModelFactory(
    private val interactor: PasswordCreateInteractor,
    private val offersAccepted: Boolean,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: every request gets a new PasswordCreateStore.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PasswordCreateStore(interactor, offersAccepted) as T
}
