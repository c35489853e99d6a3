package app.di.calendar;

import android.app.Application;

import app.widget.WidgetUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces WidgetUpdater from the Application for EditModePresenterFactory.
 */
public final class ServiceFactory implements Factory<WidgetUpdater> {
    private final EditModeModule module;
    private final Provider<Application> applicationProvider;

    private ServiceFactory(EditModeModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ServiceFactory create(EditModeModule module, Provider<Application> applicationProvider) {
        return new ServiceFactory(module, applicationProvider);
    }

    public static WidgetUpdater provideService(EditModeModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideWidgetUpdateManager(application));
    }

    @Override
    public WidgetUpdater get() {
        // The Application provider is queried on every call, and the module's result is passed
        // through Preconditions.checkNotNullFromProvides.
        return provideService(module, applicationProvider.get());
    }
}
