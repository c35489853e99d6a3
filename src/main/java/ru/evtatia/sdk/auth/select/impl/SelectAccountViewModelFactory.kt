/*
 * Builds the account-selection view model: a RuntimeViewModel keyed "SelectAccount". Its first
 * step comes from initialOut, and its reducer is a SelectAccountProcessor wired to the runtime
 * configuration and to this factory's interactor and analytics.
 */
package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.march.Configuration
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.auth.select.AccountListSection
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectEvent as SelectAccountEffect

internal class SelectAccountViewModelFactory(
    private val interactor: SelectAccountInteractor,
    private val analytics: PartnerApiService?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every request yields this RuntimeViewModel and the cast
        // to T is unchecked. The lambda's receiver is the configuration passed to createProcessor.
        return RuntimeViewModel<AccountListSection, SelectAccountAction, SelectAccountEffect>(
            "SelectAccount",
            ::initialOut,
            { createProcessor(this) }
        ) as T
    }

    private fun initialOut(configuration: Configuration<AccountListSection, SelectAccountAction, SelectAccountEffect>): Out<AccountListSection, SelectAccountAction> {
        // Starts from the AccountListSection object as state, and the action showState returns is
        // the first input.
        return Out(AccountListSection) {
            // The initial step calls the same configuration.showState that createProcessor passes as
            // showState, applied to AccountListSection.
            input { configuration.showState(AccountListSection) }
        }
    }

    private fun createProcessor(configurator: Configuration<AccountListSection, SelectAccountAction, SelectAccountEffect>): (AccountListSection, SelectAccountAction) -> Out<AccountListSection, SelectAccountAction> {
        // showEffect and source come from the runtime configuration, so effects and follow-up
        // reads go through the same configuration as the initial step; a null analytics turns
        // reporting off.
        return SelectAccountProcessor(
            showState = configurator.showState,
            showEffect = configurator.showEffect,
            source = configurator.source,
            interactor = interactor,
            analytics = analytics
        )
    }
}
