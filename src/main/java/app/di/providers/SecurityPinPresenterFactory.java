/*
 * Dagger factory for SecurityPinPresenter that combines a TrackEventUseCase and a
 * GetAvailableBiometricTypeUseCase through ProvisionModule.provideSecurityPinPresenter. get()
 * resolves both providers and passes them to the static provideInstance. Its second provider has
 * the same type that ServiceProvisionFactory produces, so the two factories can be chained:
 * ModuleProvisionFactory feeds ServiceProvisionFactory, which feeds this one.
 */
package app.di.providers;

import analytics.TrackEventUseCase;
import com.gartavio.womancalendar.onboarding.app.step.pin.mvp.SecurityPinPresenter;

import device.sync.GetAvailableBiometricTypeUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SecurityPinPresenterFactory implements Factory<SecurityPinPresenter> {
    private final ProvisionModule module;
    private final Provider<TrackEventUseCase> firstProvider;
    private final Provider<GetAvailableBiometricTypeUseCase> secondProvider;

    /**
     * The constructor is private, so create is the only way to build the factory.
     */
    private SecurityPinPresenterFactory(ProvisionModule module, Provider<TrackEventUseCase> firstProvider, 
                                        Provider<GetAvailableBiometricTypeUseCase> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public SecurityPinPresenter get() {
        // Both providers are queried on every get(), track-event first. The presenter therefore
        // receives whatever instances those providers return at that moment, shared or new
        // depending on their scoping.
        return provideInstance(module, firstProvider.get(), secondProvider.get());
    }

    public static SecurityPinPresenterFactory create(ProvisionModule module, 
                                                     Provider<TrackEventUseCase> firstProvider, 
                                                     Provider<GetAvailableBiometricTypeUseCase> secondProvider) {
        return new SecurityPinPresenterFactory(module, firstProvider, secondProvider);
    }

    public static SecurityPinPresenter provideInstance(ProvisionModule module, 
                                                       TrackEventUseCase trackEventUseCase, 
                                                       GetAvailableBiometricTypeUseCase pinStore) {
        // The parameter named pinStore is passed as the module's second argument. A null presenter
        // from the module fails here with an exception.
        return Preconditions.checkNotNull(module.provideSecurityPinPresenter(trackEventUseCase, pinStore));
    }
}
