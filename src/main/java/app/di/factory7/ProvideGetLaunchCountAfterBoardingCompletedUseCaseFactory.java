package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.display.SdkSettings;
import app.profile.interactor.GetInstallationDaysDiffUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * The class name speaks of launch count, but the type produced is GetInstallationDaysDiffUseCase.
 * It is built by provideGetLaunchCountAfterBoardingCompletedUseCase from GetUserUseCase and
 * SdkSettings.
 */
public final class ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory implements d_2<GetInstallationDaysDiffUseCase> {
    private final UseCaseModule component;

    private final j_2<GetUserUseCase> firstProvider;

    private final j_2<SdkSettings> secondProvider;

    private ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory(UseCaseModule component, j_2<GetUserUseCase> firstProvider,
            j_2<SdkSettings> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory create(UseCaseModule component,
            j_2<GetUserUseCase> firstProvider,
            j_2<SdkSettings> secondProvider) {
        return new ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory(component, firstProvider, secondProvider);
    }

    public static GetInstallationDaysDiffUseCase provide(UseCaseModule component,
            GetUserUseCase getUserUseCase, SdkSettings sdkSettings) {
        return i_2.f(component.provideGetLaunchCountAfterBoardingCompletedUseCase(getUserUseCase, sdkSettings));
    }

    @Override
    public GetInstallationDaysDiffUseCase get() {
        // Each call reads both providers anew; nothing is kept between calls.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
