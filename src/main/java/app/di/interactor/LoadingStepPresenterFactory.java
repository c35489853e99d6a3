/*
 * Dagger factory for LoadingStepPresenter: get pulls a GetStoriesByUuidUseCase from its one
 * provider and passes it, with the stored AppModule, to provideLoadingStepPresenter.
 */
package app.di.interactor;

import app.story.GetStoriesByUuidUseCase;

import com.gartavio.womancalendar.onboarding.premium.step.loading.mvp.LoadingStepPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a LoadingStepPresenter from a GetStoriesByUuidUseCase, the type ServiceFactory
 * produces. The chain runs repository, interactor, service, presenter.
 */
public final class LoadingStepPresenterFactory implements Factory<LoadingStepPresenter> {
    private final AppModule module;
    private final Provider<GetStoriesByUuidUseCase> serviceProvider;

    private LoadingStepPresenterFactory(
        AppModule appModule,
        Provider<GetStoriesByUuidUseCase> supplier
    ) {
        this.module = appModule;
        this.serviceProvider = supplier;
    }

    public static LoadingStepPresenterFactory create(
        AppModule appModule,
        Provider<GetStoriesByUuidUseCase> supplier
    ) {
        return new LoadingStepPresenterFactory(appModule, supplier);
    }

    /**
     * Delegates to AppModule.provideLoadingStepPresenter. checkNotNullFromProvides throws a
     * NullPointerException if that returns null, so callers never receive a null presenter.
     */
    public static LoadingStepPresenter provideLoadingStepPresenter(AppModule appModule, GetStoriesByUuidUseCase getSelectedStoriesUseCase) {
        return Preconditions.checkNotNullFromProvides(appModule.provideLoadingStepPresenter(getSelectedStoriesUseCase));
    }

    @Override
    public LoadingStepPresenter get() {
        // Each call asks the provider again and builds through the module again; this factory
        // keeps no instance between calls.
        return provideLoadingStepPresenter(this.module, this.serviceProvider.get());
    }
}
