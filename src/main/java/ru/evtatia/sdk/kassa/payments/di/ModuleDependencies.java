/*
 * Bundles three modules, one Factory and seven Providers into public final fields so that one
 * object can carry them all to a dependent component. The constructor copies each argument into
 * the field of the same name and does nothing else, so the holder has no behaviour of its own.
 */
package ru.evtatia.sdk.kassa.payments.di;

import ru.evtatia.sdk.kassa.payments.di.module.CoreModuleT;
import ru.evtatia.sdk.kassa.payments.di.module.NetworkModule;
import ru.evtatia.sdk.kassa.payments.di.module.PaymentModuleS;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holder for modules and providers passed on to a dependent component.
 */
public final class ModuleDependencies {
    public final CoreModuleT parentModule;
    /**
     * Declared as Factory, unlike the other providers, so this slot only accepts a Factory.
     */
    public final Factory lazyProvider;
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider apiProvider;
    public final Provider storageProvider;
    public final Provider loggerProvider;
    public final NetworkModule networkModule;
    public final Provider cacheProvider;
    public final PaymentModuleS paymentModule;
    public final Provider clockProvider;

    /**
     * Six parameters share the type Provider. Passing them in the wrong order still compiles, so call
     * sites must match by position.
     */
    public ModuleDependencies(CoreModuleT parentModule, Factory lazyProvider, Provider contextProvider, Provider settingsProvider, Provider apiProvider, Provider storageProvider, Provider loggerProvider, NetworkModule networkModule, Provider cacheProvider, PaymentModuleS paymentModule, Provider clockProvider) {
        // Arguments are stored as given, without null checks, so a null passed in stays null here
        // and fails only where the field is later used.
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
