/*
 * Builds a WidgetUpdater for Dagger by passing the Application from its provider to the module's
 * provideWidgetUpdateManager each time get() is called.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.widget.WidgetUpdater;

public final class ApplicationServiceFactory implements Factory<WidgetUpdater> {
    private final EditModeModule module;

    private final Provider<Application> applicationProvider;

    private ApplicationServiceFactory(EditModeModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceFactory create(EditModeModule module, Provider<Application> applicationProvider) {
        return new ApplicationServiceFactory(module, applicationProvider);
    }

    public static WidgetUpdater provideInstance(EditModeModule module, Application application) {
        // A null result from the module becomes an exception here instead of being handed on.
        return Preconditions.checkNotNullFromProvides(module.provideWidgetUpdateManager(application));
    }

    @Override
    public WidgetUpdater get() {
        // The WidgetUpdater produced here is the type that EditModePresenterFactory takes through
        // preferencesProvider.
        return provideInstance(module, applicationProvider.get());
    }
}
