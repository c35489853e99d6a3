/*
 * Builds a TorviRioCardPresenter by fetching a TorviRioNewNameExperiment from its provider and
 * passing it to the module's createPresenter. TorviRioComponent creates this factory through
 * create and wraps it in DoubleCheck, so there get runs at most once per component.
 */
package app.garbetec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.experiments.TorviRioNewNameExperiment;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;

public final class TorviRioPresenterFactory implements Factory<TorviRioCardPresenter> {
  private final TorviRioCardPresenterFactory module;

  private final Provider<TorviRioNewNameExperiment> isTorviRioNewNameAvailableUseCaseProvider;

  private TorviRioPresenterFactory(TorviRioCardPresenterFactory module,
      Provider<TorviRioNewNameExperiment> isTorviRioNewNameAvailableUseCaseProvider) {
    this.module = module;
    this.isTorviRioNewNameAvailableUseCaseProvider = isTorviRioNewNameAvailableUseCaseProvider;
  }

  @Override
  public TorviRioCardPresenter get() {
    // Resolves the experiment provider on every call; this class caches no instance.
    return providePresenter(module, isTorviRioNewNameAvailableUseCaseProvider.get());
  }

  public static TorviRioPresenterFactory create(TorviRioCardPresenterFactory module,
      Provider<TorviRioNewNameExperiment> isTorviRioNewNameAvailableUseCaseProvider) {
    return new TorviRioPresenterFactory(module, isTorviRioNewNameAvailableUseCaseProvider);
  }

  public static TorviRioCardPresenter providePresenter(
      TorviRioCardPresenterFactory instance,
      TorviRioNewNameExperiment isTorviRioNewNameAvailableUseCase) {
    // A null return from createPresenter throws NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(isTorviRioNewNameAvailableUseCase));
  }
}
