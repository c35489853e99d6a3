/*
 * Dagger factory for ScreenPresenter with five dependencies: navigator, tracker, repository,
 * remote config fetcher and screen logger. The constructor and create only keep the providers; get
 * resolves all five in declaration order and passes them to newInstance, which invokes the
 * constructor, so every get call yields a new presenter.
 */
package app.di.factory4;

public final class ScreenPresenterFactory implements dagger.internal.Factory<ScreenPresenter> {
  private final javax.inject.Provider<app.core.Navigator> navigatorProvider;

  private final javax.inject.Provider<app.analytics.Tracker> trackerProvider;

  private final javax.inject.Provider<app.core.Repository> repositoryProvider;

  private final javax.inject.Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;

  private final javax.inject.Provider<ScreenLogger> loggerProvider;

  public ScreenPresenterFactory(
      javax.inject.Provider<app.core.Navigator> navigatorProvider,
      javax.inject.Provider<app.analytics.Tracker> trackerProvider,
      javax.inject.Provider<app.core.Repository> repositoryProvider,
      javax.inject.Provider<RemoteConfigFetcher> remoteConfigFetcherProvider,
      javax.inject.Provider<ScreenLogger> loggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigFetcherProvider = remoteConfigFetcherProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ScreenPresenterFactory create(
      javax.inject.Provider<app.core.Navigator> navigatorProvider,
      javax.inject.Provider<app.analytics.Tracker> trackerProvider,
      javax.inject.Provider<app.core.Repository> repositoryProvider,
      javax.inject.Provider<RemoteConfigFetcher> remoteConfigFetcherProvider,
      javax.inject.Provider<ScreenLogger> loggerProvider) {
    return new ScreenPresenterFactory(
        navigatorProvider,
        trackerProvider,
        repositoryProvider,
        remoteConfigFetcherProvider,
        loggerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a presenter directly; the parameter
   * order here must match both the call in get and the ScreenPresenter constructor.
   */
  public static ScreenPresenter newInstance(
      app.core.Navigator navigator,
      app.analytics.Tracker tracker,
      app.core.Repository repository,
      RemoteConfigFetcher remoteConfigFetcher,
      ScreenLogger logger) {
    return new ScreenPresenter(navigator, tracker, repository, remoteConfigFetcher, logger);
  }

  @Override
  public ScreenPresenter get() {
    // No provider result is cached here, so each call requests every dependency again; whether
    // those are shared instances depends on how each provider is scoped.
    return newInstance(
        navigatorProvider.get(),
        trackerProvider.get(),
        repositoryProvider.get(),
        remoteConfigFetcherProvider.get(),
        loggerProvider.get());
  }
}
