/*
 * Gives Android's ViewModelProvider a RuntimeViewModel for the phone-entry feature, named
 * PhoneEnter and started by InitialStateFactory, whose logic is a PhoneEnterBusinessLogic built
 * from the interactor and the optional analytics logger.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.RuntimeViewModel

class PhoneEnterViewModelFactory(
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever class is requested, a RuntimeViewModel is returned and cast unchecked to T.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel(FEATURE_PHONE_ENTER, InitialStateFactory,
            {
                PhoneEnterBusinessLogic(
                    showState, showEffect, source,
                    interactor,
                    analyticsLogger
                )
            }) as T
    }

    companion object {
        private const val FEATURE_PHONE_ENTER = "PhoneEnter"
    }
}
