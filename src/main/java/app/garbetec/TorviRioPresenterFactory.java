package app.garbetec;

import ah0.d_2;
import ah0.i_2;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;

public final class TorviRioPresenterFactory implements d_2<TorviRioCardPresenter> {
  private final TorviRioCardPresenterFactory module;

  /**
   * Private; instances come only from create.
   */
  private TorviRioPresenterFactory(TorviRioCardPresenterFactory module) {
    this.module = module;
  }

  @Override
  public TorviRioCardPresenter get() {
    // Every get() goes through module.createPresenter again, and this factory keeps no presenter.
    return providePresenter(module);
  }

  public static TorviRioPresenterFactory create(TorviRioCardPresenterFactory module) {
    return new TorviRioPresenterFactory(module);
  }

  public static TorviRioCardPresenter providePresenter(
      TorviRioCardPresenterFactory instance) {
    return i_2.f(instance.createPresenter());
  }
}
