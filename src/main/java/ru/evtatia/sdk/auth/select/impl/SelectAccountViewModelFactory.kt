package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nr0.c
import nr0.f
import nr0.o_2
import nr0.r_2
import ru.evtatia.sdk.auth.select.AccountListSection
import ru.evtatia.sdk.auth.select.SelectAccountAction

class SelectAccountViewModelFactory(
    private val interactor: SelectAccountInteractor,
    private val analytics: PartnerApiService?
) : ViewModelProvider.Factory {

    /**
     * The built object is cast to T whatever modelClass is requested, so a mismatching class fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return c<AccountListSection, SelectAccountAction, SelectAccountEffect>(
            "SelectAccount",
            ::initialOut,
            { createProcessor(it) }
        ) as T
    }

    private fun initialOut(configuration: r_2<AccountListSection, SelectAccountAction, SelectAccountEffect>): o_2 {
        return o_2.c.a(AccountListSection) {
            // The initial step calls the same configuration.b() that createProcessor passes as
            // showState, applied to AccountListSection.
            f { configuration.b()(AccountListSection) }
        }
    }

    private fun createProcessor(configurator: r_2<AccountListSection, SelectAccountAction, SelectAccountEffect>): (AccountListSection, SelectAccountAction) -> o_2 {
        // The same interactor and analytics instances go to every processor this factory creates.
        return SelectAccountProcessor(
            showState = configurator.b(),
            showEffect = configurator.a(),
            source = configurator.c(),
            interactor = interactor,
            analytics = analytics
        )
    }
}
