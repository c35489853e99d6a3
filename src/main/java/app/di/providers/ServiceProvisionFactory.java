package app.di.providers;

import app.auth.Authenticator2;
import pin.PinStore;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Each get() fetches an Authenticator2 from the provider and has the module build a PinStore from
 * it; nothing is cached here.
 */
public final class ServiceProvisionFactory implements Factory<PinStore> {
    private final ProvisionModule module;
    private final Provider<Authenticator2> provider;

    private ServiceProvisionFactory(ProvisionModule module, Provider<Authenticator2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public PinStore get() {
        return provideInstance(module, provider.get());
    }

    public static ServiceProvisionFactory create(ProvisionModule module, Provider<Authenticator2> provider) {
        return new ServiceProvisionFactory(module, provider);
    }

    public static PinStore provideInstance(ProvisionModule module, Authenticator2 authenticator) {
        // A null PinStore from the module is rejected, not returned.
        return Preconditions.checkNotNull(module.providePinStore(authenticator));
    }
}
