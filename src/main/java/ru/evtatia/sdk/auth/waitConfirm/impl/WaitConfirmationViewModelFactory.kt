/*
 * Gives the provider a WaitConfirmationViewModel built with this factory's estimation, whatever
 * view model class is asked for.
 */
package ru.evtatia.sdk.auth.waitConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import viewmodel.WaitConfirmationViewModel

class WaitConfirmationViewModelFactory(private val estimation: OffsetDateTime) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WaitConfirmationViewModel(estimation) as T
}
