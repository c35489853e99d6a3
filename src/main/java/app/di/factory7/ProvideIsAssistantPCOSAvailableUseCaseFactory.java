/*
 * Supplies NonPriroTecFilter, the second input of ProvideAssistantPcosCanShowBannerFactory, from a
 * PurchaseStore. get() resolves the store and passes it with the module into the static provide,
 * which throws NullPointerException if the module returns null.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;
import purchase.filter.NonPriroTecFilter;

/**
 * The class name speaks of PCOS availability, but the type produced is NonPriroTecFilter. It is
 * built from PurchaseStore by provideIsAssistantPCOSAvailableUseCase.
 */
public final class ProvideIsAssistantPCOSAvailableUseCaseFactory implements Factory<NonPriroTecFilter> {
    private final UseCaseModule component;

    /**
     * Single input; it is resolved again on every get(), so each call sees whatever that provider
     * currently yields.
     */
    private final Provider<PurchaseStore> firstProvider;

    private ProvideIsAssistantPCOSAvailableUseCaseFactory(UseCaseModule component,
            Provider<PurchaseStore> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideIsAssistantPCOSAvailableUseCaseFactory create(UseCaseModule component,
            Provider<PurchaseStore> firstProvider) {
        return new ProvideIsAssistantPCOSAvailableUseCaseFactory(component, firstProvider);
    }

    public static NonPriroTecFilter provide(UseCaseModule component,
            PurchaseStore purchaseStore) {
        return Preconditions.checkNotNullFromProvides(component.provideIsAssistantPCOSAvailableUseCase(purchaseStore));
    }

    @Override
    public NonPriroTecFilter get() {
        // One provider call and one module call per invocation; no filter is kept here.
        return provide(component, firstProvider.get());
    }
}
