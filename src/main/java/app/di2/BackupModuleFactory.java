/*
 * Supplies a SyncPremiumChangedUseCase by passing a SubscriptionStatusListener to
 * AppModule.provideBillingPremiumSync. get resolves the single provider and goes through the
 * static provideBackup, so both paths share the module call and its null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dradario.SubscriptionStatusListener;
import app.profile.interactor.SyncPremiumChangedUseCase;

public final class BackupModuleFactory implements Factory<SyncPremiumChangedUseCase> {
    private final AppModule module;
    /**
     * Resolved only inside get(), never in the constructor.
     */
    private final Provider<SubscriptionStatusListener> provider;

    private BackupModuleFactory(AppModule module, Provider<SubscriptionStatusListener> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BackupModuleFactory create(AppModule module, Provider<SubscriptionStatusListener> provider) {
        return new BackupModuleFactory(module, provider);
    }

    /**
     * Static so callers can build the value without a factory instance; the module result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static SyncPremiumChangedUseCase provideBackup(AppModule module, SubscriptionStatusListener listener) {
        return Preconditions.checkNotNullFromProvides(module.provideBillingPremiumSync(listener));
    }

    @Override
    public SyncPremiumChangedUseCase get() {
        // Asks the provider for a listener on every call and builds a new result through the
        // module each time.
        return provideBackup(module, provider.get());
    }
}
