/*
 * Dagger-style factory that returns a new MemoryUpdater on every get call and exposes one lazily
 * created shared factory instance.
 */
package app.script.interactor;

import dagger.internal.Factory;

public final class ModuleFactory implements Factory<MemoryUpdater> {
    @Override
    public MemoryUpdater get() {
        return provideInstance();
    }

    public static MemoryUpdater provideInstance() {
        return new MemoryUpdater();
    }

    public static ModuleFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class defers creating INSTANCE until getInstance first runs, and class
     * initialization makes that creation happen once.
     */
    private static final class SingletonHolder {
        static final ModuleFactory INSTANCE = new ModuleFactory();
    }
}
