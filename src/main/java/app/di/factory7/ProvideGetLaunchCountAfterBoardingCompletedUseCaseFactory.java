/*
 * Supplies the GetInstallationDaysDiffUseCase that ProvideAssistantPcosCanShowBannerFactory takes
 * third. It is built by UseCaseModule.provideGetLaunchCountAfterBoardingCompletedUseCase from a
 * GetUserUseCase and SdkSettings. get() resolves both providers and sends them through the static
 * provide, which checks that the result is non-null.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.display.SdkSettings;
import app.profile.interactor.GetInstallationDaysDiffUseCase;
import app.profile.interactor.GetUserUseCase;

public final class ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory implements Factory<GetInstallationDaysDiffUseCase> {
    private final UseCaseModule component;

    private final Provider<GetUserUseCase> firstProvider;

    private final Provider<SdkSettings> secondProvider;

    private ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory(UseCaseModule component, Provider<GetUserUseCase> firstProvider,
            Provider<SdkSettings> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The private constructor makes this the sole way to build the factory.
     */
    public static ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory create(UseCaseModule component,
            Provider<GetUserUseCase> firstProvider,
            Provider<SdkSettings> secondProvider) {
        return new ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory(component, firstProvider, secondProvider);
    }

    /**
     * The user comes first and SdkSettings second, matching the module method; a null result
     * throws NullPointerException.
     */
    public static GetInstallationDaysDiffUseCase provide(UseCaseModule component,
            GetUserUseCase getUserUseCase, SdkSettings sdkSettings) {
        return Preconditions.checkNotNullFromProvides(component.provideGetLaunchCountAfterBoardingCompletedUseCase(getUserUseCase, sdkSettings));
    }

    @Override
    public GetInstallationDaysDiffUseCase get() {
        // Both providers are asked again on each call, followed by one module call.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
