/*
 * Builds an UnbindViewModel from a metrics reporter and an unbind repository and returns it typed
 * as a plain ViewModel.
 */
package ru.evtatia.sdk.kassa.payments.unbind.di

import androidx.lifecycle.ViewModel
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindRepository
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindViewModel

/**
 * Makes the unbind card screen's view model (see UnbindViewModelProvider).
 */
object UnbindModule {

    /**
     * Lets Java callers write UnbindModule.create(...) without going through INSTANCE.
     */
    @JvmStatic
    fun create(metricsReporter: MetricsReporter, unbindRepository: UnbindRepository): ViewModel =
        UnbindViewModel(metricsReporter, unbindRepository)
}
