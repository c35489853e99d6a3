package app.di.calendar;

import android.app.Application;

import widget.cycle.WidgetUpdateManager;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces WidgetUpdateManager from the Application for EditModePresenterFactory.
 */
public final class ServiceFactory implements d_2<WidgetUpdateManager> {
    private final EditModeModule module;
    private final j_2<Application> applicationProvider;

    private ServiceFactory(EditModeModule module, j_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ServiceFactory create(EditModeModule module, j_2<Application> applicationProvider) {
        return new ServiceFactory(module, applicationProvider);
    }

    public static WidgetUpdateManager provideService(EditModeModule module, Application application) {
        return i_2.f(module.provideWidgetUpdateManager(application));
    }

    @Override
    public WidgetUpdateManager get() {
        // The Application provider is queried on every call, and the module's result is passed
        // through i_2.f.
        return provideService(module, applicationProvider.get());
    }
}
