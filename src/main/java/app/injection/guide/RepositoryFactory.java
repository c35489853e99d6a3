/*
 * Builds a GuidePdfUseCase from a GuideSource through the module's provideGetGuideUseCase, and
 * throws if the module returns null.
 */
package app.injection.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.guide.GuideSource;
import zenlevex.GuidePdfUseCase;

public final class RepositoryFactory implements Factory<GuidePdfUseCase> {

    private final GuidePdfModule module;
    /**
     * Supplies the GuideSource; StorageFactory in this package is a Factory of GuideSource that
     * can fill this role.
     */
    private final Provider<GuideSource> storageProvider;

    private RepositoryFactory(GuidePdfModule module, Provider<GuideSource> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static RepositoryFactory create(GuidePdfModule module, Provider<GuideSource> storageProvider) {
        return new RepositoryFactory(module, storageProvider);
    }

    public static GuidePdfUseCase provideRepository(GuidePdfModule module, GuideSource storage) {
        return Preconditions.checkNotNullFromProvides(module.provideGetGuideUseCase(storage));
    }

    @Override
    public GuidePdfUseCase get() {
        // Reads the source and calls the module on every get, with no caching between calls.
        return provideRepository(module, storageProvider.get());
    }
}
