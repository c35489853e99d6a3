/*
 * Builds the tokenize ViewModel for Dagger. Each get() pulls one value from each of the eight held
 * sources, casts it to the expected type and passes all of them, in constructor order, to the
 * static TokenizeModule.create. Nothing is cached here, so every call yields the result of a fresh
 * create call. Whether the dependencies themselves are shared depends on the providers.
 */
package ru.evtatia.sdk.kassa.payments.tokenize.di;

import androidx.lifecycle.ViewModel;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters;
import ru.evtatia.sdk.kassa.payments.metrics.TokenizeSchemeHolder;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsTracker;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsEvents;
import ru.evtatia.sdk.kassa.payments.secure.SecureRepository;
import ru.evtatia.sdk.kassa.payments.tokenize.Tokenizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory of the tokenize view model, built by {@link TokenizeModule}.
 */
public final class TokenizeViewModelProvider implements Factory {
    /**
     * Two of the eight dependencies, payment parameters and UI parameters, are held as Factory
     * rather than Provider; get() reads all eight in the same way.
     */
    public final Provider tokenizeProvider;
    public final Provider reporterProvider;
    public final Provider trackerProvider;
    public final Factory paymentParametersProvider;
    public final Factory uiParametersProvider;
    public final Provider secureProvider;
    public final Provider eventsProvider;
    public final Provider analyticsProvider;

    public TokenizeViewModelProvider(TokenizeModule module, Provider tokenizeProvider, Provider reporterProvider, Provider trackerProvider, Factory paymentParametersProvider, Factory uiParametersProvider, Provider secureProvider, Provider eventsProvider, Provider analyticsProvider) {
        this.tokenizeProvider = tokenizeProvider;
        this.reporterProvider = reporterProvider;
        this.trackerProvider = trackerProvider;
        this.paymentParametersProvider = paymentParametersProvider;
        this.uiParametersProvider = uiParametersProvider;
        this.secureProvider = secureProvider;
        this.eventsProvider = eventsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in argument order. A provider that returns the wrong type fails
        // here with ClassCastException. A null result from create makes checkNotNullFromProvides
        // throw instead of handing null to the caller.
        return (ViewModel) Preconditions.checkNotNullFromProvides(
                TokenizeModule.create(
                        (Tokenizer) tokenizeProvider.get(),
                        (MetricsReporter) reporterProvider.get(),
                        (MetricsTracker) trackerProvider.get(),
                        (PaymentParameters) paymentParametersProvider.get(),
                        (UiParameters) uiParametersProvider.get(),
                        (SecureRepository) secureProvider.get(),
                        (MetricsEvents) eventsProvider.get(),
                        (TokenizeSchemeHolder) analyticsProvider.get())
        );
    }
}
