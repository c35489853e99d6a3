package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.widget.WidgetUpdater;

/**
 * Produces WidgetUpdater from the Application; EditModePresenterFactory takes it as its fourth
 * dependency.
 */
public final class ApplicationServiceFactory implements d_2<WidgetUpdater> {
    private final EditModeModule module;

    private final j_2<Application> applicationProvider;

    private ApplicationServiceFactory(EditModeModule module, j_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceFactory create(EditModeModule module, j_2<Application> applicationProvider) {
        return new ApplicationServiceFactory(module, applicationProvider);
    }

    public static WidgetUpdater provideInstance(EditModeModule module, Application application) {
        return i_2.f(module.provideWidgetUpdateManager(application));
    }

    @Override
    public WidgetUpdater get() {
        // The Application is fetched on every call, and the module is asked again each time.
        return provideInstance(module, applicationProvider.get());
    }
}
