/*
 * Dagger factory that produces a BiometricService by passing a PinSetupFragment and the
 * Application to PinSetupModule.provideInteractor; both are taken from their providers on every
 * get().
 */
package app.pin.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Application;

import app.auth2.BiometricService;

import com.gartavio.womancalendar.pin.setup.ui.PinSetupFragment;

public final class PinSetupInteractorFactory implements Factory<BiometricService> {
    private final PinSetupModule module;

    private final Provider<PinSetupFragment> fragmentProvider;

    private final Provider<Application> applicationProvider;

    private PinSetupInteractorFactory(PinSetupModule module,
                                      Provider<PinSetupFragment> fragmentProvider,
                                      Provider<Application> applicationProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Stores the providers without calling them, so neither the fragment nor the Application is
     * looked up until get().
     */
    public static PinSetupInteractorFactory create(PinSetupModule module,
                                                   Provider<PinSetupFragment> fragmentProvider,
                                                   Provider<Application> applicationProvider) {
        return new PinSetupInteractorFactory(module, fragmentProvider, applicationProvider);
    }

    public static BiometricService provideInteractor(PinSetupModule module,
                                                     PinSetupFragment localizedFragment,
                                                     Application application) {
        // A null returned by the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                module.provideInteractor(localizedFragment, application));
    }

    @Override
    public BiometricService get() {
        // Because the fragment comes from a provider, the service is built with whichever fragment
        // that provider returns at the moment of this call.
        return provideInteractor(module, fragmentProvider.get(), applicationProvider.get());
    }
}
