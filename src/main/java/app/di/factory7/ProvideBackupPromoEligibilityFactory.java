/*
 * Produces BackupPromoEligibility by handing three resolved dependencies to
 * UseCaseModule.provideBackupPromoEligibility. The module is captured once at create time and the
 * providers are kept unresolved. Each get resolves them and passes the instances through the
 * static provide, so the factory itself holds no built object.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.profile.interactor.GetUserUseCase;
import selfcare.solritia.BackupPromoEligibility;

/**
 * Builds BackupPromoEligibility from a KeyValueStore, GetUserUseCase and SdkSettings.
 * ProvideBackupPromoCanShowBannerFactory takes this type as its only input.
 */
public final class ProvideBackupPromoEligibilityFactory implements Factory<BackupPromoEligibility> {
    private final UseCaseModule component;

    /**
     * The providers map by position to provide's arguments: firstProvider to keyValueStore,
     * secondProvider to getUserUseCase and thirdProvider to sdkSettings. Because the three types
     * differ, passing them in the wrong order would not compile.
     */
    private final Provider<KeyValueStore> firstProvider;

    private final Provider<GetUserUseCase> secondProvider;

    private final Provider<SdkSettings> thirdProvider;

    private ProvideBackupPromoEligibilityFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<GetUserUseCase> secondProvider, Provider<SdkSettings> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Stores the arguments without calling any of them. No provider is queried until get() runs.
     */
    public static ProvideBackupPromoEligibilityFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<GetUserUseCase> secondProvider,
            Provider<SdkSettings> thirdProvider) {
        return new ProvideBackupPromoEligibilityFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * This method is static so that a caller holding ready instances can skip the providers. A
     * null result from the module is rejected with NullPointerException by
     * checkNotNullFromProvides.
     */
    public static BackupPromoEligibility provide(UseCaseModule component,
            KeyValueStore keyValueStore, GetUserUseCase getUserUseCase,
            SdkSettings sdkSettings) {
        return Preconditions.checkNotNullFromProvides(component.provideBackupPromoEligibility(keyValueStore, getUserUseCase, sdkSettings));
    }

    @Override
    public BackupPromoEligibility get() {
        // Providers are resolved in declaration order on every call, and the module result passes
        // through Preconditions.checkNotNullFromProvides each time.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
