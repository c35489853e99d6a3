/*
 * Runs one pass over the repository off the calling thread. runSync hands a job to the executor,
 * the job runs inside runner.run, and for each entity from repository.getAll() it calls
 * updater.update with the fixed value 1.
 */
package app.di9;

import java.util.concurrent.Executor;

import model.Entity;

import storage.Repository;

import runner.Runner;

public class SyncTask {
    private final Executor executor;
    private final Runner runner;
    private final Repository repository;
    private final Updater updater;

    SyncTask(Executor executor, Repository repository, Updater updater, Runner runner) {
        this.executor = executor;
        this.repository = repository;
        this.updater = updater;
        this.runner = runner;
    }


    public void runSync() {
        // runSync returns before any entity is updated; nothing here waits for the pass or reports
        // its outcome.
        executor.execute(() -> runner.run(() -> {
            for (Entity entity : repository.getAll()) {
                updater.update(entity, 1);
            }
            return null;
        }));
    }
}
