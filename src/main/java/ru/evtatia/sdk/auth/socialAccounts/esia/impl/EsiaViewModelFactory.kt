package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Out
import mvi.input
import ru.evtatia.sdk.auth.socialAccounts.esia.ContentState
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaState
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Builds the ESIA flow: it starts by showing ContentState and waits for the screen's first action;
 * EsiaStore reduces the rest. The built model is cast to whatever T the caller asked for.
 */
internal class EsiaViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EsiaState, EsiaAction, Esia.Effect>(
            FEATURE_NAME,
            {
                val configuration = this
                Out(ContentState) { input(EsiaEffectRunner(configuration, this)::invoke) }
            },
            { EsiaStore(showState, showEffect, source) }
        ) as T

    companion object {
        private const val FEATURE_NAME = "Esia"
    }
}
