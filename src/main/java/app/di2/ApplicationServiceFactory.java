/*
 * Supplies an InAppUpdateManager built by AppModule.provideAppUpdateService from the Application
 * and a TrackEventUseCase. create only stores the module and the two providers; get resolves them
 * and calls provideApplicationService, which rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.content2.TrackEventUseCase;
import app.update.InAppUpdateManager;

public final class ApplicationServiceFactory implements Factory<InAppUpdateManager> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<TrackEventUseCase> repositoryProvider;

    /**
     * Private constructor; callers go through create, which takes the same three arguments.
     */
    private ApplicationServiceFactory(AppModule module, Provider<Application> applicationProvider, Provider<TrackEventUseCase> repositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ApplicationServiceFactory create(AppModule module, Provider<Application> applicationProvider, Provider<TrackEventUseCase> repositoryProvider) {
        return new ApplicationServiceFactory(module, applicationProvider, repositoryProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static InAppUpdateManager provideApplicationService(AppModule module, Application application, TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideAppUpdateService(application, trackEventUseCase));
    }

    @Override
    public InAppUpdateManager get() {
        // Resolves the Application first, then the TrackEventUseCase, and calls the module anew
        // each time, so nothing is cached here.
        return provideApplicationService(module, applicationProvider.get(), repositoryProvider.get());
    }
}
