package app.di.factory4;

/**
 * Both providers have type FeatureState, so the compiler cannot catch them being swapped. The
 * first provider feeds the first constructor argument and the second feeds the second.
 */
public final class DualPresenterFactory implements nf.b_2<DualPresenter> {
  private final si0.a_2<FeatureState> firstFeatureStateProvider;

  private final si0.a_2<FeatureState> secondFeatureStateProvider;

  public DualPresenterFactory(
      si0.a_2<FeatureState> firstFeatureStateProvider,
      si0.a_2<FeatureState> secondFeatureStateProvider) {
    this.firstFeatureStateProvider = firstFeatureStateProvider;
    this.secondFeatureStateProvider = secondFeatureStateProvider;
  }

  public static DualPresenterFactory create(
      si0.a_2<FeatureState> firstFeatureStateProvider,
      si0.a_2<FeatureState> secondFeatureStateProvider) {
    return new DualPresenterFactory(firstFeatureStateProvider, secondFeatureStateProvider);
  }

  public static DualPresenter newInstance(
      FeatureState firstFeatureState, FeatureState secondFeatureState) {
    return new DualPresenter(firstFeatureState, secondFeatureState);
  }

  @Override
  public DualPresenter get() {
    // Each provider is read once per call, the first before the second.
    return newInstance(firstFeatureStateProvider.get(), secondFeatureStateProvider.get());
  }
}
