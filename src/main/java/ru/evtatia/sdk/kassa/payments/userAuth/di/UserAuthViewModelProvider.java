/*
 * Dagger factory of the user auth view model. Each get() reads once from its eight held sources,
 * casts every value to its parameter type and passes them in order to the static
 * UserAuthModule.create. Payment parameters come through a Factory and the option list through a
 * CoreModuleT, the rest through Provider, but all eight are read with get(). No result is cached,
 * so each call builds a new one.
 */
package ru.evtatia.sdk.kassa.payments.userAuth.di;

import androidx.lifecycle.ViewModel;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.di.module.CoreModuleT;
import ru.evtatia.sdk.kassa.payments.metrics.MetricsReporter;
import ru.evtatia.sdk.kassa.payments.payment.PaymentOption;
import ru.evtatia.sdk.kassa.payments.payment.Payment;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionList;
import ru.evtatia.sdk.kassa.payments.secure.SecureRepository;
import ru.evtatia.sdk.kassa.payments.tmx.TmxRepository;
import ru.evtatia.sdk.kassa.payments.userAuth.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory of the user auth view model, built by {@link UserAuthModule}.
 */
public final class UserAuthViewModelProvider implements Factory {
    public final Provider metricsProvider;
    public final Factory paymentParametersProvider;
    public final Provider tmxProvider;
    public final Provider paymentOptionProvider;
    public final Provider secureProvider;
    /**
     * Unlike the other fields, this one is typed as CoreModuleT; its get() result must be an
     * OptionList, or the cast in get() fails.
     */
    public final CoreModuleT optionListProvider;
    public final Provider userAuthProvider;
    public final Provider paymentProvider;

    public UserAuthViewModelProvider(
            UserAuthModule module,
            Provider metricsProvider,
            Factory paymentParametersProvider,
            Provider tmxProvider,
            Provider paymentOptionProvider,
            Provider secureProvider,
            CoreModuleT optionListProvider,
            Provider userAuthProvider,
            Provider paymentProvider) {
        this.metricsProvider = metricsProvider;
        this.paymentParametersProvider = paymentParametersProvider;
        this.tmxProvider = tmxProvider;
        this.paymentOptionProvider = paymentOptionProvider;
        this.secureProvider = secureProvider;
        this.optionListProvider = optionListProvider;
        this.userAuthProvider = userAuthProvider;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public final Object get() {
        // The casts run before create does, so a wrongly typed dependency fails with
        // ClassCastException before anything is built. A null view model from create makes
        // checkNotNullFromProvides throw.
        return (ViewModel) Preconditions.checkNotNullFromProvides(
                UserAuthModule.create(
                    (MetricsReporter) metricsProvider.get(),
                    (PaymentParameters) paymentParametersProvider.get(),
                    (TmxRepository) tmxProvider.get(),
                    (PaymentOption) paymentOptionProvider.get(),
                    (SecureRepository) secureProvider.get(),
                    (OptionList) optionListProvider.get(),
                    (UserAuthRepository) userAuthProvider.get(),
                    (Payment) paymentProvider.get())
        );
    }
}
