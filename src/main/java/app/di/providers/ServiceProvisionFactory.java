/*
 * Dagger factory that turns a BiometricService into a GetAvailableBiometricTypeUseCase through
 * ProvisionModule.providePinStore. get() resolves the service provider on each call and delegates
 * to the static provideInstance.
 */
package app.di.providers;

import app.auth2.BiometricService;
import device.sync.GetAvailableBiometricTypeUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ServiceProvisionFactory implements Factory<GetAvailableBiometricTypeUseCase> {
    private final ProvisionModule module;
    private final Provider<BiometricService> provider;

    private ServiceProvisionFactory(ProvisionModule module, Provider<BiometricService> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public GetAvailableBiometricTypeUseCase get() {
        return provideInstance(module, provider.get());
    }

    public static ServiceProvisionFactory create(ProvisionModule module, Provider<BiometricService> provider) {
        return new ServiceProvisionFactory(module, provider);
    }

    public static GetAvailableBiometricTypeUseCase provideInstance(ProvisionModule module, BiometricService authenticator) {
        // The returned use case is what SecurityPinPresenterFactory expects from its second
        // provider. A null result from the module throws here.
        return Preconditions.checkNotNull(module.providePinStore(authenticator));
    }
}
