/*
 * Builds a ValleZaRUPresenter from a ValleZaRUPresenterFactory module and a TrackEventUseCase
 * provider. get resolves the provider on every call and delegates to the static providePresenter,
 * which also accepts a TrackEventUseCase the caller already has.
 */
package app.onboarding.valleza;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp.ValleZaRUPresenter;

public final class ValleZaRUPresenterFactory2 implements Factory<ValleZaRUPresenter> {
  private final ValleZaRUPresenterFactory module;

  private final Provider<TrackEventUseCase> dependencyProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private ValleZaRUPresenterFactory2(ValleZaRUPresenterFactory module,
      Provider<TrackEventUseCase> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ValleZaRUPresenter get() {
    return providePresenter(module, dependencyProvider.get());
  }

  public static ValleZaRUPresenterFactory2 create(ValleZaRUPresenterFactory module,
      Provider<TrackEventUseCase> dependencyProvider) {
    return new ValleZaRUPresenterFactory2(module, dependencyProvider);
  }

  public static ValleZaRUPresenter providePresenter(ValleZaRUPresenterFactory instance,
      TrackEventUseCase dependency) {
    // A null from createPresenter throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(dependency));
  }
}
