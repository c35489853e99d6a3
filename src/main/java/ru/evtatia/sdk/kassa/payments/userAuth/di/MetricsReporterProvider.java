/*
 * Produces a fresh TokenizeSchemeHolder on every get() call, so two calls never return the same
 * instance, and passes it through checkNotNullFromProvides first.
 */
package ru.evtatia.sdk.kassa.payments.userAuth.di;

import ru.evtatia.sdk.kassa.payments.metrics.TokenizeSchemeHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetricsReporterProvider implements Factory {
    public MetricsReporterProvider(UserAuthModule module) {
    }

    @Override
    public final Object get() {
        return (TokenizeSchemeHolder) Preconditions.checkNotNullFromProvides(new TokenizeSchemeHolder());
    }
}
