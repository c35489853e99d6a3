/*
 * Creates the GuideSaveService by passing the Application from its provider to the module's
 * provideGuideSaveService. A null result throws instead of being returned.
 */
package app.injection.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Application;

import guidepdf.GuideSaveService;

public final class NotifierFactory implements Factory<GuideSaveService> {

    private final GuidePdfModule module;
    private final Provider<Application> applicationProvider;

    private NotifierFactory(GuidePdfModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static NotifierFactory create(GuidePdfModule module, Provider<Application> applicationProvider) {
        return new NotifierFactory(module, applicationProvider);
    }

    /**
     * Callable directly with an Application already in hand; get reuses it.
     */
    public static GuideSaveService provideNotifier(GuidePdfModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideGuideSaveService(application));
    }

    @Override
    public GuideSaveService get() {
        // The Application is fetched again on each get and no result is cached, so every call asks
        // the module anew.
        return provideNotifier(module, applicationProvider.get());
    }
}
