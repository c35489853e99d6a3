package app.di.providers;

import app.auth.Authenticator2;
import pin.PinStore;

import dependency.Guards;
import dependency.InstanceProvider;
import dependency.SupplierComponent;

/**
 * Each get() fetches an Authenticator2 from the provider and has the module build a PinStore from
 * it; nothing is cached here.
 */
public final class ServiceProvisionFactory implements SupplierComponent<PinStore> {
    private final ProvisionModule module;
    private final InstanceProvider<Authenticator2> provider;

    private ServiceProvisionFactory(ProvisionModule module, InstanceProvider<Authenticator2> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public PinStore get() {
        return provideInstance(module, provider.get());
    }

    public static ServiceProvisionFactory create(ProvisionModule module, InstanceProvider<Authenticator2> provider) {
        return new ServiceProvisionFactory(module, provider);
    }

    public static PinStore provideInstance(ProvisionModule module, Authenticator2 authenticator) {
        // A null PinStore from the module is rejected, not returned.
        return Guards.checkNotNull(module.providePinStore(authenticator));
    }
}
