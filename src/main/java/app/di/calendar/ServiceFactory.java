package app.di.calendar;

import android.app.Application;

import app.widget.WidgetUpdater;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces WidgetUpdater from the Application for EditModePresenterFactory.
 */
public final class ServiceFactory implements d_2<WidgetUpdater> {
    private final EditModeModule module;
    private final j_2<Application> applicationProvider;

    private ServiceFactory(EditModeModule module, j_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ServiceFactory create(EditModeModule module, j_2<Application> applicationProvider) {
        return new ServiceFactory(module, applicationProvider);
    }

    public static WidgetUpdater provideService(EditModeModule module, Application application) {
        return i_2.f(module.provideWidgetUpdateManager(application));
    }

    @Override
    public WidgetUpdater get() {
        // The Application provider is queried on every call, and the module's result is passed
        // through i_2.f.
        return provideService(module, applicationProvider.get());
    }
}
