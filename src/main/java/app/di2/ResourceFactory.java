/*
 * Supplies a ResourceService from AppModule.provideResourceService, which needs no inputs; get
 * forwards to the static provideResource, which null-checks the result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import resource.ResourceService;

public final class ResourceFactory implements Factory<ResourceService> {
    private final AppModule module;

    private ResourceFactory(AppModule module) {
        this.module = module;
    }

    public static ResourceFactory create(AppModule module) {
        return new ResourceFactory(module);
    }

    public static ResourceService provideResource(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceService());
    }

    @Override
    public ResourceService get() {
        // Calls the module again on every request.
        return provideResource(module);
    }
}
