/*
 * Creates SyncTask instances from four injected providers. The constructor and create() only keep
 * the providers. Each get() call resolves all four and passes them to provideSyncTask, which
 * builds a new SyncTask, so no instance is reused here.
 */
package app.di9;

import java.util.concurrent.Executor;

import storage.Repository;

import runner.Runner;

import scoped.Scoped;

import javax.inject.Provider;

public final class SyncTaskFactory implements Scoped<SyncTask> {
    private final Provider<Executor> executorProvider;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Updater> updaterProvider;
    private final Provider<Runner> runnerProvider;

    public SyncTaskFactory(Provider<Executor> executorProvider,
                           Provider<Repository> repositoryProvider,
                           Provider<Updater> updaterProvider,
                           Provider<Runner> runnerProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.updaterProvider = updaterProvider;
        this.runnerProvider = runnerProvider;
    }

    public static SyncTaskFactory create(Provider<Executor> executorProvider,
                                         Provider<Repository> repositoryProvider,
                                         Provider<Updater> updaterProvider,
                                         Provider<Runner> runnerProvider) {
        return new SyncTaskFactory(executorProvider, repositoryProvider, updaterProvider, runnerProvider);
    }

    /**
     * Can be called directly with ready values. It relies on SyncTask's package-private
     * constructor, so it works only from inside package app.di9.
     */
    public static SyncTask provideSyncTask(Executor executor,
                                           Repository repository,
                                           Updater updater,
                                           Runner runner) {
        return new SyncTask(executor, repository, updater, runner);
    }

    @Override
    public SyncTask get() {
        // Providers are called in argument order, and each call gives the new SyncTask whatever
        // instances those providers return at that moment.
        return provideSyncTask(executorProvider.get(), repositoryProvider.get(), updaterProvider.get(), runnerProvider.get());
    }
}
