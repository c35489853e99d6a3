/*
 * Dagger factory of the unbind view model: each get() takes the metrics reporter and the unbind
 * repository from its two providers and builds the result through the static UnbindModule.create,
 * with no caching between calls.
 */
package ru.evtatia.sdk.kassa.payments.unbind.di;

import androidx.lifecycle.ViewModel;

import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory of the unbind view model, built by {@link UnbindModule}.
 */
public final class UnbindViewModelProvider implements Factory {
    public final Provider metricsProvider;
    public final Provider unbindProvider;

    public UnbindViewModelProvider(UnbindModule module, Provider metricsProvider, Provider unbindProvider) {
        this.metricsProvider = metricsProvider;
        this.unbindProvider = unbindProvider;
    }

    @Override
    public final Object get() {
        // If create returns null, checkNotNullFromProvides rejects it with an exception rather
        // than returning it.
        return (ViewModel) Preconditions.checkNotNullFromProvides(
                UnbindModule.create(
                        (MetricsReporter) metricsProvider.get(),
                        (UnbindRepository) unbindProvider.get()
                )
        );
    }
}
