/*
 * Supplies an AdInitializer by passing the Application, a TrackEventUseCase and a
 * MarkAdShownUseCase to AppModule.provideAdShownTracker. create captures the module and three
 * providers without resolving them. get pulls one value from each provider and goes through
 * provideAppService, which null-checks the module result.
 */
package app.di2;

import ads.AdInitializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.ads.MarkAdShownUseCase;
import app.content2.TrackEventUseCase;

/**
 * Holds no state beyond the final fields set once in the constructor, so one instance can serve
 * many get() calls.
 */
public final class AppServiceFactory implements Factory<AdInitializer> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<TrackEventUseCase> repositoryProvider;
    private final Provider<MarkAdShownUseCase> settingsProvider;

    private AppServiceFactory(AppModule module, Provider<Application> applicationProvider, Provider<TrackEventUseCase> repositoryProvider, Provider<MarkAdShownUseCase> settingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AppServiceFactory create(AppModule module, Provider<Application> applicationProvider, Provider<TrackEventUseCase> repositoryProvider, Provider<MarkAdShownUseCase> settingsProvider) {
        return new AppServiceFactory(module, applicationProvider, repositoryProvider, settingsProvider);
    }

    /**
     * Static form for callers that hold all three inputs; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AdInitializer provideAppService(AppModule module, Application application, TrackEventUseCase trackEventUseCase, MarkAdShownUseCase markAdShownUseCase) {
        // checkNotNullFromProvides throws a NullPointerException if provideAdShownTracker returns
        // null, instead of passing null on.
        return Preconditions.checkNotNullFromProvides(module.provideAdShownTracker(application, trackEventUseCase, markAdShownUseCase));
    }

    @Override
    public AdInitializer get() {
        // Providers are resolved again on each call, so whether the result is shared depends on
        // the module and the providers, not on this class.
        return provideAppService(module, applicationProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
