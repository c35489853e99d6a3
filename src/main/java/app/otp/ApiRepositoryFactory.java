/*
 * Creates an ApiRepository on each get call from two sources: an ApiClient from an untyped
 * provider and a HostDependency from its typed factory. The ApiClient cast fails at run time if
 * that provider is wired to another type.
 */
package app.otp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiRepositoryFactory implements Factory {

    public final Provider apiClientProvider;
    public final HostDependencyFactory hostDependencyFactory;

    public ApiRepositoryFactory(Provider apiClientProvider, HostDependencyFactory hostDependencyFactory) {
        this.apiClientProvider = apiClientProvider;
        this.hostDependencyFactory = hostDependencyFactory;
    }

    @Override
    public final Object get() {
        ApiClient apiClient = (ApiClient) this.apiClientProvider.get();
        HostDependency hostDependency = (HostDependency) this.hostDependencyFactory.get();
        return new ApiRepository(apiClient, hostDependency);
    }
}
