/*
 * Dagger factory yielding an AcknowledgePurchaseUseCase from
 * PaywallModule.provideAcknowledgePurchaseUseCase and an app.billing3 BillingRepository. get()
 * reads the repository provider and delegates to the static provideStepPresenter, building the use
 * case afresh on every call.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing3.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;

public final class ProvideStepPresenterFactory implements Factory<AcknowledgePurchaseUseCase> {
    private final PaywallModule module;
    /**
     * The app.billing3 repository type; the app.billing2 BillingRepository is a different type and
     * would not fit this field.
     */
    private final Provider<BillingRepository> dependency;

    private ProvideStepPresenterFactory(PaywallModule module, Provider<BillingRepository> dependency) {
        this.module = module;
        this.dependency = dependency;
    }

    public static ProvideStepPresenterFactory create(PaywallModule module, Provider<BillingRepository> dependency) {
        return new ProvideStepPresenterFactory(module, dependency);
    }

    public static AcknowledgePurchaseUseCase provideStepPresenter(PaywallModule instance, BillingRepository dependency) {
        // NullPointerException is thrown here, via checkNotNullFromProvides, if the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideAcknowledgePurchaseUseCase(dependency));
    }

    @Override
    public AcknowledgePurchaseUseCase get() {
        return provideStepPresenter(module, dependency.get());
    }
}
