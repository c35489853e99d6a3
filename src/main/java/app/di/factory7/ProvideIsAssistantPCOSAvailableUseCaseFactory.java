package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing2.PurchaseStore;
import purchase.filter.NonPriroTecFilter;

/**
 * The class name speaks of PCOS availability, but the type produced is NonPriroTecFilter. It is
 * built from PurchaseStore by provideIsAssistantPCOSAvailableUseCase.
 */
public final class ProvideIsAssistantPCOSAvailableUseCaseFactory implements d_2<NonPriroTecFilter> {
    private final UseCaseModule component;

    private final j_2<PurchaseStore> firstProvider;

    private ProvideIsAssistantPCOSAvailableUseCaseFactory(UseCaseModule component,
            j_2<PurchaseStore> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideIsAssistantPCOSAvailableUseCaseFactory create(UseCaseModule component,
            j_2<PurchaseStore> firstProvider) {
        return new ProvideIsAssistantPCOSAvailableUseCaseFactory(component, firstProvider);
    }

    public static NonPriroTecFilter provide(UseCaseModule component,
            PurchaseStore purchaseStore) {
        return i_2.f(component.provideIsAssistantPCOSAvailableUseCase(purchaseStore));
    }

    @Override
    public NonPriroTecFilter get() {
        return provide(component, firstProvider.get());
    }
}
