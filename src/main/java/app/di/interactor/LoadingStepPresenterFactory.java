package app.di.interactor;

import app.story.GetStoriesByUuidUseCase;

import com.gartavio.womancalendar.onboarding.premium.step.loading.mvp.LoadingStepPresenter;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Builds a LoadingStepPresenter from a GetStoriesByUuidUseCase, the type ServiceFactory
 * produces. The chain runs repository, interactor, service, presenter.
 */
public final class LoadingStepPresenterFactory implements d_2<LoadingStepPresenter> {
    private final AppModule module;
    private final j_2<GetStoriesByUuidUseCase> serviceProvider;

    private LoadingStepPresenterFactory(
        AppModule appModule,
        j_2<GetStoriesByUuidUseCase> supplier
    ) {
        this.module = appModule;
        this.serviceProvider = supplier;
    }

    public static LoadingStepPresenterFactory create(
        AppModule appModule,
        j_2<GetStoriesByUuidUseCase> supplier
    ) {
        return new LoadingStepPresenterFactory(appModule, supplier);
    }

    public static LoadingStepPresenter provideLoadingStepPresenter(AppModule appModule, GetStoriesByUuidUseCase getSelectedStoriesUseCase) {
        return i_2.f(appModule.provideLoadingStepPresenter(getSelectedStoriesUseCase));
    }

    /**
     * No presenter is kept. Each call asks serviceProvider again and passes the result to
     * provideLoadingStepPresenter.
     */
    @Override
    public LoadingStepPresenter get() {
        return provideLoadingStepPresenter(this.module, this.serviceProvider.get());
    }
}
