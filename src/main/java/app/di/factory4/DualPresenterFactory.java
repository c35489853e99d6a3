/*
 * Dagger factory that builds a DualPresenter from two FeatureState providers; get reads both
 * providers and passes them through newInstance to the constructor, so every call yields a new
 * presenter.
 */
package app.di.factory4;

public final class DualPresenterFactory implements dagger.internal.Factory<DualPresenter> {
  /**
   * Both providers have the same type, so the compiler cannot catch a swap; this first provider
   * always feeds the presenter's first constructor argument and the second provider the second.
   */
  private final javax.inject.Provider<FeatureState> firstFeatureStateProvider;

  private final javax.inject.Provider<FeatureState> secondFeatureStateProvider;

  public DualPresenterFactory(
      javax.inject.Provider<FeatureState> firstFeatureStateProvider,
      javax.inject.Provider<FeatureState> secondFeatureStateProvider) {
    this.firstFeatureStateProvider = firstFeatureStateProvider;
    this.secondFeatureStateProvider = secondFeatureStateProvider;
  }

  public static DualPresenterFactory create(
      javax.inject.Provider<FeatureState> firstFeatureStateProvider,
      javax.inject.Provider<FeatureState> secondFeatureStateProvider) {
    return new DualPresenterFactory(firstFeatureStateProvider, secondFeatureStateProvider);
  }

  public static DualPresenter newInstance(
      FeatureState firstFeatureState, FeatureState secondFeatureState) {
    return new DualPresenter(firstFeatureState, secondFeatureState);
  }

  @Override
  public DualPresenter get() {
    return newInstance(firstFeatureStateProvider.get(), secondFeatureStateProvider.get());
  }
}
