package app.onboarding.valleza;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import analytics.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp.ValleZaRUPresenter;

public final class ValleZaRUPresenterFactory2 implements d_2<ValleZaRUPresenter> {
  private final ValleZaRUPresenterFactory module;

  private final j_2<TrackEventUseCase> dependencyProvider;

  /**
   * Private; instances come only from create.
   */
  private ValleZaRUPresenterFactory2(ValleZaRUPresenterFactory module,
      j_2<TrackEventUseCase> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ValleZaRUPresenter get() {
    // Resolves the TrackEventUseCase anew on each get(), and this factory keeps no presenter.
    return providePresenter(module, dependencyProvider.get());
  }

  public static ValleZaRUPresenterFactory2 create(ValleZaRUPresenterFactory module,
      j_2<TrackEventUseCase> dependencyProvider) {
    return new ValleZaRUPresenterFactory2(module, dependencyProvider);
  }

  /**
   * Static, so a presenter can be made from a ready TrackEventUseCase without a provider.
   */
  public static ValleZaRUPresenter providePresenter(ValleZaRUPresenterFactory instance,
      TrackEventUseCase dependency) {
    return i_2.f(instance.createPresenter(dependency));
  }
}
