package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import mvi.Out
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaAction
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaState
import ru.evtatia.sdk.march.Configuration

internal class EsiaEffectRunner(
    private val store: Configuration<EsiaState, EsiaAction, Esia.Effect>,
    private val source: Out.UpdateContext<EsiaState, EsiaAction>,
) {

    /**
     * Kotlin evaluates store.showState first, then source.state, and calls the result of the first with
     * the second.
     */
    suspend operator fun invoke() = store.showState(source.state)
}
