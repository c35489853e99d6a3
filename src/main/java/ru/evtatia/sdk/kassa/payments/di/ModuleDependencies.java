package ru.evtatia.sdk.kassa.payments.di;

import ru.evtatia.sdk.kassa.payments.di.module.CoreModuleT;
import ru.evtatia.sdk.kassa.payments.di.module.NetworkModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModuleS;

import yh0.d_2;
import yh0.j_2;

/**
 * Holder for modules and providers passed on to a dependent component.
 */
public final class ModuleDependencies {
    /**
     * All fields are final and set once in the constructor. Nothing here checks for null, so a
     * missing provider only shows up where a dependent component reads it.
     */
    public final CoreModuleT parentModule;
    public final d_2 lazyProvider;
    public final j_2 contextProvider;
    public final j_2 settingsProvider;
    public final j_2 apiProvider;
    public final j_2 storageProvider;
    public final j_2 loggerProvider;
    public final NetworkModule networkModule;
    public final j_2 cacheProvider;
    public final PaymentModuleS paymentModule;
    public final j_2 clockProvider;

    /**
     * Six parameters share the type j_2. Passing them in the wrong order still compiles, so call
     * sites must match by position.
     */
    public ModuleDependencies(CoreModuleT parentModule, d_2 lazyProvider, j_2 contextProvider, j_2 settingsProvider, j_2 apiProvider, j_2 storageProvider, j_2 loggerProvider, NetworkModule networkModule, j_2 cacheProvider, PaymentModuleS paymentModule, j_2 clockProvider) {
        this.parentModule = parentModule;
        this.lazyProvider = lazyProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.loggerProvider = loggerProvider;
        this.networkModule = networkModule;
        this.cacheProvider = cacheProvider;
        this.paymentModule = paymentModule;
        this.clockProvider = clockProvider;
    }
}
