/*
 * Dagger factory that creates a Presenter from a Repository and a Scheduler; the constructor and
 * create only store the providers, and get resolves both and hands them to newInstance.
 */
package app.di.factory4;

public final class PresenterFactory implements dagger.internal.Factory<Presenter> {
  private final javax.inject.Provider<app.core.Repository> repositoryProvider;

  private final javax.inject.Provider<app.scheduling.Scheduler> schedulerProvider;

  public PresenterFactory(
      javax.inject.Provider<app.core.Repository> repositoryProvider,
      javax.inject.Provider<app.scheduling.Scheduler> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PresenterFactory create(
      javax.inject.Provider<app.core.Repository> repositoryProvider,
      javax.inject.Provider<app.scheduling.Scheduler> schedulerProvider) {
    return new PresenterFactory(repositoryProvider, schedulerProvider);
  }

  public static Presenter newInstance(app.core.Repository repository, app.scheduling.Scheduler scheduler) {
    return new Presenter(repository, scheduler);
  }

  @Override
  public Presenter get() {
    // Java evaluates arguments left to right, so the repository is requested before the scheduler,
    // and a fresh Presenter is built on every call.
    return newInstance(repositoryProvider.get(), schedulerProvider.get());
  }
}
