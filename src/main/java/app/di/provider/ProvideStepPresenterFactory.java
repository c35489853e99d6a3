package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing3.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;

/**
 * Builds an AcknowledgePurchaseUseCase from the app.billing3 BillingRepository. The repository
 * provider is read on every get(), and nothing is cached here.
 */
public final class ProvideStepPresenterFactory implements d_2<AcknowledgePurchaseUseCase> {
    private final PaywallModule module;
    private final j_2<BillingRepository> dependency;

    private ProvideStepPresenterFactory(PaywallModule module, j_2<BillingRepository> dependency) {
        this.module = module;
        this.dependency = dependency;
    }

    public static ProvideStepPresenterFactory create(PaywallModule module, j_2<BillingRepository> dependency) {
        return new ProvideStepPresenterFactory(module, dependency);
    }

    public static AcknowledgePurchaseUseCase provideStepPresenter(PaywallModule instance, BillingRepository dependency) {
        return i_2.f(instance.provideAcknowledgePurchaseUseCase(dependency));
    }

    @Override
    public AcknowledgePurchaseUseCase get() {
        return provideStepPresenter(module, dependency.get());
    }
}
