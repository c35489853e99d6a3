package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.renvator.RenvaTorService;

/**
 * Supplies RenvaTorService from RenvaTorModule.provideRenvaTorService, with no other
 * dependency.
 */
public final class ConfigFactory implements Factory<RenvaTorService> {
    private final RenvaTorModule module;

    private ConfigFactory(RenvaTorModule module) {
        this.module = module;
    }

    public static ConfigFactory create(RenvaTorModule module) {
        return new ConfigFactory(module);
    }

    public static RenvaTorService provideConfig(RenvaTorModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideRenvaTorService());
    }

    @Override
    public RenvaTorService get() {
        // Delegates to the module on every call; nothing is cached here.
        return provideConfig(module);
    }
}
