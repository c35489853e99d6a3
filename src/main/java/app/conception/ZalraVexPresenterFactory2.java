package app.conception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ZalraVexPresenter;

public final class ZalraVexPresenterFactory2 implements Factory<ZalraVexPresenter> {
  private final ZalraVexPresenterFactory module;

  private ZalraVexPresenterFactory2(ZalraVexPresenterFactory module) {
    this.module = module;
  }

  @Override
  public ZalraVexPresenter get() {
    // Each get calls createPresenter on the module again; nothing is stored here.
    return provideZalraVexPresenter(module);
  }

  public static ZalraVexPresenterFactory2 create(ZalraVexPresenterFactory module) {
    return new ZalraVexPresenterFactory2(module);
  }

  /**
   * Static so a presenter can be obtained from a module without creating this factory.
   */
  public static ZalraVexPresenter provideZalraVexPresenter(
      ZalraVexPresenterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter());
  }
}
