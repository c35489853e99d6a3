package app.garbetec;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.experiments.TorviRioNewNameExperiment;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;

public final class TorviRioPresenterFactory implements d_2<TorviRioCardPresenter> {
  private final TorviRioCardPresenterFactory module;

  private final j_2<TorviRioNewNameExperiment> isTorviRioNewNameAvailableUseCaseProvider;

  /**
   * Private; instances come only from create.
   */
  private TorviRioPresenterFactory(TorviRioCardPresenterFactory module,
      j_2<TorviRioNewNameExperiment> isTorviRioNewNameAvailableUseCaseProvider) {
    this.module = module;
    this.isTorviRioNewNameAvailableUseCaseProvider = isTorviRioNewNameAvailableUseCaseProvider;
  }

  @Override
  public TorviRioCardPresenter get() {
    // Every get() goes through module.createPresenter again, and this factory keeps no presenter.
    return providePresenter(module, isTorviRioNewNameAvailableUseCaseProvider.get());
  }

  public static TorviRioPresenterFactory create(TorviRioCardPresenterFactory module,
      j_2<TorviRioNewNameExperiment> isTorviRioNewNameAvailableUseCaseProvider) {
    return new TorviRioPresenterFactory(module, isTorviRioNewNameAvailableUseCaseProvider);
  }

  public static TorviRioCardPresenter providePresenter(
      TorviRioCardPresenterFactory instance,
      TorviRioNewNameExperiment isTorviRioNewNameAvailableUseCase) {
    return i_2.f(instance.createPresenter(isTorviRioNewNameAvailableUseCase));
  }
}
