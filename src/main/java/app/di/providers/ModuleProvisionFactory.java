package app.di.providers;

import app.auth.Authenticator2;
import config.ServiceConfig;

import dependency.Guards;
import dependency.InstanceProvider;
import dependency.SupplierComponent;

/**
 * Each get() fetches a fresh ServiceConfig from the provider and has the module build an
 * Authenticator2 from it; nothing is cached here.
 */
public final class ModuleProvisionFactory implements SupplierComponent<Authenticator2> {
    private final ProvisionModule module;
    private final InstanceProvider<ServiceConfig> provider;

    private ModuleProvisionFactory(ProvisionModule module, InstanceProvider<ServiceConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Authenticator2 get() {
        return provideInstance(module, provider.get());
    }

    public static ModuleProvisionFactory create(ProvisionModule module, InstanceProvider<ServiceConfig> provider) {
        return new ModuleProvisionFactory(module, provider);
    }

    public static Authenticator2 provideInstance(ProvisionModule module, ServiceConfig config) {
        // A null from the module is rejected, not returned.
        return Guards.checkNotNull(module.provideAuthenticator(config));
    }
}
