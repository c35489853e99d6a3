package app.di.factory4;

/**
 * Holds five providers and resolves all of them on every get(), so each call returns a new
 * ScreenPresenter.
 */
public final class ScreenPresenterFactory implements nf.b_2<ScreenPresenter> {
  private final si0.a_2<app.core.Navigator> navigatorProvider;

  private final si0.a_2<app.analytics.Tracker> trackerProvider;

  private final si0.a_2<app.core.Repository> repositoryProvider;

  private final si0.a_2<RemoteConfigFetcher> remoteConfigFetcherProvider;

  private final si0.a_2<ScreenLogger> loggerProvider;

  public ScreenPresenterFactory(
      si0.a_2<app.core.Navigator> navigatorProvider,
      si0.a_2<app.analytics.Tracker> trackerProvider,
      si0.a_2<app.core.Repository> repositoryProvider,
      si0.a_2<RemoteConfigFetcher> remoteConfigFetcherProvider,
      si0.a_2<ScreenLogger> loggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteConfigFetcherProvider = remoteConfigFetcherProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ScreenPresenterFactory create(
      si0.a_2<app.core.Navigator> navigatorProvider,
      si0.a_2<app.analytics.Tracker> trackerProvider,
      si0.a_2<app.core.Repository> repositoryProvider,
      si0.a_2<RemoteConfigFetcher> remoteConfigFetcherProvider,
      si0.a_2<ScreenLogger> loggerProvider) {
    return new ScreenPresenterFactory(
        navigatorProvider,
        trackerProvider,
        repositoryProvider,
        remoteConfigFetcherProvider,
        loggerProvider);
  }

  /**
   * The argument order matches the ScreenPresenter constructor: navigator, tracker, repository,
   * remote config fetcher, logger. Arguments are passed through unchanged, with no null checks.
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
    // Java evaluates arguments left to right, so the providers are read in declaration order, and
    // any side effects of their get() calls happen in that order.
    return newInstance(
        navigatorProvider.get(),
        trackerProvider.get(),
        repositoryProvider.get(),
        remoteConfigFetcherProvider.get(),
        loggerProvider.get());
  }
}
