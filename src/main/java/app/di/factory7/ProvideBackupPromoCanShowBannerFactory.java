/*
 * Turns a BackupPromoEligibility into a banner check by asking
 * UseCaseModule.provideBackupPromoCanShowBanner for it. create only stores the module and the
 * provider. get pulls the eligibility and passes it to the static provide, which can also be
 * called directly when an eligibility is already in hand.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import banner.interactor.CanShowBannerUseCase;
import selfcare.solritia.BackupPromoEligibility;

/**
 * A CanShowBannerUseCase backed by BackupPromoEligibility. Eligibility is resolved anew on each
 * get(), and the module is asked for a result every time.
 */
public final class ProvideBackupPromoCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    /**
     * The single module instance that every provide call delegates to, held for the life of the
     * factory.
     */
    private final UseCaseModule component;

    private final Provider<BackupPromoEligibility> firstProvider;

    private ProvideBackupPromoCanShowBannerFactory(UseCaseModule component,
            Provider<BackupPromoEligibility> firstProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
    }

    public static ProvideBackupPromoCanShowBannerFactory create(UseCaseModule component,
            Provider<BackupPromoEligibility> firstProvider) {
        return new ProvideBackupPromoCanShowBannerFactory(component, firstProvider);
    }

    /**
     * If the module returns null, Preconditions.checkNotNullFromProvides throws
     * NullPointerException, so this never returns null.
     */
    public static CanShowBannerUseCase provide(UseCaseModule component,
            BackupPromoEligibility backupPromoEligibility) {
        return Preconditions.checkNotNullFromProvides(component.provideBackupPromoCanShowBanner(backupPromoEligibility));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get());
    }
}
