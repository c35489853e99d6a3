/*
 * Builds a DataModule from nine injected providers, resolving them only when get() is called. The
 * constructor and create() just store the providers. get() calls each provider once, in the order
 * of the DataModule constructor's parameters, and passes the results to provideStore, which
 * constructs a new DataModule. Nothing is cached here, so every get() call yields a separate
 * DataModule; whether the dependencies themselves are shared depends on what each provider
 * returns.
 */
package app.di9;

import android.content.Context;

import java.util.concurrent.Executor;

import config.Config;

import storage.Cache;
import storage.Repository;

import runner.Runner;

import scoped.Scoped;

import scheduler.Scheduler;

import javax.inject.Provider;

public final class StoreFactory implements Scoped<DataModule> {
    private final Provider<Context> context;
    private final Provider<Config> config;

    private final Provider<Repository> repository;
    private final Provider<Updater> settings;
    private final Provider<Executor> executor;
    private final Provider<Runner> clock;
    private final Provider<Scheduler> ioScheduler;
    private final Provider<Scheduler> uiScheduler;
    private final Provider<Cache> cache;

    /**
     * Stores the providers without calling them, so building the factory never triggers creation
     * of any dependency.
     */
    public StoreFactory(Provider<Context> context,
                        Provider<Config> config,
                        Provider<Repository> repository,
                        Provider<Updater> settings,
                        Provider<Executor> executor,
                        Provider<Runner> clock,
                        Provider<Scheduler> ioScheduler,
                        Provider<Scheduler> uiScheduler,
                        Provider<Cache> cache) {
        this.context = context;
        this.config = config;
        this.repository = repository;
        this.settings = settings;
        this.executor = executor;
        this.clock = clock;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.cache = cache;
    }

    /**
     * Same as the constructor. ioScheduler and uiScheduler share a type, so swapping them compiles
     * but hands DataModule the wrong schedulers; the same holds for provideStore.
     */
    public static StoreFactory create(Provider<Context> context,
                                      Provider<Config> config,
                                      Provider<Repository> repository,
                                      Provider<Updater> settings,
                                      Provider<Executor> executor,
                                      Provider<Runner> clock,
                                      Provider<Scheduler> ioScheduler,
                                      Provider<Scheduler> uiScheduler,
                                      Provider<Cache> cache) {
        return new StoreFactory(context, config, repository, settings, executor, clock, ioScheduler, uiScheduler, cache);
    }

    /**
     * Builds the DataModule from already-resolved values, passing them in the same positional
     * order to its constructor.
     */
    public static DataModule provideStore(Context context,
                                          Config config,
                                          Repository repository,
                                          Updater settings,
                                          Executor executor,
                                          Runner clock1,
                                          Scheduler ioScheduler,
                                          Scheduler uiScheduler,
                                          Cache cache) {
        return new DataModule(context, config, repository, settings, executor, clock1, ioScheduler, uiScheduler, cache);
    }

    @Override
    public DataModule get() {
        // Arguments are evaluated left to right, so if a provider throws, construction stops, and
        // the providers before it have already run.
        return provideStore(context.get(), config.get(), repository.get(), settings.get(), executor.get(), clock.get(), ioScheduler.get(), uiScheduler.get(), cache.get());
    }
}
