/*
 * Dagger factory that builds a BiometricService from a ServiceConfig. get() pulls a config from
 * its provider on each call and hands it to the static provideInstance, which asks
 * ProvisionModule.provideAuthenticator for the service. Callers that already hold a config can
 * call provideInstance directly.
 */
package app.di.providers;

import app.auth2.BiometricService;
import config.ServiceConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModuleProvisionFactory implements Factory<BiometricService> {
    private final ProvisionModule module;
    private final Provider<ServiceConfig> provider;

    private ModuleProvisionFactory(ProvisionModule module, Provider<ServiceConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public BiometricService get() {
        return provideInstance(module, provider.get());
    }

    public static ModuleProvisionFactory create(ProvisionModule module, Provider<ServiceConfig> provider) {
        return new ModuleProvisionFactory(module, provider);
    }

    public static BiometricService provideInstance(ProvisionModule module, ServiceConfig config) {
        // checkNotNull turns a null returned by the module method into an immediate exception here
        // instead of a null reaching the consumer.
        return Preconditions.checkNotNull(module.provideAuthenticator(config));
    }
}
